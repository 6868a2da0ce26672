/*
 * Immutable ClassDescriptor that holds one long handle, set at construction and returned
 * unchanged.
 */
package com.bralatec.mib.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;

public class ClassDescriptorImpl implements ClassDescriptor {
	private final long handle;

	public ClassDescriptorImpl(long handle) {
		this.handle = handle;
	}

	@Override
	public long getHandle() {
		return handle;
	}
}
