/*
 * Builds the request that creates a decoding scheme from a name and flags, written name first. The
 * reply is read as a HandleResponse, so the result is a handle rather than only a status.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class NewDecodingSchemeCommand extends AgentCommand {

    private final String name;
    private final long flags;

    public NewDecodingSchemeCommand(String name, long flags) throws IOException, MibException {
        super(Commands.ID_NEW_DECODING_SCHEME);
        this.name = name;
        this.flags = flags;
        // postConstructInit is called after both fields are set.
        postConstructInit();

    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(name);
        nos.writeU32(flags);

    }

    @Override
    public AgentResponse getNormalResponse() {
        return new HandleResponse();
    }
}
