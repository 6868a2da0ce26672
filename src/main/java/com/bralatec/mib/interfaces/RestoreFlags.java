/*
 * Restore options are bits that can be OR-ed together; MIB_RESTORE_DISABLED is 0, which means no
 * bit is set.
 */
package com.bralatec.mib.interfaces;

public class RestoreFlags {
	public final static int MIB_RESTORE_DISABLED = 0x0000;
	public final static int MIB_RESTORE_GET_OBJECT = 0x0001;
	public final static int MIB_RESTORE_NOTIFY = 0x0002;
	public final static int MIB_RESTORE_EVENT_FILTER = 0x0004;
	public final static int MIB_RESTORE_SOURCE = 0x0008;
	public final static int MIB_RESTORE_SMART_NOTIFY = 0x0020;
}
