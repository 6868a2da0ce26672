package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.impl.Reasonable;
import com.bralatec.mib.net.NetCommandSender;

/**
 * Internal side of LocalClient, used by the implementation classes.
 */
public interface LocalClientExt extends LocalClient {


	void setReasonable(Reasonable reasonable);

	NetCommandSender checkConnected() throws MibException;

	/**
	 * There are two ways to release an object handle; both take the raw handle.
	 */
	void removeObjectHandle(long handle) throws MibException;
	void removeOriginalObjectHandle(long handle) throws MibException;

	/**
	 * checkLock controls whether the lock is checked while the handle is resolved.
	 */
	long getObjectHandle(long idOffs, boolean checkLock) throws MibException;

	/**
	 * Same as getObject, but without the resurrection step.
	 */
	void getObjectWithoutResurrection(String sGroup, MibDescriptor id, long dbFlags) throws MibException;

	MibDescriptor createMibDescriptor();

	/**
	 * Reads or writes a value as raw bytes of nSize length.
	 */
	void setTypedValueBytes(String sName, byte[] value, MibDescriptor id, long idOffs, int nSize)
			throws MibException;

	byte[] getTypedValueBytes(String sName, MibDescriptor id, long idOffs, int nSize)
			throws MibException;

	ChangeNetCommandSenderListener getSenderListener();

}
