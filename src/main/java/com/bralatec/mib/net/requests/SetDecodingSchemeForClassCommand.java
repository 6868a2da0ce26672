/*
 * Builds the request that sets a class's default decoding scheme. The body is three U32 fields:
 * class handle, scheme handle, then flags. getNormalResponse is not overridden.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetDecodingSchemeForClassCommand extends AgentCommand {

    private final long classHandle, schemeHandle, flags;

    public SetDecodingSchemeForClassCommand(long classHandle, long schemeHandle, long flags) throws IOException, MibException {
        super(Commands.ID_SET_DEFAULT_DECODING_SCHEME_FOR_CLASS);
        this.classHandle = classHandle;
        this.schemeHandle = schemeHandle;
        this.flags = flags;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // The class handle goes first, then the scheme; swapping them changes which handle is read
        // as which.
        nos.writeU32(classHandle);
        nos.writeU32(schemeHandle);
        nos.writeU32(flags);
    }
}
