/*
 * Read-only description of one class instance: its class descriptor, name, home group and active
 * flag, all taken from the constructor. toString shows them as name(group): active or not active.
 * Null name or group print as "null".
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.local.interfaces.InstanceInfo;

/**
 * Информация об экземпляре класса
 */
public class InstanceInfoImpl implements InstanceInfo {

	private final ClassDescriptor cd;
	private String name;
	private String group;
	private boolean isActive;

	public InstanceInfoImpl(final ClassDescriptor cd, final String name, final boolean active, final String group) {
		this.cd = cd;
		this.name = name;
		this.isActive = active;
		this.group = group;
	}

	@Override
	public String toString() {
		return new String(getInstanceName()+"("+getHomeGroup()+"): "+(isActive() ? "active" : "not active"));
	}

	@Override
	public ClassDescriptor getClassDesctiptor() {
		return cd;
	}

	@Override
	public String getInstanceName() {
		return name;
	}

	@Override
	public boolean isActive() {
		return isActive;
	}

	@Override
	public String getHomeGroup() {
		return group;
	}

	@Override
	public void delete() {
	}

}
