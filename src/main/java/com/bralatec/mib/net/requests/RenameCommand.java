/*
 * Builds a rename request for either a group or a value, writing the path, the new name and flags.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class RenameCommand extends AgentCommand {


    private final long flags;
    private final String mibPath;
    private final String newName;

    public RenameCommand(String mibPath, String newName, long flags, boolean group) throws IOException, MibException {
        // The group flag only picks the command code, ID_RENAME_GROUP or ID_RENAME_VALUE. The body
        // is the same either way.
        super(group ? Commands.ID_RENAME_GROUP : Commands.ID_RENAME_VALUE);
        this.flags = flags;
        this.mibPath = mibPath;
        this.newName = newName;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(mibPath);
        nos.writeString(newName);
        nos.writeU32(flags);
    }


}
