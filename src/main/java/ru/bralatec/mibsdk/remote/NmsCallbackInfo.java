/*
 * Wraps one native callback record, addressed by nativePtr, and reads its return code, command id
 * and sub-records through JsdkRemoteJNI. delete() frees the native record only when this wrapper
 * owns it and then sets the address to zero, and finalize() calls delete() so garbage collection
 * frees it too. Getters called after delete() pass address zero to native code.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibDescriptor;

public class NmsCallbackInfo {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsCallbackInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsCallbackInfo obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}
	
	@Override
	protected void finalize() throws Throwable {
		delete();
		super.finalize();
	}
	
	public void delete() {
		// Clearing the ownership flag before the native delete means a second delete() or a later
		// finalize() skips the free, so the record is released at most once.
		if (nativePtr != 0 && swigCMemOwn) {
			swigCMemOwn = false;
			JsdkRemoteJNI.delete_NmsCallbackInfo(nativePtr);
		}
		nativePtr = 0;
	}

	public long getRetCode() {
		return JsdkRemoteJNI.NmsCallbackInfo_getRetCode(nativePtr);
	}

	public long getCommandId() {
		return JsdkRemoteJNI.NmsCallbackInfo_getCommandId(nativePtr);
	}

	public MibDescriptor getOverlapped() {
		// The descriptor is built with ownership false, so it never frees the native data it
		// refers to.
		return new MibDescriptor(JsdkRemoteJNI.NmsCallbackInfo_getOverlapped(nativePtr), false, 0);
	}

	public NmsCallbackGetValueInfo getGetValueInfo() {
		long cPtr = JsdkRemoteJNI.NmsCallbackInfo_getGetValueInfo(nativePtr);
		// A zero address from native code yields null instead of a wrapper. A non-zero address
		// gets a wrapper that owns the sub-record and frees it.
		return (cPtr == 0) ? null : new NmsCallbackGetValueInfo(cPtr, true);
	}

	public NmsCallbackChangeStatusInfo getChangeStatusInfo() {
		long cPtr = JsdkRemoteJNI.NmsCallbackInfo_getChangeStatusInfo(nativePtr);
		return (cPtr == 0) ? null : new NmsCallbackChangeStatusInfo(cPtr, true);
	}
}
