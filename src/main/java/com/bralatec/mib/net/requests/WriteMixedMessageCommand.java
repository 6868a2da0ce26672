/*
 * Builds a write-message request whose body mixes a serialized message with trailing raw byte
 * arrays. After the parent header it writes a length, the message id, the message, a thread-id
 * stamp and a time stamp, then each raw array in list order. The byte order of the length, id and
 * stamps follows the message's architecture: Inv writes for MIB_LITTLEENDIAN and plain writes
 * otherwise. The total size handed to the parent comes from the caller and is not computed here.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.Writable;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.utils.SystemUtils;
import com.bralatec.mib.utils.Version;

import java.io.IOException;
import java.util.List;

public class WriteMixedMessageCommand extends WriteHeaderMessageCommand {
    private final Writable message;
    private final long messageId;

    /**
     * Appended verbatim after the stamps; may be null, in which case nothing follows them.
     */
    private final List<byte[]> rawData;

    public WriteMixedMessageCommand(long instanceHandle, int groupId, int lineNum, long flags,
                                    long threadID, long protocol, long messageId, Writable message,
                                    List<byte[]> rawData, int size) throws IOException, MibException {
        // Unlike WriteMessagePartsCommand, the size is taken from the caller and not derived from
        // the message.
        super(Commands.ID_WRITE_MESSAGE_EX, instanceHandle, groupId, lineNum, flags,
                threadID, protocol, size);

        this.messageId = messageId;
        this.message = message;
        this.rawData = rawData;

        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        super.createBody(nos);

        boolean littleEndian = message.getMessageArchitecture() == Version.MIB_LITTLEENDIAN;

        if (littleEndian) {
            // The length counts the message plus the 24 bytes of id and stamps, e.g. a 100-byte
            // message gives 124. It excludes the length field itself and the raw arrays.
            nos.writeU32Inv(WriteMessagePartsCommand.ADD_SIZE + message.size());
            nos.writeU32Inv(messageId);
        } else {
            nos.writeU32(WriteMessagePartsCommand.ADD_SIZE + message.size());
            nos.writeU32(messageId);
        }
        // The message writes itself outside the endian choice made above.
        message.write(nos);

        // thread id stamp followed by time stamp, each as tag, length, value
        if (littleEndian) {
            nos.writeU16Inv(32512);
            nos.writeU16Inv(4);
            nos.writeU32Inv(Thread.currentThread().getId());
            nos.writeU16Inv(32513);
            nos.writeU16Inv(8);
            nos.writeTimeInv(System.currentTimeMillis() / 1000, SystemUtils.currentMicros());
        } else {
            nos.writeU16(32512);
            nos.writeU16(4);
            nos.writeU32(Thread.currentThread().getId());
            nos.writeU16(32513);
            nos.writeU16(8);
            nos.writeTime(System.currentTimeMillis() / 1000, SystemUtils.currentMicros());
        }

        if (rawData != null) {
            for (byte[] bytes : rawData) {
                nos.write(bytes);
            }
        }
    }
}
