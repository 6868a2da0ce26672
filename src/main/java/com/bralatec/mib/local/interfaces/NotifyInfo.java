/*
 * Read-only details of a binding: path, mask, user data and flags, plus delete.
 */
package com.bralatec.mib.local.interfaces;

public interface NotifyInfo {

    void delete();

    String getPath();

    int getMask();

    long getUserData();

    long getFlags();
}
