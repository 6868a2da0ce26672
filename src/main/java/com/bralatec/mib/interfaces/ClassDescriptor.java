/*
 * Interface with a single getter for a long handle; ClassDescriptorImpl stores that handle.
 */
package com.bralatec.mib.interfaces;

public interface ClassDescriptor {
	public long getHandle();
}
