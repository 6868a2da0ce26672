/*
 * Builds the request that sends a path, an index and flags, in that order, and expects a
 * GetValueNameExResponse back.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetValueNameExResponse;

import java.io.IOException;

public class GetValueNameExCommand extends AgentCommand {

    private final long index;
    private final long flags;
    private final String path;

    public GetValueNameExCommand(String mibPath, long index, long flags) throws IOException, MibException {
        super(Commands.ID_GET_VALUE_NAME_EX);
        this.path = mibPath;
        this.index = index;
        this.flags = flags;
        // postConstructInit is called only after all three fields are assigned.
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The write order path, index, flags decides the bytes of the body; swapping two writes
        // changes the request.
        nos.writeString(path);
        nos.writeU32(index);
        nos.writeU32(flags);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new GetValueNameExResponse();

    }
}
