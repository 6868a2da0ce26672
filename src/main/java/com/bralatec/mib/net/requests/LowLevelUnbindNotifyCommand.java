/*
 * Builds the unbind-notify request: path, notify id and a flag word, in that order. The body
 * matches the notify-exists request; only the command code differs.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.LowLevelNotify;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class LowLevelUnbindNotifyCommand extends AgentCommand {


    private final String path;
    private final long notifyId;
    private final long flags;


    public LowLevelUnbindNotifyCommand(String path, long notifyId, long flags) throws IOException, MibException {
        super(Commands.ID_UNBIND_NOTIFY);
        this.path = path;
        this.notifyId = notifyId;
        this.flags = flags;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // Only MIB_LLBNF_LOCAL maps to Flags.MIB_LOCAL; any other bits are dropped, giving 0.
        long realFlags = (flags & LowLevelNotify.MIB_LLBNF_LOCAL) > 0 ? Flags.MIB_LOCAL : 0;
        nos.writeString(path);
        nos.writeU32(notifyId);
        nos.writeU32(realFlags);
    }


}
