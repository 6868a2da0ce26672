/*
 * Declares path-addressed access to a MIB tree: typed setters and getters, which each take a
 * MibDescriptor alongside the path, plus calls to list entries and to rename, remove and create
 * values and groups. Every method reports failure through the checked MibException, so callers
 * handle errors the same way across all calls. Setters and getters come in matching pairs that use
 * the same Java type for the value.
 */
package com.bralatec.mib.interfaces;

import java.util.List;

public interface Client {
	
	/**
	 * String values come either as a String or in raw byte form through the Bytes variant, which
	 * has a matching getter.
	 */
	void   setStringValue      (String path, String value,                     MibDescriptor md) throws MibException;
	void   setStringValueBytes (String path, byte[] value,                     MibDescriptor md) throws MibException;
	/**
	 * The Java type of each pair is set by its signature, not by its name: byte values go as
	 * short, word values as int and dword values as long, and the getters return the same types.
	 */
	void   setByteValue        (String path, short value,                      MibDescriptor md) throws MibException;
	void   setWordValue        (String path, int value,                        MibDescriptor md) throws MibException;
	void   setDwordValue       (String path, long value,                       MibDescriptor md) throws MibException;
	/**
	 * Short values go as char, int values as short and long values as int; a change to one half of
	 * a pair has to be made in its getter or setter too.
	 */
	void   setShortValue       (String path, char value,                       MibDescriptor md) throws MibException;
	void   setIntValue         (String path, short value,                      MibDescriptor md) throws MibException;
	void   setLongValue        (String path, int value,                        MibDescriptor md) throws MibException;
	void   setFloatValue       (String path, float value,                      MibDescriptor md) throws MibException;
	void   setDoubleValue      (String path, double value,                     MibDescriptor md) throws MibException;
	/**
	 * Int64 and Dword64 values both travel as long, so only the method called tells them apart.
	 */
	void   setInt64Value       (String path, long value,                       MibDescriptor md) throws MibException;
	void   setDword64Value     (String path, long value,                       MibDescriptor md) throws MibException;
	/**
	 * Date, time, date-time and password values are all passed as String; these signatures impose
	 * no format.
	 */
	void   setDateValue        (String path, String value,                     MibDescriptor md) throws MibException;
	void   setTimeValue        (String path, String value,                     MibDescriptor md) throws MibException;
	void   setDateTimeValue    (String path, String value,                     MibDescriptor md) throws MibException;
	void   setPasswordValue    (String path, String value,                     MibDescriptor md) throws MibException;
	void   setBoolValue        (String path, boolean value,                    MibDescriptor md) throws MibException;
	/**
	 * Custom values are set as raw bytes together with a flags word, while getCustomValue takes a
	 * size instead of flags.
	 */
	void   setCustomValue      (String path, byte[] value, int flags,          MibDescriptor md) throws MibException;
	
	String   getStringValue      (String path,                                 MibDescriptor md) throws MibException;
	byte[]   getStringValueBytes (String path,                                 MibDescriptor md) throws MibException;
	short    getByteValue        (String path,                                 MibDescriptor md) throws MibException;
	int      getWordValue        (String path,                                 MibDescriptor md) throws MibException;
	long     getDwordValue       (String path,                                 MibDescriptor md) throws MibException;
	char     getShortValue       (String path,                                 MibDescriptor md) throws MibException;
	short    getIntValue         (String path,                                 MibDescriptor md) throws MibException;
	int      getLongValue        (String path,                                 MibDescriptor md) throws MibException;
	float    getFloatValue       (String path,                                 MibDescriptor md) throws MibException;
	double   getDoubleValue      (String path,                                 MibDescriptor md) throws MibException;
	String   getDateValue        (String path,                                 MibDescriptor md) throws MibException;
	String   getTimeValue        (String path,                                 MibDescriptor md) throws MibException;
	String   getDateTimeValue    (String path,                                 MibDescriptor md) throws MibException;
	String   getPasswordValue    (String path,                                 MibDescriptor md) throws MibException;
	boolean  getBoolValue        (String path,                                 MibDescriptor md) throws MibException;
	byte[]   getCustomValue      (String path, int size,                       MibDescriptor md) throws MibException;
	long     getInt64Value       (String path,                                 MibDescriptor md) throws MibException;
	long     getDword64Value     (String path,                                 MibDescriptor md) throws MibException;
	
	/**
	 * Entry listing, renaming, removal and the group calls take no MibDescriptor; the second
	 * getEntryList overload adds a long reason argument.
	 */
	List<Item> getEntryList        (String path) throws MibException;
	List<Item> getEntryList        (String path, long reason) throws MibException;
	
	void renameValue(String path, String newPath) throws MibException;
	void removeValue(String path) throws MibException;
	
	/**
	 * Groups have separate create, remove and rename calls, whereas values here have only rename
	 * and remove.
	 */
	void createGroup(String path) throws MibException;
	void removeGroup(String path) throws MibException;
	void renameGroup(String path, String newPath) throws MibException;
}
