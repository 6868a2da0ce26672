/*
 * Pairs a long handle with an optional ClassDescriptor, which may be null.
 */
package com.bralatec.mib.interfaces;

public interface InstanceDescriptor {
	
	public ClassDescriptor getClassDescriptor();
	public long getHandle();
}
