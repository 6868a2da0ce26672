/*
 * Builds the request that sets the event filter. The body is the single filter value, written as
 * U32, and getNormalResponse is not overridden.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetEventFilterCommand extends AgentCommand {

    private final long filter;

    public SetEventFilterCommand(long filter) throws IOException, MibException {
        super(Commands.ID_SET_EVENT_FILTER);
        this.filter = filter;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(filter);
    }
}
