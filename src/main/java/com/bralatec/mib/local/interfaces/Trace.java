/*
 * Writes trace messages for an instance at a given level, in one of four forms: a string, raw
 * bytes, a MessageParts buffer, or raw data with explicit lengths. It extends
 * ChangeNetCommandSenderListener, so a Trace can be registered with a NetCommandSenderObserver.
 * Every write can fail with MibException.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;

public interface Trace extends ChangeNetCommandSenderListener {

    /**
     * The data ids DID_STRING through DID_STD_PARAM_WITH_LEN_XOR take the consecutive short values
     * 1 to 5.
     */
    public static final short DID_STRING = 1;
    public static final short DID_STD_PARAM = 2;
    public static final short DID_STD_PARAM_WITH_LEN = 3;
    public static final short DID_STD_PARAM_XOR = 4;
    public static final short DID_STD_PARAM_WITH_LEN_XOR = 5;

    void release();

    void writeMessageString(InstanceDescriptor desc, int level, String msg) throws MibException;

    void writeMessageBytes(InstanceDescriptor desc, int level, byte[] msg) throws MibException;

    void writeMessage(InstanceDescriptor desc, int level, long type,
            MessageParts parts, long offset) throws MibException;

    /**
     * This overload is the previous writeMessage without the offset argument.
     */
    void writeMessage(InstanceDescriptor desc, int level, long type,
            MessageParts parts) throws MibException;

    void writeMessageEx(InstanceDescriptor desc, int level, long type,
            byte[] rawData, long dataLen, long extLen, long offset) throws MibException;

    /**
     * Each shorter writeMessageEx overload drops trailing arguments in turn: first offset, then
     * extLen, then dataLen.
     */
    void writeMessageEx(InstanceDescriptor desc, int level, long type,
            byte[] rawData, long dataLen, long extLen) throws MibException;

    void writeMessageEx(InstanceDescriptor desc, int level, long type,
            byte[] rawData, long dataLen) throws MibException;

    void writeMessageEx(InstanceDescriptor desc, int level, long type,
            byte[] rawData) throws MibException;
}
