/*
 * Fills a typed message buffer field by field: each setter writes one value at a byte offset, and
 * getRawData returns a span of the buffer given an offset and length. Java has no unsigned
 * primitives, so unsigned widths are passed in the next wider type: uint8 in a short, uint16 in an
 * int and uint32 in a long. uint64 shares long with int64.
 */
package com.bralatec.mib.local.interfaces;

public interface MessageParts {

    void delete();

    void setStringPart(String value, long offset);

    void setCharPart(char value, long offset);

    void setUint8Part(short value, long offset);

    void setInt8Part(byte value, long offset);

    void setUint16Part(int value, long offset);

    void setInt16Part(short value, long offset);

    void setUint32Part(long value, long offset);

    void setInt32Part(int value, long offset);

    void setUint64Part(long value, long offset);

    void setInt64Part(long value, long offset);

    void setFloatPart(float value, long offset);

    void setDoublePart(double value, long offset);

    void setBoolPart(boolean value, long offset);

    void setByteStringPart(byte[] value, long offset);

    void setEnumPart(int value, long offset);

    void setCharPartBytes(byte[] value, long offset);

    void setOctetstringPart(byte[] value, long offset);

    byte[] getRawData(long offset, long length);

    long getMessageArchitecture();
}
