/*
 * Enumeration command that sends an index as U32 and a prefix string, in that order, and expects a
 * HandleResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class EnumClassCommand extends AgentCommand{
    private final long index;
    private final String prefix;
    public EnumClassCommand(long index,String prefix) throws IOException, MibException {
        super(Commands.ID_ENUM_CLASS);
        // Both fields must be set before postConstructInit, since createBody reads them there.
        this.index=index;
        this.prefix=prefix;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(index);
        nos.writeString(prefix);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new HandleResponse();
    }
}
