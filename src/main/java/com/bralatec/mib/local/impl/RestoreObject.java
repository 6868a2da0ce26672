/*
 * Mutable record of an object to fetch again. Path and the dead flag are fixed at construction;
 * handle and flags can be replaced by same-package code such as ObjectCache.restore.
 */
package com.bralatec.mib.local.impl;

public class RestoreObject {
    private boolean dead;
    private long handle;
    private long flags;
    private String path;

    public RestoreObject(boolean dead, long handle, long flags, String path) {
        this.dead = dead;
        this.handle = handle;
        this.flags = flags;
        this.path = path;
    }

    public boolean isDead() {
        return dead;
    }

    public long getFlags() {
        return flags;
    }

    protected void setFlags(long flags) {
        this.flags = flags;
    }

    public long getHandle() {
        return handle;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    public String getPath() {
        return path;
    }
}
