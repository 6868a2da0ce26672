/*
 * Builds the set-option request: an option code, the data length, then the raw data bytes.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetOptionCommand extends AgentCommand {

    final private long name;
    final private byte[] data;

    public SetOptionCommand(long name, byte[] data) throws IOException, MibException {
        super(Commands.ID_SET_OPTION);
        this.name = name;
        this.data = data;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(name);
        // The length prefix is data.length, so an empty array sends 0 followed by no bytes.
        nos.writeU32(data.length);
        nos.write(data);
    }
}
