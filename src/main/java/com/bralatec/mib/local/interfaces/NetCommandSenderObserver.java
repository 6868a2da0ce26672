/*
 * Lets callers register and remove ChangeNetCommandSenderListener callbacks, and reports a home
 * group name.
 */
package com.bralatec.mib.local.interfaces;

public interface NetCommandSenderObserver {

    String getHomeGroup();

    void addChangeNetCommandSenderListener(ChangeNetCommandSenderListener listener);

    void removeChangeNetCommandSenderListener(ChangeNetCommandSenderListener listener);
}
