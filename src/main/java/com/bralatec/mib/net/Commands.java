/*
 * Holds the numeric command identifiers as short constants, one per operation name. They cover
 * sessions, values, groups, objects, notifications, flags and options, classes and instances,
 * trace messages, decoding schemes, tree access and keepalive. The class is final and has only
 * static constants.
 */
package com.bralatec.mib.net;

public final class Commands {

    /**
     * Numbering starts at 1; no command here uses 0.
     */
    public static final short ID_CONNECT = 1;
    public static final short ID_DISCONNECT = 2;
    public static final short ID_LOG = 3;
    public static final short ID_GET_VALUE = 4;
    public static final short ID_SET_VALUE = 5;
    public static final short ID_REMOVE_VALUE = 6;
    public static final short ID_GET_VALUE_NAME = 7;
    public static final short ID_CREATE_GROUP = 8;
    public static final short ID_REMOVE_GROUP = 9;
    public static final short ID_GET_GROUP_NAME = 10;
    public static final short ID_GET_OBJECT = 11;
    public static final short ID_FREE_OBJECT = 12;
    public static final short ID_SET_NOTIFY = 13;
    /**
     * ID_ON_CHANGE and ID_ON_CHANGING share names with the onChange and onChanging callbacks of
     * the notification listener interfaces.
     */
    public static final short ID_ON_CHANGE = 14;
    public static final short ID_ON_CHANGING = 15;
    public static final short ID_SET_FLAGS = 16;
    public static final short ID_GET_FLAGS = 17;
    public static final short ID_SET_EVENT_FILTER = 18;
    public static final short ID_GET_VALUE_NAME_EX = 19;
    public static final short ID_SET_OPTION = 20;
    public static final short ID_GET_OPTION = 21;
    public static final short ID_ECHO = 22;
    public static final short ID_REGISTER_CLASS = 23;
    public static final short ID_FIND_CLASS = 24;
    public static final short ID_GET_CLASS_INFO = 25;
    public static final short ID_ENUM_CLASS = 26;
    public static final short ID_NEW_INSTANCE = 27;
    public static final short ID_DELETE_INSTANCE = 28;
    public static final short ID_GET_INSTANCE_INFO = 29;
    public static final short ID_ENUM_INSTANCE = 30;
    /**
     * The numbering jumps from 31 to 34, so 32 and 33 have no constant.
     */
    public static final short ID_WRITE_MESSAGE_EX = 31;
    /**
     * ID_CONNECT2 has its own code, separate from ID_CONNECT, so the two are distinct commands and
     * not aliases.
     */
    public static final short ID_CONNECT2 = 34;
    public static final short ID_RENAME_VALUE = 35;
    public static final short ID_RENAME_GROUP = 36;
    public static final short ID_NEW_DECODING_SCHEME = 37;
    public static final short ID_SET_DEFAULT_DECODING_SCHEME_FOR_CLASS = 38;
    public static final short ID_SET_DEFAULT_DECODING_SCHEME_FOR_INSTANCE = 39;
    public static final short ID_WRITE_MESSAGE_USING_DECODING_SCHEME = 40;
    /**
     * A second gap leaves 41 to 49 unassigned, and binding commands resume at 50.
     */
    public static final short ID_BIND_NOTIFY = 50;
    public static final short ID_UNBIND_NOTIFY = 51;
    public static final short ID_NOTIFY_EXISTS = 52;
    public static final short ID_READ_TREE = 53;
    public static final short ID_WRITE_TREE = 54;
    /**
     * The last two codes, 55 and 56, cover keepalive and path setup.
     */
    public static final short ID_KEEPALIVE = 55;
    public static final short ID_INIT_V3_PATH = 56;

}
