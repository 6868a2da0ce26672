package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;

/**
 * Request with command code 5 that writes one value by handle and path.
 */
public class SetValueCommand extends AgentCommand {

    private final int type;

    private final long flags;
    private final long handle;
    private final String mibPath;
    private final byte[] buffer;


    public SetValueCommand(long mibHandle, String mibPath, int type, long flags, byte[] buffer) throws IOException, MibException {
        super(Commands.ID_SET_VALUE);
        this.handle = mibHandle;
        this.type = type;
        this.flags = flags;
        this.mibPath = mibPath;
        this.buffer = buffer;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(handle);
        nos.writeString(mibPath);
        nos.writeByte((short) type);
        nos.writeU32(flags);
        // Strings and passwords get a terminating zero byte that is counted in the length; other
        // types send the raw buffer length.
        if (type != Type.MIB_STRING && type != Type.MIB_PASSWD) {
            nos.writeInt(buffer.length);
            nos.write(buffer);
        } else {
            // text types are sent with a terminating zero byte
            nos.writeU32(buffer.length + 1);
            nos.write(buffer);
            nos.writeU8((short) 0);
        }
    }


}
