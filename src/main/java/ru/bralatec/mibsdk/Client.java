/*
 * Declares typed reads and writes of named values, each given a MibDescriptor. It also lists the
 * entries under a path and renames, removes and creates values and groups. Every method may throw
 * MibException, and the date, time and date-time setters also declare InvalidArgException.
 */
package ru.bralatec.mibsdk;

import java.util.ArrayList;

public interface Client {
	
	//set
	public void setStringValue(String name, String value, MibDescriptor descr) throws MibException;
	/**
	 * Takes the string as raw bytes; getStringValueBytes is its read counterpart.
	 */
	public void setStringValueBytes(String name, byte[] value, MibDescriptor descr) throws MibException;

	/**
	 * The Java types differ from the names: byte values use short, word uses int, dword long,
	 * short char, int short and long int. The getters below return the same types.
	 */
	public void setByteValue(String name, short value, MibDescriptor descr) throws MibException;
	public void setWordValue(String name, int value, MibDescriptor descr) throws MibException;
	public void setDwordValue(String name, long value, MibDescriptor descr) throws MibException;
	public void setShortValue(String name, char value, MibDescriptor descr) throws MibException;
	public void setIntValue(String name, short value, MibDescriptor descr) throws MibException;
	public void setLongValue(String name, int value, MibDescriptor descr) throws MibException;
	public void setFloatValue(String name, float value, MibDescriptor descr) throws MibException;
	public void setDoubleValue(String name, double value, MibDescriptor descr) throws MibException;
	public void setInt64Value(String name, long value, MibDescriptor descr) throws MibException;
	public void setDword64Value(String name, long value, MibDescriptor descr) throws MibException;

	/**
	 * Date and time values are passed and returned as strings, and only these three setters also
	 * declare InvalidArgException.
	 */
	public void setDateValue(String name, String value, MibDescriptor descr) throws MibException, InvalidArgException;
	public void setTimeValue(String name, String value, MibDescriptor descr) throws MibException, InvalidArgException;
	public void setDateTimeValue(String name, String value, MibDescriptor descr) throws MibException, InvalidArgException;
	public void setPasswordValue(String name, String value, MibDescriptor descr) throws MibException;
	public void setBoolValue(String name, boolean value, MibDescriptor descr) throws MibException;
	/**
	 * size is given separately from the array; getCustomValue likewise takes the size to read.
	 */
	public void setCustomValue(String name, byte[] value, int size, MibDescriptor descr) throws MibException;

	//get
	public String getStringValue(String name, MibDescriptor descr) throws MibException;
	public byte[] getStringValueBytes(String name, MibDescriptor descr) throws MibException;

	public short getByteValue(String name, MibDescriptor descr) throws MibException;
	public int getWordValue(String name, MibDescriptor descr) throws MibException;
	public long getDwordValue(String name, MibDescriptor descr) throws MibException;
	public char getShortValue(String name, MibDescriptor descr) throws MibException;
	public short getIntValue(String name, MibDescriptor descr) throws MibException;
	public int getLongValue(String name, MibDescriptor descr) throws MibException;
	public float getFloatValue(String name, MibDescriptor descr) throws MibException;
	public double getDoubleValue(String name, MibDescriptor descr) throws MibException;

	public String getDateValue(String name, MibDescriptor descr) throws MibException;
	public String getTimeValue(String name, MibDescriptor descr) throws MibException;
	public String getDateTimeValue(String name, MibDescriptor descr) throws MibException;
	public String getPasswordValue(String name, MibDescriptor descr) throws MibException;
	public boolean getBoolValue(String name, MibDescriptor descr) throws MibException;
	public byte[] getCustomValue(String name, int size, MibDescriptor descr) throws MibException;

	public long getInt64Value(String name, MibDescriptor descr) throws MibException;
	public long getDword64Value(String name, MibDescriptor descr) throws MibException;

	/**
	 * Returns a raw ArrayList, so the element type is set by the implementation.
	 */
	public ArrayList getEntryList(String path) throws MibException;
	/**
	 * The flags argument is a plain int whose meaning the implementation defines; the one-argument
	 * form leaves it out.
	 */
	public ArrayList getEntryList(String path, int flags) throws MibException;

	/**
	 * Values and groups have separate rename and remove calls. removeValue and removeGroup take a
	 * path, and the renames take an old and a new name.
	 */
	public void renameValue(String oldName, String newName) throws MibException;
	public void removeValue(String path) throws MibException;
	public void createGroup(String path) throws MibException;
	public void removeGroup(String path) throws MibException;
	public void renameGroup(String oldName, String newName) throws MibException;
}
