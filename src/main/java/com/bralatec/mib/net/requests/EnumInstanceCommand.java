/*
 * Instance enumeration command whose body is the class handle followed by the index, each as U32,
 * and whose expected response is a HandleResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class EnumInstanceCommand extends AgentCommand{
    private final long index;
    private final long classHandle;
    public EnumInstanceCommand(long classHandle, long index) throws IOException, MibException {
        super(Commands.ID_ENUM_INSTANCE);
        // Both fields are set before postConstructInit, which writes them; the wire order matches
        // the constructor's parameter order.
        this.classHandle=classHandle;
        this.index=index;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(classHandle);
        nos.writeU32(index);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new HandleResponse();
    }
}
