/*
 * Registry of objects obtained from the parent client, keyed by locally issued handles, so that
 * they can be fetched again later. Every method takes the same lock, so the map and the handle
 * counter change only under it. restore looks each entry up again by path. It writes the new
 * handle and flags into the same RestoreObject, so the local keys stay valid.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.local.interfaces.LocalClientExt;
import com.bralatec.mib.utils.Options;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

class ObjectCache {
    private final LocalClientExt parent;
    private final Options o;
    /**
     * Local handles start at 1 and only increase, so 0 is never issued and removed handles are not
     * reused.
     */
    private volatile long lastHandle = 1;
    private final Map<Long, RestoreObject> objectCache = new HashMap<Long, RestoreObject>();
    private final ReentrantLock objectLock = new ReentrantLock();

    public ObjectCache(LocalClientExt parent, Options o) {
        this.parent = parent;
        this.o = o;
    }

    public long addObject(RestoreObject ro) {
        long handle;

        try {
            this.objectLock.lock();

            handle = this.lastHandle++;
            this.objectCache.put(handle, ro);

        }
        finally {
            this.objectLock.unlock();
        }

        return handle;
    }

    public RestoreObject getObject(long handle) {
        try {
            this.objectLock.lock();

            // An unknown handle gives null.
            return (this.objectCache.containsKey(handle)) ?
                    this.objectCache.get(handle) : null;

        }
        finally {
            this.objectLock.unlock();

        }
    }

    /**
     * Searches by the handle stored inside each RestoreObject, which restore replaces, rather than
     * by the local key. Returns the first match in map iteration order, or null.
     */
    public RestoreObject findObject(long originalHandle) {
        try {
            this.objectLock.lock();

            for (RestoreObject ro : this.objectCache.values()) {
                if (originalHandle == ro.getHandle()) {
                    return ro;
                }
            }
        }
        finally {
            this.objectLock.unlock();

        }
        return null;
    }

    public boolean removeObject(long handle) {
        try {
            this.objectLock.lock();

            if (!this.objectCache.containsKey(handle)) {
                return false;
            }

            this.objectCache.remove(handle);

            return true;
        }
        finally {
            this.objectLock.unlock();

        }
    }

    public boolean removeObjectByOriginalHandle(long handle) {
        try {
            this.objectLock.lock();

            // Returning right after the removal ends the iteration before the changed key set is
            // used again, which avoids a ConcurrentModificationException.
            for (Long key : this.objectCache.keySet()) {
                if (this.objectCache.get(key).getHandle() == handle) {
                    this.objectCache.remove(key);
                    return true;
                }
            }

            return false;
        }
        finally {
            this.objectLock.unlock();
        }
    }

    /**
     * Holds the lock across all parent calls, so other cache methods wait until the whole restore
     * has finished.
     */
    public void restore() {
        try {
            this.objectLock.lock();

            // restore flag 1: groups
            if ((o.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                for (RestoreObject ro : this.objectCache.values()) {
                    MibDescriptor groupDescriptor = this.parent.
                            createMibDescriptor();
                    try {
                        // On failure the entry keeps its old handle and flags, and the loop moves
                        // on to the next one.
                        this.parent.getObjectWithoutResurrection(ro.
                                getPath(), groupDescriptor, (int) ro.getFlags());
                        ro.setHandle(groupDescriptor.getHandle());
                        ro.setFlags(groupDescriptor.getFlags());
                    }
                    catch (MibException ex) {
                    }
                }
            }
        }
        finally {
            this.objectLock.unlock();

        }
    }

    public void clear() {
        try {
            this.objectLock.lock();

            this.objectCache.clear();
        }
        finally {
            this.objectLock.unlock();

        }
    }
}
