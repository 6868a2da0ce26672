/*
 * Adds and removes notification subscriptions on a native notification object. The plain and smart
 * bind calls take a sequence number, path, event mask, attribute filter and flags, and the smart
 * one also takes a timeout. Each unbind takes a sequence number, a notify handle and flags. Every
 * argument goes to native code unchanged. Unlike the other wrappers, finalize() here calls
 * delete() but not super.finalize().
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public class NmsNotification {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsNotification(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsNotification obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}
	
	@Override
	protected void finalize() {
		delete();
	}
	
	public void delete() {
		if (nativePtr != 0 && swigCMemOwn) {
			swigCMemOwn = false;
			JsdkRemoteJNI.delete_NmsNotification(nativePtr);
		}
		nativePtr = 0;
	}

	public void bindNotify(long sequenceNumber, String path, long eventMask, long attrFilter, long flags) throws MibException {
		JsdkRemoteJNI.NmsNotification_bindNotify(nativePtr, sequenceNumber, path, eventMask, attrFilter, flags);
	}

	public void unbindNotify(long sequenceNumber, long notifyHandle, long flags) throws MibException {
		JsdkRemoteJNI.NmsNotification_unbindNotify(nativePtr, sequenceNumber, notifyHandle, flags);
	}

	public void bindSmartNotify(long sequenceNumber, String path, long eventMask, long attrFilter, long flags, long timeout)
			throws MibException {
		JsdkRemoteJNI.NmsNotification_bindSmartNotify(nativePtr, sequenceNumber, path, eventMask, attrFilter, flags, timeout);
	}

	public void unbindSmartNotify(long sequenceNumber, long notifyHandle, long flags) throws MibException {
		// The smart subscription is removed through its own native entry rather than through
		// unbindNotify.
		JsdkRemoteJNI.NmsNotification_unbindSmartNotify(nativePtr, sequenceNumber, notifyHandle, flags);
	}
}
