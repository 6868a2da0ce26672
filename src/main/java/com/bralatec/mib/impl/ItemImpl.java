package com.bralatec.mib.impl;

import com.bralatec.mib.interfaces.Item;

/**
 * Holds one entry as given: the size is the agent's figure and the data may be null.
 */
public class ItemImpl implements Item {
	private final String name;
	private final int type;
	/**
	 * The size is kept as given and is never checked against the length of data.
	 */
	private final int size;
	private final byte[] data;

	/**
	 * Entries made this way return null from getData.
	 */
	public ItemImpl(String name, int type, int size) {
		this(name, type, size, null);
	}

	public ItemImpl(String name, int type, int size, byte[] data) {
		this.name = name;
		this.type = type;
		this.size = size;
		this.data = data;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public byte[] getData() {
		return data;
	}
}
