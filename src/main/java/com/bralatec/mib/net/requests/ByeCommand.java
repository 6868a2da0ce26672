/*
 * Disconnect command whose body is empty, so the request carries only the flags and command id
 * packages.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;

import java.io.IOException;

public class ByeCommand extends AgentCommand{
    public ByeCommand() throws IOException, MibException {
        super(Commands.ID_DISCONNECT);
        postConstructInit();
    }

    /**
     * Writes nothing, leaving the body package with no bytes.
     */
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new CommandResponse(AgentResponse.AGENT_OK_COMMAND);
    }
}
