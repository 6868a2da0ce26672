/*
 * A read-only view of one notification binding: listener, id, flags, mask, path and user data,
 * plus delete.
 */
package com.bralatec.mib.local.interfaces;

public interface NotifyDescriptor {

    void delete();

    SmartNotificationListener getListener();

    long getNotifyId();

    long getFlags();

    int getMask();

    String getPath();

    long getUserData();
}
