/*
 * Root object: init with an application name and version, then done and release. Its getters hand
 * out the components, from the local client and both instance managers to the traces, alive
 * requests, resurrection and smart notification.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;

public interface LocalContainer {
	void init(String appName, String appVersion) throws MibException;
	void release();
	void done();

	LocalClient getLocalClient();
	Trace getTrace();
	InstanceManager getInstanceManager();
	ConnectionPointContainer getConnectionPointContainer();
	InstanceManager2 getInstanceManager2();
	AliveRequest getAliveRequest();
	AdvancedTrace getAdvancedTrace();
	AdvancedTrace2 getAdvancedTrace2();
	Resurrection getResurrection();
	SmartNotification getSmartNotification();
	
}
