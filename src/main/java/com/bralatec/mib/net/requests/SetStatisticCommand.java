/*
 * Sends exactly SetValueCommand's request, command code ID_SET_VALUE and body included, under its
 * own class name.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;

import java.io.IOException;

public class SetStatisticCommand extends SetValueCommand {

    public SetStatisticCommand(long mibHandle, String mibPath, int type, long flags, byte[] buffer) throws IOException, MibException {
        super(mibHandle, mibPath, type, flags, buffer);
    }
}
