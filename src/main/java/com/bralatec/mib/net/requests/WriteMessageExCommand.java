/*
 * Sends a message header followed by its payload under ID_WRITE_MESSAGE_EX.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class WriteMessageExCommand extends WriteHeaderMessageCommand {

    final private byte[] data;

    public WriteMessageExCommand(long instanceHandle, int messageType, int decoderId, long flags, long flags2, long decodingScheme, byte[] data) throws IOException, MibException {
        // The header's data size is the payload length cast to short.
        super(Commands.ID_WRITE_MESSAGE_EX, instanceHandle, messageType, decoderId, flags, flags2, decodingScheme, (short) data.length);
        this.data = data;
        // Called here because the base constructor leaves it out, and only after data is set.
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The header is written first, then the raw payload bytes.
        super.createBody(nos);
        nos.write(data);
    }

}
