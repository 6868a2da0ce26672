/*
 * Read-only view of a name, type code, size and byte data.
 */
package com.bralatec.mib.interfaces;

public interface Item {
	
	public String getName();
	public int getType();
	public int getSize();
	public byte[] getData();
}
