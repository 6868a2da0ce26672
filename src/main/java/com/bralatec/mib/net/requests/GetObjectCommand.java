/*
 * Object lookup command whose body is a path string followed by flags as U32, expecting a
 * HandleResponse. The login check flag depends on the noCheck argument.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class GetObjectCommand extends AgentCommand{
    private final String path;
    private final long flags;
    
    public GetObjectCommand(String path,long flags) throws IOException, MibException {
        // Defaults to noCheck true, so the flags package carries 2 and no login check is asked
        // for.
        this(path,flags,true);
    }
    public GetObjectCommand(String path,long flags,boolean noCheck) throws IOException, MibException {
        // noCheck true sends NO_CHECK_LOGINED_FLAG (2); false sends CHECK_LOGINED_FLAG (0).
        super(Commands.ID_GET_OBJECT,noCheck? NO_CHECK_LOGINED_FLAG:CHECK_LOGINED_FLAG);
        this.path=path;
        this.flags=flags;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(path);
        nos.writeU32(flags);
    }
    
    @Override
    public AgentResponse getNormalResponse(){
        return new HandleResponse();
    }
}
