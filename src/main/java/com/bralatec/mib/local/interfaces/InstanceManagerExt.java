package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.AgentConnector;
import com.bralatec.mib.net.NetCommandSender;

/**
 * Internal side of InstanceManager. It holds the connection, the watchdog and the factories for
 * descriptors.
 */
public interface InstanceManagerExt extends InstanceManager, InitInfo {
	
	LocalContainer getParent();
	
	/**
	 * Does the connection work behind the public init overloads.
	 */
	public void intInit(String agentAddr, String clientId, String password, long initFlags) throws MibException;

	void clearInit();
	
	void initClassVariables(String app, String className, ClassDescriptor mainDescr);
	void initMainVariables(String app, String className, ClassDescriptor mainDescr, String inst, String home, long initFlags);

	/**
	 * initWatchDog and closeWatchDog come as a pair around the connected period.
	 */
	void initWatchDog();

	void closeWatchDog();
	
	void onDie();
	
	@Override
	long getInitFlags();
	
	void addRestored(Object classDescr);
	
	long getInstanceHandle() throws MibException;
	
	/**
	 * Returns the current sender if connected and throws MibException otherwise.
	 */
	NetCommandSender checkConnected() throws MibException;

	AgentConnector getAgentConnector();

	void setAgentConnector(AgentConnector defaultAgentConnector);

	/**
	 * Passes a new sender to the registered ChangeNetCommandSenderListener objects.
	 */
	void notifyChangeNetCommandSenderListeners(NetCommandSender netCommandSender);

	long getProcessId();

	ClassDescriptor createClassDescriptor(long classHandle);

	ClassInfo createClassInfo(String name, String version, long classHandle);

	InstanceDescriptor createInstanceDescriptor(ClassDescriptor classDescr, long instHandle);

	InstanceInfo createInstanceInfo(ClassDescriptor classDescr, String instanceName, boolean active, String homeGroup);

	ClassDescriptor findClass(String appName, String className, boolean isMain) throws MibException;
	
}
