/*
 * Wraps either a plain or a smart notification listener and reformats each value before forwarding
 * it, leaving event, path, type and user data unchanged.
 */
package ru.bralatec.mibsdk.local;

import ru.bralatec.mibsdk.MibType;

class NotificationListenerAdapter implements com.bralatec.mib.local.interfaces.NotificationListener, com.bralatec.mib.local.interfaces.SmartNotificationListener {
    /**
     * Exactly one of nl and snl is set, depending on the constructor used; each instance serves
     * only the interface of the listener it was built with.
     */
    private final com.bralatec.mib.local.interfaces.NotificationListener nl;
    private final com.bralatec.mib.local.interfaces.SmartNotificationListener snl;

    public NotificationListenerAdapter(com.bralatec.mib.local.interfaces.NotificationListener nl) {
        this.nl = nl; snl = null;}
    public NotificationListenerAdapter(com.bralatec.mib.local.interfaces.SmartNotificationListener snl) {
        nl = null; this.snl = snl;}

    // Formats a non-empty value according to its type code
    private String adaptValue(short type, String value) {
        // Null and empty values pass unchanged. Type 0, string and password values are quoted, so
        // abc becomes "abc"; a date value gets one trailing space; other types are returned as is.
        if (value == null || value.equals("")) return value;
        switch (type) {
            case 0:
            case MibType.MIB_STRING:
            case MibType.MIB_PASSWD:
                return "\"" + value + "\"";
            case MibType.MIB_DATE:
                // Dates get one trailing space.
                return value + " ";
        }
        return value;
    }
    @Override public boolean onChanging(int event, String path, short type, String value) {
        return nl.onChanging(event, path, type, adaptValue(type, value));
    }
    @Override public void onChange(int event, String path, short type, String value) {
        nl.onChange(event, path, type, adaptValue(type, value));
    }
    @Override public void delete() {
        snl.delete();
    }
    @Override public boolean onChanging(int event, String path, short type, String value, long userData) {
        return snl.onChanging(event, path, type, adaptValue(type, value), userData);
    }
    @Override public void onChange(int event, String path, short type, String value, long userData) {
        snl.onChange(event, path, type, adaptValue(type, value), userData);
    }
}
