/*
 * Sets, clears and reads the agent's alive-request timeout by writing and reading the local dword
 * value "/Status & Control/AliveRequest" through the parent's local client.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.AliveRequest;
import com.bralatec.mib.local.interfaces.LocalContainer;

public class AliveRequestImpl implements AliveRequest {

    private final LocalContainer parent;

    protected AliveRequestImpl(LocalContainer parent) {
        this.parent = parent;
    }

    public void delete() {
        release();
    }

    public void release() {
    }

    public void enableAliveRequest(long timeout) throws MibException {
        parent.getLocalClient().setDwordValue("/Status & Control/AliveRequest", timeout, null, Flags.MIB_LOCAL);
    }

    /**
     * Disabling writes a timeout of 0 to the same value.
     */
    public void disableAliveRequest() throws MibException {
        enableAliveRequest(0);
    }

    /**
     * @return the currently set alive-request timeout, or -1 if it cannot be read.
     * @see com.bralatec.mib.local.interfaces.AliveRequest#getAliveRequestTimeout()
     */
    public long getAliveRequestTimeout() {

        try {

            // A MibException from the read is not passed on; returning -1 is the only sign of
            // failure.
            return parent.getLocalClient().getDwordValue("/Status & Control/AliveRequest", null, Flags.MIB_LOCAL);
        } catch (MibException ex) {
            return -1;
        }
    }
}
