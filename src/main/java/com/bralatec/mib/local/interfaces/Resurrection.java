/*
 * Gets and sets an integer mode, and either call can fail with MibException.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;

public interface Resurrection {

    void delete();

    void release();

    void setResurrection(int mode) throws MibException;

    int getResurrection() throws MibException;
}
