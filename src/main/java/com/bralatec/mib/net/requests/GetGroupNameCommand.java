/*
 * Group name command whose body is a path string, then an index and a mask as U32 each, expecting
 * a GetValueNameResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetValueNameResponse;

import java.io.IOException;

public class GetGroupNameCommand extends AgentCommand{
    private final String path;
    private final long index;
    private final long mask;
    public GetGroupNameCommand(String path,long index,long mask) throws IOException, MibException {
        super(Commands.ID_GET_GROUP_NAME);
        this.path=path;
        this.index=index;
        // The three fields must be set before postConstructInit, since createBody writes them in
        // path, index, mask order.
        this.mask=mask;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(path);
        nos.writeU32(index);
        nos.writeU32(mask);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new GetValueNameResponse();
    }
    
}
