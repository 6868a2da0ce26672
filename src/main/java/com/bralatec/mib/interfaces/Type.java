package com.bralatec.mib.interfaces;

/**
 * The class Type represents all the possible data types supported by MIB agent.
 */
public class Type {

    /**
     * Group.
     */
    public static final byte MIB_TYPE_GROUP = 0x01;

    /**
     * Null-terminated String.
     */
    public static final byte MIB_STRING = 0x02;

    /**
     * Unsigned 8-bit integer.
     */
    public static final byte MIB_BYTE = 0x03;

    /**
     * Unsigned 16-bit integer.
     */
    public static final byte MIB_WORD = 0x04;

    /**
     * Unsigned 32-bit integer.
     */
    public static final byte MIB_DWORD = 0x05;

    /**
     * Unsigned 64-bit integer.
     */
    public static final byte MIB_DWORD64 = 0x06;

    /**
     * Signed 8-bit integer.
     */
    public static final byte MIB_SHORTINT = 0x07;

    /**
     * Signed 16-bit integer.
     */
    public static final byte MIB_INT = 0x08;

    /**
     * Signed 32-bit integer.
     */
    public static final byte MIB_LONGINT = 0x09;

    /**
     * Signed 64-bit integer.
     */
    public static final byte MIB_INT64 = 0x0a;

    /**
     * IEEE* 32-bit single-precision float number.
     */
    public static final byte MIB_FLOAT = 0x0B;

    /**
     * IEEE* 64-bit double-precision float number.
     */
    public static final byte MIB_DOUBLE = 0x0C;

    /**
     * Boolean.
     */
    public static final byte MIB_BOOLEAN = 0x0d;

    /**
     * 32-bit value representing the time only.
     */
    public static final byte MIB_TIME = 0x0e;

    /**
     * 32-bit value representing the date only.
     */
    public static final byte MIB_DATE = 0x0f;

    /**
     * 64-bit value representing date and time.
     */
    public static final byte MIB_DATETIME = 0x10;

    /**
     * Null-terminated String stored as MD5 hash.
     */
    public static final byte MIB_PASSWD = 0x11;

    /**
     * Null-terminated String represent 16-bit characters.
     */
    public static final byte MIB_WIDE_STRING = 0x12;

    /**
     * Non terminated raw data.
     */
    public static final byte MIB_OCTET_STRING = 0x13;

}
