/*
 * Immutable record of one notification subscription: the listener to call, its notify id, the
 * path, event mask, user data and flags. All are fixed at construction and read through getters;
 * delete has no effect.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.local.interfaces.NotifyDescriptor;
import com.bralatec.mib.local.interfaces.SmartNotificationListener;

public class NotifyDescriptorImpl implements NotifyDescriptor {
    private final SmartNotificationListener listener;
    private final long notifyId;
    private final long userData;
    private final long flags;
    private final String path;
    private final int mask;

    /**
     * Short form that sets flags to 0.
     */
    public NotifyDescriptorImpl(SmartNotificationListener listener,
                                long notifyId, String path, int mask,
                                long userData) {
        this(listener, notifyId, path, mask, userData, 0L);
    }

    public NotifyDescriptorImpl(SmartNotificationListener listener,
                                long notifyId, String path, int mask,
                                long userData, long flags) {
        this.listener = listener;
        this.notifyId = notifyId;
        this.path = path;
        this.mask = mask;
        this.userData = userData;
        this.flags = flags;
    }

    @Override
    public void delete() {
    }

    public SmartNotificationListener getListener() {
        return this.listener;
    }

    public long getNotifyId() {
        return this.notifyId;
    }

    public long getFlags() {
        return this.flags;
    }

    public int getMask() {
        return this.mask;
    }

    public String getPath() {
        return this.path;
    }

    public long getUserData() {
        return this.userData;
    }
}
