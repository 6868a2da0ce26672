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
	 * With checkDead true, the handle of an object that died still resolves.
	 */
	long getObjectHandle(long handle, boolean checkDead) throws MibException;

	/**
	 * Same as getObject, but without the resurrection step.
	 */
	void getObjectWithoutResurrection(String mibPath, MibDescriptor groupDescriptor, long flags) throws MibException;

	MibDescriptor createMibDescriptor();

	/**
	 * Reads or writes a value of the given type as raw bytes.
	 */
	void setTypedValueBytes(String path, byte[] value, MibDescriptor groupDescriptor, long flags, int type)
			throws MibException;

	byte[] getTypedValueBytes(String path, MibDescriptor groupDescriptor, long flags, int type)
			throws MibException;

	ChangeNetCommandSenderListener getSenderListener();

}
