/*
 * Read access to the result of an initialisation: application, class and instance names with their
 * descriptors, the home group and the init flags.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;

public interface InitInfo {
	String getAppName();
	String getAppVersion();
	ClassDescriptor getAppDescriptor();
	String getClassName();
	String getClassVersion();
	ClassDescriptor getClassDescriptor();
	String getInstanceName();
	InstanceDescriptor getInstanceDescriptor();
	String getHomeGroup();
	long getInitFlags();

}
