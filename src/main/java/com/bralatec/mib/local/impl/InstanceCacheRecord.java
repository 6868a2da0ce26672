package com.bralatec.mib.local.impl;

/**
 * Запись кэша об одном экземпляре
 */
class InstanceCacheRecord {

	/**
	 * Plain holder with no validation; fields are only set by the constructor.
	 */
	private long classHandle, instanceHandle, flags;
	private String instanceName, homeGroup;

	InstanceCacheRecord(final long ch, final long ih, final long fl, final String in, final String hg) {
		classHandle = ch;
		instanceHandle = ih;
		flags = fl;
		instanceName = in;
		homeGroup = hg;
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
