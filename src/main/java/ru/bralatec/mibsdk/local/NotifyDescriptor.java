/*
 * Wraps an implementation notify descriptor and records each wrapped one in a static map keyed by
 * its notify id. A later NotifyDescriptor built from that id alone then resolves to the same
 * implementation object. One lock guards the map, and only the first descriptor stored for an id
 * is kept.
 */
package ru.bralatec.mibsdk.local;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Descriptor of registered notification
 */
public class NotifyDescriptor
{
    private final com.bralatec.mib.local.interfaces.NotifyDescriptor impl;
    // Known descriptors by notify id
    private static final HashMap<Long, com.bralatec.mib.local.interfaces.NotifyDescriptor> descriptors = new HashMap<Long, com.bralatec.mib.local.interfaces.NotifyDescriptor>();
    private static final ReentrantLock lock = new ReentrantLock();

    private static void put(com.bralatec.mib.local.interfaces.NotifyDescriptor impl) {
        if (impl == null) return;
        try {
            lock.lock();
            // The check and the insert both run under the lock, so two threads cannot both insert
            // the same id.
            if (!descriptors.containsKey(impl.getNotifyId()))
                descriptors.put(impl.getNotifyId(), impl);
        } finally {lock.unlock();}
    }
    /**
     * Forgets an unbound notification, so its id no longer resolves and the map does not grow.
     */
    static void remove(long notifyId) {
        try {
            lock.lock();
            descriptors.remove(notifyId);
        } finally {lock.unlock();}
    }
    private static com.bralatec.mib.local.interfaces.NotifyDescriptor get(long notifyId) {
        try {
            lock.lock();
            if (!descriptors.containsKey(notifyId)) return null;
            return descriptors.get(notifyId);
        } finally {lock.unlock();}
    }

    /**
     * An unknown id gives a descriptor with a null impl; delete then does nothing and getCPtr
     * returns 0.
     */
    public NotifyDescriptor(long handle)
    {
        this(get(handle));
    }
    protected NotifyDescriptor(com.bralatec.mib.local.interfaces.NotifyDescriptor impl)
    {
        this.impl = impl;
        put(impl);
    }
    @Override
    protected void finalize() throws Throwable
    {
        delete();
        super.finalize();
    }
    /**
     * Does not remove the id from the map; remove does that.
     */
    public void delete() {
        if (impl != null) {
            impl.delete();
        }
    }

    protected static long getCPtr(NotifyDescriptor nd)
    {
        com.bralatec.mib.local.interfaces.NotifyDescriptor impl = getImpl(nd);
        return impl == null ? 0 : impl.getNotifyId();
    }
    protected static com.bralatec.mib.local.interfaces.NotifyDescriptor getImpl(NotifyDescriptor nd) {
        return (nd == null) ? null : nd.impl;
    }
}
