/*
 * Bit-flag constants that can be OR-ed together. Each one is a distinct power of two, so NMS_EVENT
 * | NMS_BLOCKING gives 0x3. The reserved flags sit apart, starting at 0x1000.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsFlags {
	public final static int NMS_EVENT = 0x00000001;
	public final static int NMS_BLOCKING = 0x00000002;
	public final static int NMS_CREATE_EVENT = 0x00000004;
	public final static int NMS_NOTIFY_DATA = 0x00000008;
	public final static int NMS_ALLOCATE_BUFFER = 0x00000010;
	public final static int NMS_RESERVED1 = 0x00001000;
	public final static int NMS_RESERVED2 = 0x00002000;
}
