/*
 * Immutable value holding one low-level notification binding, used as a set element in
 * LowLevelNotifyCache; equality and hash cover path, mask, id and flags.
 */
package com.bralatec.mib.local.impl;

class LowLevelNotifyRecord {
    private final String mibPath;
    private final int mask;
    private final long notifyId;
    private final long flags;

    LowLevelNotifyRecord(String mibPath, int mask, long notifyId, long flags) {
        this.mibPath = mibPath;
        this.mask = mask;
        this.notifyId = notifyId;
        this.flags = flags;
    }

    public long getFlags() {
        return flags;
    }

    public int getMask() {
        return mask;
    }

    public String getMibPath() {
        return mibPath;
    }

    public long getNotifyId() {
        return notifyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LowLevelNotifyRecord that = (LowLevelNotifyRecord) o;

        if (flags != that.flags) return false;
        if (mask != that.mask) return false;
        if (notifyId != that.notifyId) return false;
        // A null path equals only another null path.
        if (mibPath != null ? !mibPath.equals(that.mibPath) : that.mibPath != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = mibPath != null ? mibPath.hashCode() : 0;
        result = 31 * result + mask;
        // Each long is folded by XOR of its high and low 32 bits, as Long.hashCode does; for
        // notifyId 5 the high half is 0 and the term is 5.
        result = 31 * result + (int)(notifyId ^ (notifyId >>> 32));
        result = 31 * result + (int)(flags ^ (flags >>> 32));
        return result;
    }
}
