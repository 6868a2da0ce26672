/*
 * Writes a message header: instance handle, message type, decoder id, two flag words, a short
 * timestamp, the decoding scheme and the data size. The caller supplies the command code, and
 * CHECK_LOGINED_FLAG is passed to AgentCommand. A subclass sends its payload by calling this
 * createBody first and then writing its own bytes.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

/**
 * Message header; its constructor does not call postConstructInit, so a subclass must call it once
 * its own fields are set.
 */
public class WriteHeaderMessageCommand extends AgentCommand {

    private final int messageType;
    private final long instanceHandle;
    private final long decodingScheme;
    private final long flags;
    private final long flags2;
    private final int decoderId;
    private final int dataSize;


    public WriteHeaderMessageCommand(short command, long instanceHandle, int messageType, int decoderId, long flags, long flags2, long decodingScheme, int dataSize) throws IOException, MibException {
        // postConstructInit is left out on purpose; see the class comment.
        super(command, CHECK_LOGINED_FLAG);
        this.instanceHandle = instanceHandle;
        this.messageType = messageType;
        this.decoderId = decoderId;
        this.flags = flags;
        this.flags2 = flags2;
        this.decodingScheme = decodingScheme;
        this.dataSize = dataSize;
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(instanceHandle);
        nos.writeU16(messageType);
        nos.writeU16(decoderId);
        // Both flag words are cast to int only to fit writeU16's parameter.
        nos.writeU16((int)flags);
        nos.writeU16((int)flags2);
        // The timestamp is taken when the body is written, not when the command is built.
        nos.writeShortTime(System.currentTimeMillis());
        nos.writeU32(decodingScheme);
        // The size is the value passed in; this class never checks it against any payload.
        nos.writeU16(dataSize);
    }


    public int getMessageType() {
        return messageType;
    }
}
