/*
 * Builds the request that sets the V3 XML path from a path and flags. It expects a
 * SetV3XmlPathResponse created with AGENT_OK_COMMAND.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.SetV3XmlPathResponse;

import java.io.IOException;

public class SetV3XmlPathCommand extends AgentCommand {
    private final String path;
    private final long flags;


    public SetV3XmlPathCommand(String path, long flags) throws IOException, MibException {
        super(Commands.ID_INIT_V3_PATH);
        this.path = path;
        this.flags = flags;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The path is written with writeStringSysCharset, while every other command here uses
        // writeString. Its bytes therefore follow the system charset.
        nos.writeStringSysCharset(this.path);
        nos.writeU32(this.flags);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new SetV3XmlPathResponse(AgentResponse.AGENT_OK_COMMAND);
    }
}
