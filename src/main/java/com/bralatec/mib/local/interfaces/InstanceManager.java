/*
 * Manages the connection and a registry of classes and instances. init, with an application name
 * and version and an optional home group and flags, opens the connection, and done closes it.
 * Classes are registered or found by name and version and described by ClassInfo. Instances are
 * created under a class descriptor and can be listed, inspected through InstanceInfo or deleted.
 * inDieProcess and onAgentDie handle the agent dying.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;

import java.util.List;

public interface InstanceManager {
//	 -- connection
	public void init(String appName, String appVersion) throws MibException;
	public void init(String appName, String appVersion, String homeGroup) throws MibException;
	public void init(String appName, String appVersion, String homeGroup, long initFlags) throws MibException;
	public void delete();
	public void done() throws MibException;
//	 -- class instances
	public ClassDescriptor registerClass(String className, String classVersion, long creatingFlags) throws MibException;
	public ClassDescriptor findClass(String className, String classVersion) throws MibException;
	public ClassInfo getClassInfo(ClassDescriptor cd) throws MibException;
    public List<ClassDescriptor> enumClass() throws MibException;
	
	public InstanceDescriptor newInstance(ClassDescriptor cd, String inst, String home, long creatingFlags) throws MibException;
	public void deleteInstance(InstanceDescriptor id)throws MibException;
	public InstanceInfo getInstanceInfo(InstanceDescriptor id)throws MibException;
	public List<InstanceDescriptor> enumInstance(ClassDescriptor cd)throws MibException;
	
	boolean inDieProcess();
	void onAgentDie();
}
