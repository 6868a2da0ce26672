/*
 * Remembers which paths have notifications switched on, so restore can switch them on again
 * through the parent client. restore also reapplies the configured event filter. Each step runs
 * only when its bit is set in the options' restore flags, and without the notify bit
 * setNotifyState records nothing.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.local.interfaces.InitInfo;
import com.bralatec.mib.local.interfaces.LocalClient;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.utils.Options;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class NotifyStateCache {
    private final LocalClient parent;
    private final Options o;
    private final InitInfo instanceInfo;
    private final Set<String> cache;

    /**
     * The set is a concurrent one, so recording and restoring from different threads need no extra
     * lock.
     */
    public NotifyStateCache(LocalClient parent, Options o, InitInfo ii) {
        this.parent = parent;
        this.o = o;
        this.instanceInfo = ii;
        this.cache = new ConcurrentSkipListSet<String>();
    }

    public void setNotifyState(String path, boolean state, boolean isLocal) {
        // restore flag 2: notifications
        if ((o.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0) {
            // Local paths are made absolute by prefixing the home group with any trailing slash
            // removed.
            if (isLocal) {
                path = MibUtils.removeLastSlash(instanceInfo.
                        getHomeGroup()) + path;
            }
            if (state) {
                if (!cache.contains(path)) {
                    cache.add(path);
                }
            }
            else {
                if (cache.contains(path)) {
                    cache.remove(path);
                }
            }
        }
    }

    public void restore() {
        if ((o.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0) {
            // The loop runs over a copy because the live set is cleared before the calls. A path
            // whose setNotify throws is skipped, and this method does not put it back.
            Set<String> ts = new HashSet<String>(cache);
            clear();

            for (String s : ts) {
                try {
                    parent.setNotify(s, true, 0);
                }
                catch (MibException ex) {
                }
            }
        }

        // restore flag 4: event filter
        if ((o.getRestoreFlags() & RestoreFlags.MIB_RESTORE_EVENT_FILTER) > 0) {
            // Errors are ignored so that a failing filter step does not affect the notify step
            // before it.
            try {
                parent.setEventFilter(o.getEventFilter());
            }
            catch (MibException ex) {
            }
        }
    }

    public void clear() {
        this.cache.clear();
    }
}
