/*
 * Like NotificationListener, but each callback also receives a long userData value, and the
 * listener has its own delete.
 */
package com.bralatec.mib.local.interfaces;

public interface SmartNotificationListener {

    public void delete();

    boolean onChanging(int actionId, String path, short valueType,
            String value, long userData);

    void onChange(int actionId, String path, short valueType,
            String value, long userData);
}
