/*
 * Instance info command whose body is the handle and a fixed flags word of 15, both as U32,
 * expecting a GetInstanceInfoResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetInstanceInfoResponse;

import java.io.IOException;

public class GetInstanceInfoCommand extends AgentCommand{
    private final long handle;
    public GetInstanceInfoCommand(long handle) throws IOException, MibException {
        super(Commands.ID_GET_INSTANCE_INFO);
        this.handle=(int)handle;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The flags word is always 15 and is written after the handle.
        long flags=15L;
        nos.writeU32(handle);
        nos.writeU32(flags);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new GetInstanceInfoResponse();
    }   
}
