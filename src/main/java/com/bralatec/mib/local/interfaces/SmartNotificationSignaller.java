/*
 * Callbacks keyed by a numeric handle that carry the value as raw bytes instead of a String; only
 * onChanging returns a result.
 */
package com.bralatec.mib.local.interfaces;

public interface SmartNotificationSignaller {

    boolean onChanging(long handle, int actionId, String path, short valueType,
            byte[] value);

    void onChange(long handle, int actionId, String path, short valueType,
            byte[] value);
}
