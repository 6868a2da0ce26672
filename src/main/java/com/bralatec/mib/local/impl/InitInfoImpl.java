/*
 * Holds a fixed record of one connection: application, class and instance names and versions, the
 * home group, init flags and descriptors. The constructor builds the descriptors from raw handles.
 * The application and class descriptors come from their own handles, and the instance descriptor
 * from the class descriptor plus the instance handle. When isProxy is set, each descriptor is
 * wrapped by ImplFactory.createProxy with the given Options. The getters return the stored values,
 * and toString prints the text fields one per line.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.impl.ClassDescriptorImpl;
import com.bralatec.mib.impl.InstanceDescriptorImpl;
import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.local.interfaces.InitInfo;
import com.bralatec.mib.utils.Options;

/**
 * Информация о текущем подключении
 */
public class InitInfoImpl implements InitInfo {

	private final String appName;
	private final String className;
	private final String appVersion;
	private final String classVersion;
	private final ClassDescriptor appDescriptor;
	private final ClassDescriptor classDescriptor;
	private final InstanceDescriptor instanceDescriptor;
	private final String instanceName;
	private final String homeGroup;
	private final long initFlags;

	public InitInfoImpl(final String appName, final String appVersion, final long appHandle,
			final String className, final String classVersion, final long classHandle,
			final String instanceName, final long instanceHandle, final String homeGroup,
			final long initFlags, final boolean isProxy, final Options o) {
		this.appName = appName;
		this.appVersion = appVersion;
		this.initFlags = initFlags;
		// The Options argument is used only when isProxy is true; otherwise each descriptor is a
		// plain ClassDescriptorImpl or InstanceDescriptorImpl.
		this.appDescriptor = (isProxy ? (ClassDescriptor) ImplFactory.createProxy(new ClassDescriptorImpl(appHandle),
				o, ClassDescriptor.class) : new ClassDescriptorImpl(appHandle));
		this.className = className;
		this.classVersion = classVersion;
		this.classDescriptor = (isProxy ? (ClassDescriptor) ImplFactory.createProxy(new ClassDescriptorImpl(classHandle),
				o, ClassDescriptor.class) : new ClassDescriptorImpl(classHandle));
		this.instanceName = instanceName;
		// This reads the classDescriptor field assigned above, so the order of assignments
		// matters. With isProxy the instance descriptor is built on the proxied class descriptor,
		// not a raw one.
		this.instanceDescriptor = (isProxy ? (InstanceDescriptor) ImplFactory.createProxy(
				new InstanceDescriptorImpl(classDescriptor, instanceHandle), o, InstanceDescriptor.class)
				: new InstanceDescriptorImpl(classDescriptor, instanceHandle));
		this.homeGroup = homeGroup;
	}

	@Override
	public String toString() {
		// The descriptors are not printed, and null fields show as "null" through string
		// concatenation.
		return "Application name: " + getAppName() + "\n"
			+ "Application version: " + getAppVersion() + "\n"
			+ "Class name: " + getClassName() + "\n"
			+ "Class version: " + getClassVersion() + "\n"
			+ "Instance name: " + getInstanceName() + "\n"
			+ "Home group: " + getHomeGroup() + "\n"
			+ "Init flags: " + String.valueOf(getInitFlags()) + "\n";
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public String getAppVersion() {
		return appVersion;
	}

	@Override
	public ClassDescriptor getAppDescriptor() {
		return appDescriptor;
	}

	@Override
	public String getClassName() {
		return className;
	}

	@Override
	public String getClassVersion() {
		return classVersion;
	}

	@Override
	public ClassDescriptor getClassDescriptor() {
		return classDescriptor;
	}

	@Override
	public String getInstanceName() {
		return instanceName;
	}

	@Override
	public InstanceDescriptor getInstanceDescriptor() {
		return instanceDescriptor;
	}

	@Override
	public String getHomeGroup() {
		return homeGroup;
	}

	@Override
	public long getInitFlags() {
		return initFlags;
	}
}
