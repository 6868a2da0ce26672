/*
 * Mutable holder of a flags word and a handle; both start at 0 and the setters overwrite them
 * without checks.
 */
package com.bralatec.mib.impl;

import com.bralatec.mib.interfaces.MibDescriptor;

public class MibDescriptorImpl implements MibDescriptor {

	private long flags;
	private long handle;

	@Override
	public void setFlags(long flags) {
		this.flags = flags;
	}

	@Override
	public long getFlags() {
		return flags;
	}

	@Override
	public void setHandle(long handle) {
		this.handle = handle;
	}

	@Override
	public long getHandle() {
		return handle;
	}

}
