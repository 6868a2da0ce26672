/*
 * Builds the body of a write-message request. After the header written by the parent class, it
 * emits the message id, the message's own bytes, a thread-id stamp and a time stamp, each stamp
 * written as tag, length and value. The size passed to the parent is the message size plus
 * ADD_SIZE, which covers those extra fields. The xor flag chooses between the plain and the Inv
 * writes for every field except the message, which writes itself in its own layout. Each
 * constructor calls postConstructInit only after all fields are assigned.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.Writable;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.utils.SystemUtils;

import java.io.IOException;

public class WriteMessagePartsCommand extends WriteHeaderMessageCommand {
    /**
     * Bytes added beyond message.size(): 4 for the id, 2+2+4 for the thread stamp and 2+2+8 for
     * the time stamp, so 4 + 8 + 12 = 24, matching the length fields written below.
     */
    public final static int ADD_SIZE = 8 * 3;

    private final Writable message;
    private final long messageId;
    /**
     * When true, fields use the plain writes; when false, the Inv writes. The first constructor
     * always sets false.
     */
    private final boolean xor;

    public WriteMessagePartsCommand(long instanceHandle, int groupId, int lineNum, long flags, long threadID, int protocol, long messageId, Writable message) throws IOException, MibException {
        // The declared size is computed here from the message, e.g. a 100-byte message gives 124.
        super(Commands.ID_WRITE_MESSAGE_EX, instanceHandle, groupId, lineNum, flags, threadID, protocol, message.size() + ADD_SIZE);
        this.message = message;
        this.messageId = messageId;
        xor = false;
        postConstructInit();
    }

    public WriteMessagePartsCommand(long instanceHandle, int groupId, int lineNum, long flags,
                                    long threadID, int protocol, long messageId, Writable message, boolean xor) throws IOException,
            MibException {
        super(Commands.ID_WRITE_MESSAGE_EX, instanceHandle, groupId, lineNum, flags,
                threadID, protocol, message.size() + ADD_SIZE);
        this.message = message;
        this.messageId = messageId;
        this.xor = xor;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        super.createBody(nos);
        if (xor) {
            nos.writeU32(messageId);
            message.write(nos);
            // thread id stamp: tag, length, value
            nos.writeU16(32512);
            nos.writeU16(4);
            nos.writeU32(Thread.currentThread().getId());
            // time stamp: tag, length, value
            nos.writeU16(32513);
            nos.writeU16(8);
            // Seconds since the epoch plus a microsecond part from SystemUtils; the length field
            // just above declares eight bytes for this pair.
            nos.writeTime(System.currentTimeMillis() / 1000, SystemUtils.currentMicros());
        } else {
            nos.writeU32Inv(messageId);
            message.write(nos);
            nos.writeU16Inv(32512);
            nos.writeU16Inv(4);
            nos.writeU32Inv(Thread.currentThread().getId());
            nos.writeU16Inv(32513);
            nos.writeU16Inv(8);
            nos.writeTimeInv(System.currentTimeMillis() / 1000, SystemUtils.currentMicros());
        }
    }
}
