package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

/**
 * Message parts
 */
public class MessageParts
{
    private final com.bralatec.mib.local.interfaces.MessageParts impl;

    /**
     * Builds a new implementation for n parts with no parent container.
     */
    public MessageParts(int n)
    {
        impl = LocalImplFactory.createMessageParts(n, null);
    }

    protected MessageParts(com.bralatec.mib.local.interfaces.MessageParts impl) {
        this.impl = impl;
    }
    public void delete() {
        impl.delete();
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the string parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setStringPart(String val, long param_id)
    {
        impl.setStringPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the char parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setCharPart(char val, long param_id)
    {
        impl.setCharPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the unsigned byte parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setUint8Part(short val, long param_id)
    {
        impl.setUint8Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the byte parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setInt8Part(byte val, long param_id)
    {
        impl.setInt8Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the unsigned short parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setUint16Part(int val, long param_id)
    {
        impl.setUint16Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the short parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setInt16Part(short val, long param_id)
    {
        impl.setInt16Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the unsigned integer parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setUint32Part(long val, long param_id)
    {
        impl.setUint32Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the integer parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setInt32Part(int val, long param_id)
    {
        impl.setInt32Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the unsigned long parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setUint64Part(long val, long param_id)
    {
        impl.setUint64Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the long parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setInt64Part(long val, long param_id)
    {
        impl.setInt64Part(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the float parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setFloatPart(float val, long param_id)
    {
        impl.setFloatPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the double parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setDoublePart(double val, long param_id)
    {
        impl.setDoublePart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the bool parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setBoolPart(boolean val, long param_id)
    {
        impl.setBoolPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the byte string parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setByteStringPart(byte[] val, long param_id)
    {
        impl.setByteStringPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the enum parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setEnumPart(int val, long param_id)
    {
        impl.setEnumPart(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the char parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setCharPartBytes(byte[] val, long param_id)
    {
        impl.setCharPartBytes(val, param_id);
    }

    /**
     * Sets value for the specified Param_Attr_id in this message.
     * @param val A value to the octetstring parameter.
     * @param param_id The id of Param_Attr.
     */
    public void setOctetstringPart(byte[] val, long param_id)
    {
        impl.setOctetstringPart(val, param_id);
    }

    /**
     * Returns null for a null wrapper so callers can pass an absent message on.
     */
    public static com.bralatec.mib.local.interfaces.MessageParts getImpl(MessageParts mp) {
        return (mp == null) ? null : mp.impl;
    }
}
