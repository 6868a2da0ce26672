/*
 * Hands the command id, path and flags to PathCommand's constructor and expects a
 * GetFlagsResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetFlagsResponse;

import java.io.IOException;

public class GetFlagsCommand extends PathCommand{
    public GetFlagsCommand(String mibPath, long flags) throws IOException, MibException {
        super(Commands.ID_GET_FLAGS,mibPath,flags);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new GetFlagsResponse();
    }

    
}
