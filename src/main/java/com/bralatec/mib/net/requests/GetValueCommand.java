/*
 * Builds the get-value request for an agent. It holds a handle, a path, a type code, flags and a
 * length. When the body is written, these go out in that order, with the length swapped for the
 * fixed size of any type the switch knows. getNormalResponse supplies a GetValueResponse as the
 * expected reply.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.GetValueResponse;

import java.io.IOException;

public class GetValueCommand extends AgentCommand {

    private final int type;
    private final long flags;
    private final String mibPath;
    /**
     * Not final because createBody overwrites it for fixed-size types, and the new value stays for
     * any later createBody call.
     */
    private long len;
    private long handle;


    public GetValueCommand(long mibHandle, String mibPath, int type, long flags) throws IOException, MibException {
        // The length defaults to 0xffffffff, the largest U32 value. It is sent as is only for
        // types the switch in createBody doesn't list.
        this(mibHandle, mibPath, type, flags, 0xffffffffL);
    }

    public GetValueCommand(long mibHandle, String mibPath, int type, long flags, long len) throws IOException, MibException {
        super(Commands.ID_GET_VALUE);
        this.handle = mibHandle;
        this.type = type;
        this.flags = flags;
        this.mibPath = mibPath;
        this.len = len;
        postConstructInit();
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(handle);
        nos.writeString(mibPath);
        nos.writeByte((short) type);
        // fixed-size types override the requested length with their own size
        switch (type) {
            case Type.MIB_BYTE:
            case Type.MIB_SHORTINT:
            case Type.MIB_BOOLEAN:
                len = 1;
                break;
            case Type.MIB_WORD:
            case Type.MIB_INT:
                len = 2;
                break;
            case Type.MIB_DWORD:
            case Type.MIB_LONGINT:
            case Type.MIB_FLOAT:
            case Type.MIB_TIME:
            case Type.MIB_DATE:
            case Type.MIB_DATETIME:
                len = 4;
                break;
            case Type.MIB_DWORD64:
            case Type.MIB_INT64:
            case Type.MIB_DOUBLE:
                len = 8;
                break;
            default:
                break;
        }
        // Example: MIB_DOUBLE sends 8 whatever length the caller passed. A type outside the switch
        // sends the caller's length unchanged.
        nos.writeU32(len);
        nos.writeU32(flags);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new GetValueResponse();
    }


}
