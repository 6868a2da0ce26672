/*
 * Builds the bind-notify request for a path. It writes the path, a mask, a changing flag, a notify
 * id and translated flags. getNormalResponse is not overridden here.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.LowLevelNotify;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class LowLevelBindNotifyCommand extends AgentCommand {


    private final String path;
    private final int mask;
    private final long notifyId;
    private final long flags;


    public LowLevelBindNotifyCommand(String path, int mask, long notifyId, long flags) throws IOException, MibException {
        super(Commands.ID_BIND_NOTIFY);
        this.path = path;
        this.mask = mask;
        this.notifyId = notifyId;
        this.flags = flags;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // changing is true unless MIB_LLBNF_NEEDLESS_CHANGING is set, so flags of 0 send true.
        boolean changing = ((flags & LowLevelNotify.MIB_LLBNF_NEEDLESS_CHANGING) == 0);
        // Only the MIB_LLBNF_LOCAL bit carries over, becoming Flags.MIB_LOCAL. Every other bit of
        // flags is dropped, so without that bit 0 is sent.
        long realFlags = (flags & LowLevelNotify.MIB_LLBNF_LOCAL) > 0 ? Flags.MIB_LOCAL : 0;
        nos.writeString(path);
        nos.writeInt(mask);
        nos.writeBoolean(changing);
        nos.writeU32(notifyId);
        nos.writeU32(realFlags);
    }


}
