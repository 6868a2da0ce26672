/*
 * Builds the request that sets an instance's default decoding scheme. The body is three U32
 * fields: instance handle, scheme handle, then flags. It mirrors the class version, differing only
 * in command code and first handle.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetDecodingSchemeForInstanceCommand extends AgentCommand {

    private final long instanceHandle, schemeHandle, flags;

    public SetDecodingSchemeForInstanceCommand(long instanceHandle, long schemeHandle, long flags) throws IOException, MibException {
        super(Commands.ID_SET_DEFAULT_DECODING_SCHEME_FOR_INSTANCE);
        this.instanceHandle = instanceHandle;
        this.schemeHandle = schemeHandle;
        this.flags = flags;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(instanceHandle);
        nos.writeU32(schemeHandle);
        nos.writeU32(flags);
    }
}
