/*
 * Remembers how each instance was created, keyed by instance handle, so the instances can be
 * created again later through the parent instance manager. Nothing is recorded, removed or
 * restored unless the MIB_RESTORE_SOURCE bit is set in the restore flags, which are read again on
 * each call.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.utils.Options;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstancesCache {
    private final InstanceManagerExt parent;
    private final Options options;
    private final Map<Long, InstanceCacheRecord> cache;

    public InstancesCache(InstanceManagerExt parent, Options options) {
        this.parent = parent;
        this.options = options;
        cache = new ConcurrentHashMap<Long, InstanceCacheRecord>();
    }

    public void addInstance(long classHandle, long instanceHandle, long flags, String instanceName, String homeGroup)
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SOURCE) > 0) {
            // A second add for the same handle replaces the earlier record.
            cache.put(instanceHandle, new InstanceCacheRecord(classHandle, instanceHandle, flags, instanceName, homeGroup));
        }
    }

    public void removeInstance(long instanceHandle)
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SOURCE) > 0) {
            cache.remove(instanceHandle);
        }
    }

    public void restore()
    {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SOURCE) > 0) {
            // The snapshot is taken before clearing, so the cache is empty while newInstance runs;
            // a record comes back only if something calls addInstance again.
            Map<Long, InstanceCacheRecord> icrs = new HashMap<Long, InstanceCacheRecord>(cache);
            clear();
            for (InstanceCacheRecord icr : icrs.values()) {
                ClassDescriptor classDescriptor = parent.createClassDescriptor(icr.getClassHandle());
                try {
                    // A MibException here drops that instance from the cache;
                    // createClassDescriptor sits outside the try, so its unchecked exceptions end
                    // the loop.
                    parent.newInstance(classDescriptor, icr.getInstanceName(), icr.getHomeGroup(), icr.getFlags());
                } catch (MibException ignored) {}
            }
        }
    }

    public void clear()
    {
        cache.clear();
    }
}
