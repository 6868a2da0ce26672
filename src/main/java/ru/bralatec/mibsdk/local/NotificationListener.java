package ru.bralatec.mibsdk.local;

/**
 * Default notification listener: accepts every change and ignores it.
 */
public class NotificationListener implements com.bralatec.mib.local.interfaces.NotificationListener
{
    /**
     * Accepts every pending change and ignores the applied one.
     */
    @Override public boolean onChanging(int event, String path, short type, String value) { return true; }
    @Override public void onChange(int event, String path, short type, String value) {}
};
