/*
 * Flags-and-handle pair; every Client value getter and setter takes one.
 */
package com.bralatec.mib.interfaces;

public interface MibDescriptor {
	public void setFlags(long flags);
	public long getFlags();
	public void setHandle(long handle);
	public long getHandle();

}
