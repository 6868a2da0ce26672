/*
 * Keeps the low-level notification bindings made through a LowLevelNotify so they can be bound
 * again, guarded by one lock, and only when the MIB_RESTORE_SMART_NOTIFY bit is set in the restore
 * flags. Records equal in all four fields collapse into one set entry, while records sharing path
 * and id but differing in mask or flags stay separate. restore takes and clears a snapshot under
 * the lock, then rebinds each record through the parent outside it.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.local.interfaces.LowLevelNotify;
import com.bralatec.mib.utils.Options;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class LowLevelNotifyCache {
    private final LowLevelNotify parent;
    private final Options options;
    private final ReentrantLock lock;
    /**
     * Guarded by lock on every access, since a plain HashSet is not thread-safe.
     */
    private final Set<LowLevelNotifyRecord> cache;

    public LowLevelNotifyCache(LowLevelNotify parent, Options options) {
        this.parent = parent;
        this.options = options;
        lock = new ReentrantLock();
        cache = new HashSet<LowLevelNotifyRecord>();
    }

    public void addLowLevelNotify(String mibPath, int mask, long notifyId, long flags)
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SMART_NOTIFY) > 0) {
            try {
                lock.lock();
                cache.add(new LowLevelNotifyRecord(mibPath, mask, notifyId, flags));
            } finally {
                lock.unlock();
            }
        }
    }

    public void removeLowLevelNotify(String mibPath, long notifyId)
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SMART_NOTIFY) > 0) {
            LowLevelNotifyRecord llnr = null;
            try {
                lock.lock();
                // Finds only the first match; the lock is released before removal and taken again,
                // and the recursive call below repeats the search until no record with this path
                // and id is left, one call deep per matching record.
                for (LowLevelNotifyRecord record : cache) {
                    if (record.getMibPath().equals(mibPath) && record.getNotifyId() == notifyId) {
                        llnr = record;
                        break;
                    }
                }
            } finally {
                lock.unlock();
            }
            if (llnr != null) {
                try {
                    lock.lock();
                    cache.remove(llnr);
                } finally {
                    lock.unlock();
                }
                // records with the same path and id may differ in mask or flags
                removeLowLevelNotify(mibPath, notifyId);
            }
        }
    }

    public void restore()
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SMART_NOTIFY) > 0) {
            Set<LowLevelNotifyRecord> records;
            try {
                lock.lock();
                records = new HashSet<LowLevelNotifyRecord>(cache);
                // Cleared under the same lock, so a binding added meanwhile stays; it is cleared
                // because bindLowLevelNotify adds each successful binding back into the cache.
                clear();
            } finally {
                lock.unlock();
            }
            // Rebinding runs without the lock, so other threads can add or remove records while
            // the agent round trips run; a record whose rebind throws MibException is dropped.
            for (LowLevelNotifyRecord record : records) {
                try {
                    parent.bindLowLevelNotify(record.getMibPath(), record.getMask(), record.getNotifyId(), record.getFlags());
                } catch (MibException ignored) {}
            }
        }
    }

    public void clear()
    {
        try {
            lock.lock();
            cache.clear();
        } finally {
            lock.unlock();
        }
    }
}
