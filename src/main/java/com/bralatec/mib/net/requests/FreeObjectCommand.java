/*
 * Command whose body is one handle as U32; it keeps the inherited CommandResponse as its normal
 * response.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class FreeObjectCommand extends AgentCommand{
    private final long handle;
    public FreeObjectCommand(long handle) throws IOException, MibException {
        super(Commands.ID_FREE_OBJECT);
        this.handle=handle;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(handle);
    }
}
