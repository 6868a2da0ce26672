/*
 * Extends InstanceManager with its own init data, exposed through the InitInfo getters, and with
 * the internals that implementations share. These cover the parent LocalContainer, the agent
 * connector and the connected NetCommandSender, notification of sender-change listeners, the
 * watchdog and die handling. It also supplies factory methods for class and instance descriptors
 * and their info objects.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.AgentConnector;
import com.bralatec.mib.net.NetCommandSender;

public interface InstanceManagerExt extends InstanceManager, InitInfo {
	
	LocalContainer getParent();
	
	public void intInit(String name, String version, String group, long flags) throws MibException;

	void clearInit();
	
	void initClassVariables(String className, String classVersion, ClassDescriptor classDescriptor);
	/**
	 * These two setters fill the values that the InitInfo getters of this same object return.
	 */
	void initMainVariables(String appName, String appVersion, ClassDescriptor appDescriptor, String instanceName, String homeGroup, long flags);

	void initWatchDog();

	void closeWatchDog();
	
	void onDie();
	
	/**
	 * Redeclared from InitInfo, with the same signature.
	 */
	@Override
	long getInitFlags();
	
	void addRestored(Object obj);
	
	long getInstanceHandle() throws MibException;
	
	NetCommandSender checkConnected() throws MibException;

	AgentConnector getAgentConnector();

	void setAgentConnector(AgentConnector ac);

	void notifyChangeNetCommandSenderListeners(NetCommandSender netCommandSender);

	long getProcessId();

	ClassDescriptor createClassDescriptor(long classHandle);

	ClassInfo createClassInfo(String className, String classVersion, long instanceCount);

	InstanceDescriptor createInstanceDescriptor(ClassDescriptor classDescriptor, long handle);

	InstanceInfo createInstanceInfo(ClassDescriptor classDescriptor, String instanceName, boolean active, String homeGroup);

	/**
	 * Adds a withPrefix switch to the two-argument findClass of InstanceManager.
	 */
	ClassDescriptor findClass(String className, String classVersion, boolean withPrefix) throws MibException;
	
}
