/*
 * A command whose body is just a path followed by flags. The caller passes the command code, so
 * this one class serves any command with that body. getNormalResponse is not overridden.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

public class PathCommand extends AgentCommand {

    private final long flags;
    private final String mibPath;


    public PathCommand(short command, String mibPath, long flags) throws IOException, MibException {
        super(command);
        this.flags = flags;
        this.mibPath = mibPath;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(mibPath);
        nos.writeU32(flags);
    }

}
