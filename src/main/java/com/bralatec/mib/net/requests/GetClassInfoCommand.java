/*
 * Class info command whose body is the handle, a fixed flags word of 7 and a prefix string,
 * expecting a GetClassInfoResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetClassInfoResponse;

import java.io.IOException;

public class GetClassInfoCommand extends AgentCommand{
    private final long handle;
    private final String prefix;
    public GetClassInfoCommand(long handle,String prefix) throws IOException, MibException {
        super(Commands.ID_GET_CLASS_INFO);
        this.handle=handle;
        this.prefix=prefix;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The flags word is always 7, whatever the caller passes; the prefix comes after it.
        long flags=7L;
        
        nos.writeU32(handle);
        nos.writeU32(flags);
        nos.writeString(prefix);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new GetClassInfoResponse();
    }
}
