/*
 * Read-only view of a class: its name, version and instance count, plus delete.
 */
package com.bralatec.mib.local.interfaces;

public interface ClassInfo
{
	String getClassName();
	
	String getClassVersion();
	
	long getInstanceCount();

	void delete();
}
