package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;

/**
 * Adds the owning application's name, version and descriptor to ClassInfo.
 */
public interface ClassInfo2 extends ClassInfo {
	
	
	/**
	 * return application name
	 */
	String getAppName();
	
	/**
	 * returns application version
	 */
	String getAppVersion();
	
	ClassDescriptor getAppDescriptor();
}
