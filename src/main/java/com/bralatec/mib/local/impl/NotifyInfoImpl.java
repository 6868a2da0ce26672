/*
 * Immutable value holding a notification's path, event mask, user data and flags, set once in the
 * constructor and returned by the getters; delete does nothing.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.local.interfaces.NotifyInfo;

public class NotifyInfoImpl implements NotifyInfo {
    private final String path;
    private final int mask;
    private final long userData;
    private final long flags;

    public NotifyInfoImpl(String path, int mask, long userData, long flags) {
        this.path = path;
        this.mask = mask;
        this.userData = userData;
        this.flags = flags;
    }

    @Override
    public void delete() {
    }

    public String getPath() {
        return this.path;
    }

    public int getMask() {
        return this.mask;
    }

    public long getUserData() {
        return this.userData;
    }

    public long getFlags() {
        return this.flags;
    }

}
