/*
 * Handles high-level notifications. bindNotify registers a SmartNotificationListener on a path and
 * returns a NotifyDescriptor, which is then the key passed to getNotifyInfo and unbindNotify.
 * enumNotifyHandle returns a list of descriptors.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;

import java.util.List;

public interface SmartNotification {

    void delete();

    void release();

    NotifyDescriptor bindNotify(String path, int notifyKind,
            SmartNotificationListener listener, long newDataLen, long userData) throws MibException;

    /**
     * This form is the five-argument bindNotify without the trailing userData argument.
     */
    NotifyDescriptor bindNotify(String path, int notifyKind,
            SmartNotificationListener listener, long newDataLen) throws MibException;

    void unbindNotify(NotifyDescriptor d) throws MibException;

    NotifyInfo getNotifyInfo(NotifyDescriptor d) throws MibException;

    List<NotifyDescriptor> enumNotifyHandle() throws MibException;
}
