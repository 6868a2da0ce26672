/*
 * Package-private cache entry for one instance: class and instance handles, flags, name and home
 * group. All five are set once in the constructor and only read afterwards through the getters,
 * since there are no setters.
 */
package com.bralatec.mib.local.impl;

/**
 * Запись кэша об одном экземпляре
 */
class InstanceCacheRecord {

	private long classHandle, instanceHandle, flags;
	private String instanceName, homeGroup;

	InstanceCacheRecord(final long classHandle, final long instanceHandle, final long flags, final String instanceName, final String homeGroup) {
		this.classHandle = classHandle;
		this.instanceHandle = instanceHandle;
		this.flags = flags;
		this.instanceName = instanceName;
		this.homeGroup = homeGroup;
	}

	long getClassHandle() {
		return classHandle;
	}

	long getFlags() {
		return flags;
	}

	String getHomeGroup() {
		return homeGroup;
	}

	long getInstanceHandle() {
		return instanceHandle;
	}

	String getInstanceName() {
		return instanceName;
	}
}
