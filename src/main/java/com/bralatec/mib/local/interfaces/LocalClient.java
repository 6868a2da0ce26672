/*
 * Value accessors come in typed set/get pairs; each takes a path and a group MibDescriptor, and
 * most also take a flags word. Alongside them are structure operations that create, rename or
 * remove groups and values. There are also descriptor lookup, object fetch and free, notification
 * and event control, per-path flags, options keyed by an int id, and begin/end calls around a
 * group update.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.Client;
import com.bralatec.mib.interfaces.Item;
import com.bralatec.mib.interfaces.MibDescriptor;
import com.bralatec.mib.interfaces.MibException;

import java.util.List;

/**
 * Local MIB client: typed reads and writes of values addressed by path, or by a group descriptor.
 */
public interface LocalClient extends Client {
        void release();
        
        /**
         * Loads the configuration from the XML file at the given path, in the given mode.
         */
        void initV3Xml(String pathToXml, long mode) throws MibException;
        /**
         * String form of the value; setStringValueBytes and getStringValueBytes are the byte-array
         * counterparts.
         */
        void setStringValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException;
        String getStringValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * Password values have String and byte-array forms, and only the byte-array pair also has
         * an overload without flags.
         */
        void setPasswordValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException;
        String getPasswordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * Takes no group descriptor, unlike the value accessors, and returns a list of Item
         * objects for the path.
         */
        List<Item> getEntryList(String path, long flags) throws MibException;

        /**
         * Looks up a MibDescriptor by path; descriptors of this type are what the value accessors
         * accept as groupDescriptor.
         */
        MibDescriptor getMibDescriptor(String path, long flags) throws MibException;
        MibDescriptor getMibDescriptor(String path) throws MibException;

        /**
         * Returns nothing, so what it fetches is tied to the groupDescriptor passed in; freeObject
         * takes a descriptor of the same type.
         */
        void getObject(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        void getObject(String path, MibDescriptor groupDescriptor) throws MibException;

        void freeObject(MibDescriptor groupDescriptor) throws MibException;
        
        void setStringValueBytes(String path, byte[] value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * The Java types are one size wider than the names: short for Byte, int for Word and long
         * for Dword. For example, a Dword of 4294967295 fits in the long parameter, where an int
         * would overflow to -1.
         */
        void setByteValue(String path, short value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setWordValue(String path, int value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setDwordValue(String path, long value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * These take a char for Short, a short for Int and an int for Long. An int argument to
         * setIntValue therefore needs a (short) cast, and values outside -32768..32767 cannot be
         * passed to it.
         */
        void setShortValue(String path, char value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setIntValue(String path, short value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setLongValue(String path, int value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        void setFloatValue(String path, float value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setDoubleValue(String path, double value, MibDescriptor groupDescriptor, long flags) throws MibException;
 
        /**
         * Both 64-bit setters take a long, so only the method called tells the two types apart.
         */
        void setInt64Value(String path, long value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setDword64Value(String path, long value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * Date, time and date-time values are passed as Strings, not as Java date types.
         */
        void setDateValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setTimeValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException;
        void setDateTimeValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        void setPasswordValueBytes(String path, byte[] value, MibDescriptor groupDescriptor, long flags) throws MibException;
  
        void setPasswordValueBytes(String path, byte[] value, MibDescriptor groupDescriptor) throws MibException;
        
        void setBoolValue(String path, boolean value, MibDescriptor groupDescriptor, long flags) throws MibException;
        
  
        /**
         * The raw bytes come with an explicit int type code; getCustomValue reads a value back by
         * length instead of by type.
         */
        void setCustomValue(String path, byte[] value, int type, MibDescriptor groupDescriptor, long flags) throws MibException;
         
        byte[] getStringValueBytes(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * Getters return the same Java types their setters take; for example, getDwordValue gives
         * a long and getShortValue gives a char.
         */
        short getByteValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        int getWordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        long getDwordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        char getShortValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        short getIntValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        int getLongValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        float getFloatValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        double getDoubleValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;

        
        String getDateValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        String getTimeValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        String getDateTimeValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        byte[] getPasswordValueBytes(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        byte[] getPasswordValueBytes(String path, MibDescriptor groupDescriptor) throws MibException;
        
        boolean getBoolValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        /**
         * The caller supplies dwLength, so the expected size of the custom value must be known
         * before reading it.
         */
        byte[] getCustomValue(String path, int dwLength, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        long getInt64Value(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        long getDword64Value(String path, MibDescriptor groupDescriptor, long flags) throws MibException;
        
        /**
         * Renaming and removing a single value take only a path and flags, with no group
         * descriptor.
         */
        void renameValue(String path, String newName, long flags) throws MibException;

        void removeValue(String path, long flags) throws MibException;

        /**
         * Group structure calls mirror the value calls: create, remove and rename, each by path.
         */
        void createGroup(String path, long flags) throws MibException;
        void removeGroup(String path, long flags) throws MibException;
        void renameGroup(String path, String newName, long flags) throws MibException;
        /**
         * flags takes the BnfFlags bits.
         */
        void setNotify(String path, boolean isOn, long flags) throws MibException;
  
        /**
         * Takes raw bytes with no path or descriptor.
         */
        void sendNotify(byte[] bytes) throws MibException;
        
        //  flags
        void setEventFilter(int eventFilter) throws MibException;
        /**
         * For the given path, isOn decides whether the flag bits are set or cleared. getFlags
         * returns them as an int, with or without an extra flags argument.
         */
        void setFlags(String path, long flags, boolean isOn) throws MibException;
        int getFlags(String path, long flags) throws MibException;
        int getFlags(String path) throws MibException;
        
        /**
         * Options are keyed by an int id and carried as bytes; getOption declares no MibException,
         * unlike setOption.
         */
        void setOption(int optionId, byte[] value) throws MibException;
        byte[] getOption(int optionId);
        
        // group updating
        void beginGroupUpdate(String path, long flags);
        /**
         * Begin and end take the path of the group being updated, and none of the four
         * group-update methods declares MibException.
         */
        void beginGroupUpdate(String path);
        void endGroupUpdate(String path, long flags);
        void endGroupUpdate(String path);
}
