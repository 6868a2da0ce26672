/*
 * Builds the request that turns flags on or off at a path. It writes the path, the flags, then the
 * enabled boolean.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetFlagsCommand extends AgentCommand {

    private final long flags;
    private final String mibPath;
    private final boolean enabled;


    public SetFlagsCommand(String mibPath, long flags, boolean enabled) throws IOException, MibException {
        super(Commands.ID_SET_FLAGS);
        this.flags = flags;
        this.mibPath = mibPath;
        this.enabled = enabled;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(mibPath);
        nos.writeU32(flags);
        // Here the boolean comes last, while SetNotifyCommand writes its boolean before flags.
        // Keep each order as it is.
        nos.writeBoolean(enabled);
    }
}
