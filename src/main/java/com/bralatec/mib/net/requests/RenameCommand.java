package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

/**
 * Renames a node; command code 36 is used for groups and 35 otherwise.
 */
public class RenameCommand extends AgentCommand {


    private final long flags;
    private final String mibPath;
    private final String newName;

    public RenameCommand(String mibPath, String newName, long flags, boolean group) throws IOException, MibException {
        super(group ? (short) 36 : (short) 35);
        this.flags = flags;
        this.mibPath = mibPath;
        this.newName = newName;
        postConstuctInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // Field order is path, new name, flags.
        nos.writeString(mibPath);
        nos.writeString(newName);
        nos.writeU32(flags);
    }


}
