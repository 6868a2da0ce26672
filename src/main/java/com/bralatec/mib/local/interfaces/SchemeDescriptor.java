/*
 * Wraps a numeric handle, readable through getHandle, plus delete.
 */
package com.bralatec.mib.local.interfaces;

public interface SchemeDescriptor {

    void delete();

    long getHandle();
}
