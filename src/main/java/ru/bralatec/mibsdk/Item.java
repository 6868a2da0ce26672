/*
 * Holds one item implementation, set once, and forwards name, type, size and data reads to it. The
 * name-based constructors create it through ImplFactory and pass null as the second factory
 * argument; the three-argument form also passes null as the value.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.ImplFactory;

public class Item {
	
	private final com.bralatec.mib.interfaces.Item impl;
	
	public Item(com.bralatec.mib.interfaces.Item i) {
		impl = i;
	}
	
	public Item (String name, int type, int size) {
		this(name, type, size, null);
	}
	
	public Item(String name, int type, int size, byte[] value) {
		this(ImplFactory.createItem(name, null, type, size, value));
	}
	public String getName() {
		return impl.getName();
	}
	
	public int getType() {
		return impl.getType();
	}
	
	public int getSize() {
		return impl.getSize();
	}
	
	public byte[] getData() {
		return impl.getData();
	}
	
	@Override
	public String toString() {
		return "name: " +getName() + "; type = " + getType() + "; size = "+ getSize() +";";
	}
}
