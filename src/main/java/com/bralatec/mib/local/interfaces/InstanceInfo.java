/*
 * Read-only view of an instance: its class descriptor, name, active state and home group.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;

public interface InstanceInfo
{
	ClassDescriptor getClassDesctiptor();
	
	String getInstanceName();
	
	boolean isActive();

	String getHomeGroup();
	
	void delete();
}
