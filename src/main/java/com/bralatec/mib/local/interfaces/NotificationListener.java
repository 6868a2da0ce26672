/*
 * A callback pair for path value changes; each receives the action id, path, value type and the
 * value as text.
 */
package com.bralatec.mib.local.interfaces;

public interface NotificationListener {

    boolean onChanging(int actionId, String path, short valueType,
            String value);

    void onChange(int actionId, String path, short valueType,
            String value);
}
