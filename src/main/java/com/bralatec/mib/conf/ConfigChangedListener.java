/*
 * Callback contract through which Configuration reports each changed setting as its old and new
 * value.
 */
package com.bralatec.mib.conf;

public interface ConfigChangedListener {

	void onMaxQueuesChanged(int oldValue, int newValue);
	void onMaxQueueSizeChanged(int oldValue, int newValue);
	void onCutQueueSizeChanged(int oldValue, int newValue);
	void onStatIntervalChanged(int oldValue, int newValue);
	void onStatEnabledChanged(boolean oldValue, boolean newValue);
}
