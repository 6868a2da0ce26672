/*
 * Builds the set-notify request for a path: path, the set boolean, then flags.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class SetNotifyCommand extends AgentCommand {

    private final long flags;
    private final String mibPath;
    private final boolean set;

    public SetNotifyCommand(String mibPath, long flags, boolean set) throws IOException, MibException {
        super(Commands.ID_SET_NOTIFY);
        this.flags = flags;
        this.mibPath = mibPath;
        this.set = set;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(mibPath);
        // set goes before flags, the reverse of SetFlagsCommand's order.
        nos.writeBoolean(set);
        nos.writeU32(flags);
    }

}
