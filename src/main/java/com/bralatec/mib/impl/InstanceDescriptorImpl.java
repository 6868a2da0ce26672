/*
 * Immutable pairing of a long handle with an optional ClassDescriptor, both fixed at construction
 * and returned unchanged by the getters.
 */
package com.bralatec.mib.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;

public class InstanceDescriptorImpl implements InstanceDescriptor {
	private final ClassDescriptor cd;
	private final long handle;
	
	/**
	 * This constructor leaves the class descriptor null, so getClassDescriptor returns null.
	 */
	public InstanceDescriptorImpl(long handle) {
		this(null, handle);
	}

	public InstanceDescriptorImpl(ClassDescriptor cd, long handle) {
		this.cd = cd;
		this.handle = handle;
	}

	@Override
	public ClassDescriptor getClassDescriptor() {
		return cd;
	}

	@Override
	public long getHandle() {
		return handle;
	}

}
