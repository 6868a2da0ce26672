/*
 * Asks the agent to delete the instance with the given handle, sent as a single U32 body, and
 * expects a CommandResponse with AGENT_OK_COMMAND.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;

import java.io.IOException;

public class DeleteInstanceCommand extends AgentCommand{
    private final long handle;

    public DeleteInstanceCommand(long handle) throws IOException, MibException {
        super(Commands.ID_DELETE_INSTANCE);
        // Must be assigned before postConstructInit, which calls createBody and reads it.
        this.handle=handle;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(handle);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new CommandResponse(AgentResponse.AGENT_OK_COMMAND);
    }
    
}
