package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.Client;
import com.bralatec.mib.interfaces.Item;
import com.bralatec.mib.interfaces.MibDescriptor;
import com.bralatec.mib.interfaces.MibException;

import java.util.List;

/**
 * Local MIB client: typed reads and writes of values in groups addressed by descriptor and offset.
 */
public interface LocalClient extends Client {
        void release();
        
        /**
         * Loads the configuration from XML together with the given database file value.
         */
        void initV3Xml(String xml, long dbFile) throws MibException;
        void setStringValue(String sGroup, String val, MibDescriptor id, long idOfs) throws MibException;
        String getStringValue(String sGroup, MibDescriptor id, long idOfs) throws MibException;
        
        void setPasswordValue(String sGroup, String val, MibDescriptor id, long idOfs) throws MibException;
        String getPasswordValue(String sGroup, MibDescriptor id, long idOfs) throws MibException;
        
        List<Item> getEntryList(String sGroup, long flags) throws MibException;

        MibDescriptor getMibDescriptor(String strPath, long flags) throws MibException;
        MibDescriptor getMibDescriptor(String strPath) throws MibException;

        /**
         * Loads the object for the group into the descriptor; freeObject releases it.
         */
        void getObject(String sGroup, MibDescriptor id, long dbFlags) throws MibException;
        void getObject(String sGroup, MibDescriptor id) throws MibException;

        void freeObject(MibDescriptor id) throws MibException;
        
        void setStringValueBytes(String strName, byte[] val, MibDescriptor id, long idOfs) throws MibException;
        
        /**
         * Java widths differ from the names. The byte value travels as a short, word as an int and
         * dword as a long, so unsigned ranges fit.
         */
        void setByteValue(String strName, short val, MibDescriptor id, long idOfs) throws MibException;
        void setWordValue(String strName, int val, MibDescriptor id, long idOfs) throws MibException;
        void setDwordValue(String strName, long val, MibDescriptor id, long idOfs) throws MibException;
        
        /**
         * The names do not match Java types here either. Short is a char, int is a short and long
         * is an int.
         */
        void setShortValue(String strName, char val, MibDescriptor id, long idOfs) throws MibException;
        void setIntValue(String strName, short val, MibDescriptor id, long idOfs) throws MibException;
        void setLongValue(String strName, int val, MibDescriptor id, long idOfs) throws MibException;
        
        void setFloatValue(String strName, float val, MibDescriptor id, long idOfs) throws MibException;
        void setDoubleValue(String strName, double val, MibDescriptor id, long idOfs) throws MibException;
 
        /**
         * Int64 and Dword64 both use a Java long, so for Dword64 values above Long.MAX_VALUE read
         * back as negative.
         */
        void setInt64Value(String strName, long val, MibDescriptor id, long idOfs) throws MibException;
        void setDword64Value(String strName, long val, MibDescriptor id, long idOfs) throws MibException;
        
        void setDateValue(String strName, String val, MibDescriptor id, long idOfs) throws MibException;
        void setTimeValue(String strName, String val, MibDescriptor id, long idOfs) throws MibException;
        void setDateTimeValue(String strName, String val, MibDescriptor id, long idOfs) throws MibException;
        
        void setPasswordValueBytes(String strName, byte[] val, MibDescriptor id, long idOfs) throws MibException;
  
        void setPasswordValueBytes(String strName, byte[] val, MibDescriptor id) throws MibException;
        
        void setBoolValue(String strName, boolean val, MibDescriptor id, long idOfs) throws MibException;
        
  
        /**
         * Writes raw custom bytes; hGroup is passed along unchanged.
         */
        void setCustomValue(String strName, byte[] val, int hGroup, MibDescriptor id, long idOfs) throws MibException;
         
        byte[] getStringValueBytes(String strName, MibDescriptor id, long idOfs) throws MibException;
        
        short getByteValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        int getWordValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        long getDwordValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        
        char getShortValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        short getIntValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        int getLongValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        
        float getFloatValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        double getDoubleValue(String strName, MibDescriptor id, long idOfs) throws MibException;

        
        String getDateValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        String getTimeValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        String getDateTimeValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        
        byte[] getPasswordValueBytes(String strName, MibDescriptor id, long idOfs) throws MibException;
        byte[] getPasswordValueBytes(String strName, MibDescriptor id) throws MibException;
        
        boolean getBoolValue(String strName, MibDescriptor id, long idOfs) throws MibException;
        /**
         * dwLength gives how many bytes to read back.
         */
        byte[] getCustomValue(String strName, int dwLength, MibDescriptor id, long idOfs) throws MibException;
        
        long getInt64Value(String strName, MibDescriptor id, long idOfs) throws MibException;
        long getDword64Value(String strName, MibDescriptor id, long idOfs) throws MibException;
        
        void renameValue(String strName, String newName, long idOfs) throws MibException;

        void removeValue(String strName, long idOfs) throws MibException;

        void createGroup(String strName, long idOfs) throws MibException;
        void removeGroup(String strName, long idOfs) throws MibException;
        void renameGroup(String strPath, String sNewName, long idOfs) throws MibException;
        /**
         * dwBnfFlags takes the BnfFlags bits.
         */
        void setNotify(String strPath, boolean isOn, long dwBnfFlags) throws MibException;
  
        void sendNotify(byte[] bytes) throws MibException;
        
        //  flags
        void setEventFilter(int eventFilter) throws MibException;
        void setFlags(String strName, long flags, boolean isOn) throws MibException;
        int getFlags(String strName, long flags) throws MibException;
        int getFlags(String strName) throws MibException;
        
        /**
         * getOption does not declare MibException, unlike setOption.
         */
        void setOption(int optionId, byte[] value) throws MibException;
        byte[] getOption(int optionId);
        
        // group updating
        void beginGroupUpdate(String groupName, long idOffs);
        void beginGroupUpdate(String groupName);
        void endGroupUpdate(String groupName, long idOffs);
        void endGroupUpdate(String groupName);
}
