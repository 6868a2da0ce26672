/*
 * Builds and sends write-message-ex frames to an agent, combining an encoded message body, two
 * logging entries and caller-supplied raw byte arrays, and converts message parts to and from
 * bytes in the agent's byte order. The constructor registers the object with the parent's Options
 * as a Proxying object. onChange then supplies the NetCommandSender, and enableProxy/disableProxy
 * decide whether new parts get wrapped; release undoes the registration. Before sending,
 * writeMixedMessage goes through checkConnected, which reads the sender set by the latest
 * onChange. Parts created here use the agent architecture from Options, so a body built for
 * another byte order is re-encoded before it is written.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.AdvancedTrace2;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.MessageParts;
import com.bralatec.mib.local.interfaces.SchemeDescriptor;
import com.bralatec.mib.local.interfaces.Writable;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.utils.Options;
import com.bralatec.mib.utils.SystemUtils;
import com.bralatec.mib.utils.Version;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class AdvancedTrace2Impl implements AdvancedTrace2, Proxying {

    private final LocalContainer parent;
    /**
     * Set only through onChange; until then it is null, and writeMixedMessage fails with
     * MIB_NOT_CONNECTED.
     */
    private NetCommandSender ncs;

    public AdvancedTrace2Impl(LocalContainer parent) {
        this.parent = parent;

        Options.getOptions(parent).addProxying(this);
    }


    /**
     * Reads the field once, so the null check, the isDie check and the returned value all refer to
     * the same sender even if onChange replaces it in between.
     */
    private NetCommandSender checkConnected() throws MibException {
        NetCommandSender n = this.ncs;
        if (n == null || n.isDie()) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }
        return n;
    }

    public void delete() {
        release();
    }

    /**
     * Removes this object from the parent's Options; when getOptions returns null there is nothing
     * to remove and the call does nothing.
     */
    public void release() {
        Options o = Options.getOptions(parent);
        if (o != null) {
            o.removeProxying(this);
        }
    }

    @Override
    public byte[] packStdMessage(long messageId, MessageParts messageParts) throws MibException {

        if (messageParts == null) {
            return null;
        }

        // The architecture comes from the agent options, not from the parts, so the bytes are laid
        // out for the agent.
        return messageParts.getRawData(messageId, Options.getOptions(parent).getAgentArchitecture());
    }

    @Override
    public MessageParts unpackStdMessage(byte[] src) throws MibException {
        return createMessageParts(src);
    }

    @Override
    public long getStdMessageId(byte[] src) throws MibException {

        try {
            // Parsing the whole buffer first supplies the message architecture. The id is then
            // read again from the raw bytes as the second 32-bit field, after skipping the first
            // one, which matches the size-then-id order that writeMixedMessage writes.
            MessageParts mp = unpackStdMessage(src);
            ByteArrayInputStream bais = new ByteArrayInputStream(src);
            NetInputStream nis = new NetInputStream(bais);

            nis.readU32();
            // architecture 1 means little-endian
            return (mp.getMessageArchitecture() == Version.MIB_LITTLEENDIAN) ? nis.readU32Inv() : nis.readU32();

        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    public void writeMixedMessage(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor,
                                  int messageType, long decoderId, long messageId, MessageParts messageParts,
                                  List<byte[]> rawData, long flags) throws MibException {
        // Only Writable parts can be sized and copied into the frame, so other implementations are
        // rejected; rawData may be empty but not null.
        if (messageParts == null || !(messageParts instanceof Writable) || rawData == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        NetCommandSender n = this.checkConnected();


        // rawSize is the body length. The 24 + 4 cover the 8 bytes of size and id before the parts
        // and the 20 bytes of logging entries after them; then the parts and each raw array are
        // added. Example: parts of size 10 and one 6-byte array give 24 + 10 + 4 + 6 = 44.
        int rawSize = 4 * 6;

        rawSize += ((Writable) messageParts).size();

        rawSize += 4;

        for(byte[]b: rawData){
            rawSize +=b.length;
        }


        // A missing instance is sent as handle 0. Bit 0x01 of flags2 is set only when a scheme is
        // given; otherwise the scheme handle stays 0.
        long instanceHandle = (instanceDescriptor == null) ? 0 : instanceDescriptor.getHandle();
        long flags2 = 0x00;
        long schemeHandle = 0x00;
        if (schemeDescriptor != null){
            flags2 |= 0x01;
            schemeHandle = schemeDescriptor.getHandle();
        }


        try {


            MessageParts mp = messageParts;
            long agentArchitecture = Options.getOptions(parent).getAgentArchitecture();
            // Parts built for another byte order are re-encoded with the agent architecture and
            // parsed back, so the body below is written in the agent's byte order.
            if (agentArchitecture != mp.getMessageArchitecture()) {
                mp = createMessageParts(messageParts.getRawData(messageId, agentArchitecture));
            }

            boolean little = mp.getMessageArchitecture() == Version.MIB_LITTLEENDIAN;

            // len counts the fixed frame header: the 4-byte total length, 5 bytes for the 0x03/1/0
            // prefix, 4 bytes for 0x02 and the command id, and the 2-byte payload length, 15 bytes
            // in all.
            int len = 4;

            len += 2;
            len += 3;
            len += 4;
            len += 2;

            int dataPackageSize = 4; // instanceHandle dword
            dataPackageSize += 2; // messageType word
            dataPackageSize += 2; // decoderId

            dataPackageSize += 2;  //flag  messageFlags
            dataPackageSize += 2;  //flag 2
            dataPackageSize += 4;  //creation time
            dataPackageSize += 4;  //schemeHandle
            dataPackageSize += 2;  // rawSize

            // сам нулбм
             dataPackageSize += rawSize;
            // dataPackageSize is 22 fixed bytes plus rawSize, and that total minus 2 must not
            // exceed AgentRequest.MAX_FRAME_SIZE. With rawSize 44, dataPackageSize is 66 and len
            // is 15 + 66 = 81.
            if (dataPackageSize - 2 > AgentRequest.MAX_FRAME_SIZE) {
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }

            len += dataPackageSize;


            ByteBufferContainer bbc = new ByteBufferContainer(messageType, len);
            ByteBuffer bb = bbc.getBuffer();


            // The header fields use the non-inverted encoders whatever the architecture; only the
            // body below switches to the Inv variants. The total length written here includes
            // these 4 bytes.
            bb.put(NetOutputStream.getU32(len));

            bb.putShort((short) 0x03);
            bb.putShort((short) 1);
            bb.put((byte) 0x00);

            bb.putShort((short) 0x02);
            bb.putShort(Commands.ID_WRITE_MESSAGE_EX);

            bb.put(NetOutputStream.getU16(dataPackageSize));

            // instanceHandle

            bb.put(NetOutputStream.getU32(instanceHandle));

            // messageType
            bb.put(NetOutputStream.getU16(messageType));

            // decoderId

            bb.put(NetOutputStream.getU16((int)decoderId));



            // messageFlags

            bb.put(NetOutputStream.getU16((int)flags));

            // flags2
            bb.put(NetOutputStream.getU16((int)flags2));


            // creation time
            bb.put(NetOutputStream.getShortTime(bbc.getCreateTime()));

            //schemeHandle
            bb.put(NetOutputStream.getU32(schemeHandle));


            // rawSize is written again as the length that comes right before the body.
            bb.put(NetOutputStream.getU16(rawSize));

            // dataLen & data
            if (little) {
                // The cast holds even for proxied parts, because createMessageParts makes its
                // proxy implement Writable as well.
                bb.put(NetOutputStream.getU32Inv(24 + ((Writable) mp).size()));

                bb.put(NetOutputStream.getU32Inv(messageId));
            } else {
                bb.put(NetOutputStream.getU32(24 + ((Writable) mp).size()));

                bb.put(NetOutputStream.getU32(messageId));
            }

            ((Writable) mp).write(bb);

            // Параметры для логгирования
            if (little) {
                // Two tag-length-value entries: tag 0x7f00 with 4 bytes holding the current thread
                // id, and tag 0x7f01 with 8 bytes holding wall-clock seconds and
                // SystemUtils.currentMicros. Together they take 20 bytes, as counted in rawSize.
                bb.put(NetOutputStream.getU16Inv(0x00007f00));
                bb.put(NetOutputStream.getU16Inv(4));
                bb.put(NetOutputStream.getU32Inv(Thread.currentThread().getId()));
                bb.put(NetOutputStream.getU16Inv(0x00007f01));
                bb.put(NetOutputStream.getU16Inv(8));
                bb.put(NetOutputStream.getU32Inv(System.currentTimeMillis() / 1000));
                bb.put(NetOutputStream.getU32Inv(SystemUtils.currentMicros()));
            } else {
                bb.put(NetOutputStream.getU16(0x00007f00));
                bb.put(NetOutputStream.getU16(4));
                bb.put(NetOutputStream.getU32(Thread.currentThread().getId()));
                bb.put(NetOutputStream.getU16(0x00007f01));
                bb.put(NetOutputStream.getU16(8));
                bb.put(NetOutputStream.getU32(System.currentTimeMillis() / 1000));
                bb.put(NetOutputStream.getU32(SystemUtils.currentMicros()));
            }

            if (rawData != null) {

                // Raw arrays go in list order after the logging entries, with no separators or
                // per-array lengths.
                for(byte[]b1 : rawData){
                    bb.put(b1);
                }
            }


            // Only a TimeOutResponse is treated as failure; any other response, null included,
            // ends the call without reading a return code.
            AgentResponse response = n.sendRequest(bbc);

            if ((response != null) && (response instanceof TimeOutResponse)) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void writeMixedMessage(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor,
                                  int messageType, long decoderId, long messageId, MessageParts messageParts,
                                  List<byte[]> rawData) throws MibException {

        // Same write with the message flags set to 0.
        writeMixedMessage(instanceDescriptor, schemeDescriptor, messageType, decoderId, messageId, messageParts, rawData, 0x00);

    }

    private MessageParts createMessageParts(byte[] rawData) throws MibException {

        // Parts are parsed using the agent architecture. When proxying is on, the proxy exposes
        // both MessageParts and Writable, so writeMixedMessage can still cast it.
        MessageParts res = new MessagePartsImpl(rawData, Options.getOptions(parent).getAgentArchitecture());
        return proxyEnabled ? (MessageParts) ImplFactory.createProxy(res, Options.getOptions(parent), MessageParts.class, Writable.class) : res;
    }

    /**
     * Read only when new parts are created, so toggling it leaves objects returned earlier as they
     * were.
     */
    private boolean proxyEnabled = false;

    public void enableProxy() {
        proxyEnabled = true;
    }

    public void disableProxy() {
        proxyEnabled = false;
    }

    /**
     * Replaces the sender used by later sends; a null sender makes them fail with
     * MIB_NOT_CONNECTED.
     */
    public void onChange(NetCommandSender ncs) {
        this.ncs = ncs;
    }
}
