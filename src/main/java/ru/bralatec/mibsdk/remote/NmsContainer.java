/*
 * Entry-point wrapper around a native container that hands out wrappers for the simple client,
 * instance manager, connection points, native client, decoding scheme, time service and
 * notifications. Each getter asks the native container for an address and wraps it with ownership
 * true. Every call therefore returns a new Java object, which frees its native counterpart on
 * delete() or finalization. instance() creates one shared container on first use.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public class NmsContainer {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsContainer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsContainer obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}
	
	@Override
	protected void finalize() throws Throwable {
		delete();
		super.finalize();
	}
	
	public void delete() {
		if (nativePtr != 0 && swigCMemOwn) {
			swigCMemOwn = false;
			JsdkRemoteJNI.delete_NmsContainer(nativePtr);
		}
		nativePtr = 0;
	}

	private static NmsContainer instance = null;
	public static NmsContainer instance() throws MibException {
		// The first call creates the native container through the private constructor, and later
		// calls return the same object. If creation throws MibException, instance stays null and
		// the next call tries again.
		if (instance == null)
			instance = new NmsContainer();
		return instance;
	}
	
	private NmsContainer() throws MibException {
		// The native container is allocated here and owned by this wrapper, so delete() or
		// finalization frees it.
		this(JsdkRemoteJNI.new_NmsContainer(), true);
	}

	public void release() {
		// release() neither clears nativePtr nor changes ownership, so a later delete() still
		// calls the native delete.
		JsdkRemoteJNI.NmsContainer_release(nativePtr);
	}

	public SimpleClient getSimpleClient() {
		return new SimpleClient(JsdkRemoteJNI.NmsContainer_getSimpleClient(nativePtr), true);
	}

	public NmsInstanceManager getInstanceManager() {
		return new NmsInstanceManager(JsdkRemoteJNI.NmsContainer_getInstanceManager(nativePtr), true);
	}

	public NmsConnectionPointContainer getConnectionPointContainer() {
		return new NmsConnectionPointContainer(JsdkRemoteJNI.NmsContainer_getConnectionPointContainer(nativePtr), true);
	}

	public ClientNative getClientNative() {
		return new ClientNative(JsdkRemoteJNI.NmsContainer_getClientNative(nativePtr), true);
	}

	public DecodingScheme getDecodingScheme() {
		return new DecodingScheme(JsdkRemoteJNI.NmsContainer_getDecodingScheme(nativePtr), true);
	}

	public NtpLite getNtpLite() {
		return new NtpLite(JsdkRemoteJNI.NmsContainer_getNtpLite(nativePtr), true);
	}

	public NmsNotification getNmsNotification() {
		return new NmsNotification(JsdkRemoteJNI.NmsContainer_getNmsNotification(nativePtr), true);
	}
}
