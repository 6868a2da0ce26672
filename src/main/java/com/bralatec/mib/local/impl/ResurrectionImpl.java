/*
 * Controls the restore flags held in the shared Options. setResurrection is accepted only while
 * Options reports a first initialization, and otherwise throws MIB_UNKNOWN. release, delete and
 * finalization set the flags to 0, which switches off every restore step that tests them.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.Resurrection;
import com.bralatec.mib.utils.Options;

public class ResurrectionImpl implements Resurrection {

    private final Options o;

    protected ResurrectionImpl(Options o) {
        this.o = o;
    }

    @Override
    protected void finalize() throws Throwable {
        this.delete();
        super.finalize();
    }

    public void delete() {
        this.release();
    }

    public void release() {
        o.setRestoreFlags(0);
    }

    public void setResurrection(int mask) throws MibException {
        if (!o.isFirstInit()) {
            throw new MibException(RetCode.MIB_UNKNOWN);
        }

        o.setRestoreFlags(mask);
    }

    public int getResurrection() {
        return o.getRestoreFlags();
    }
}
