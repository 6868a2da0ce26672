/*
 * Defines low-level change notifications on a path. A caller takes an id from
 * nextLowLevelNotifyId, binds it with an event mask and flag bits, and can later check or remove
 * the same path and id pair. Every bind, unbind and exists call can fail with MibException.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetCommandSender;

public interface LowLevelNotify {

    /**
     * Valid notification ids run from 1 to 0xfffffeff, inclusive.
     */
    public static final long MIB_NOTIFY_ID_MIN = 1;
    public static final long MIB_NOTIFY_ID_MAX = 0xfffffeffL;
    /**
     * Each flag is one distinct bit, so several can be OR'd into one flags argument.
     */
    public static final long MIB_LLBNF_LOCAL = 0x80000000L;
    public static final long MIB_LLBNF_NEEDLESS_CHANGE = 0x40000000L;
    public static final long MIB_LLBNF_NEEDLESS_CHANGING = 0x20000000L;
    public static final long MIB_LLBNF_RECURSIVE = 0x10000000L;
    public static final long MIB_LLBNF_SELF_NOTIFY = 0x8000000L;

    void release();

    NetCommandSender checkConnected(boolean owned) throws MibException;

    long nextLowLevelNotifyId();

    void bindLowLevelNotify(String path, int notifyMask, long notifyId,
            long flags) throws MibException;

    void unbindLowLevelNotify(String path, long notifyId, long flags) throws MibException;

    void existsLowLevelNotify(String path, long notifyId, long flags) throws MibException;
}
