/*
 * Registers and unregisters Java listener objects with a native connection-point container. Each
 * listener type has one bind/unbind overload pair, and both members of a pair call the same
 * numbered native entry point (_SWIG_0 to _SWIG_6). Each call passes this container's address and
 * the listener's native address, which comes from that listener's static getCPtr. Java picks the
 * overload from the declared type of the argument at compile time, so that type decides which
 * native slot is used.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public class NmsConnectionPointContainer {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsConnectionPointContainer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsConnectionPointContainer obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}
	
	@Override
	protected void finalize() throws Throwable {
		delete();
		super.finalize();
	}
	
	public void delete() {
		// A container obtained from NmsContainer.getConnectionPointContainer is created owning, so
		// its delete() or finalization frees the native container.
		if (nativePtr != 0 && swigCMemOwn) {
			swigCMemOwn = false;
			JsdkRemoteJNI.delete_NmsConnectionPointContainer(nativePtr);
		}
		nativePtr = 0;
	}

	public void bind(SimpleClientListener event) throws MibException {
		// getCPtr is static but is called through the instance, so the listener's address, not its
		// dynamic type, is what reaches native code.
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_0(nativePtr, event.getCPtr(event));
	}

	public void unbind(SimpleClientListener event) throws MibException {
		// Unbinding uses the same _SWIG_0 entry number as binding. A listener must be removed
		// through the same overload type that was used to register it.
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_0(nativePtr, event.getCPtr(event));
	}

	public void bind(ClientNativeListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_1(nativePtr, event.getCPtr(event));
	}

	public void unbind(ClientNativeListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_1(nativePtr, event.getCPtr(event));
	}

	public void bind(NmsInstanceManagerListener event) throws MibException {
		// For this listener type, getCPtr returns 0 for a null argument and does not throw, so
		// native code receives address zero.
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_2(nativePtr, event.getCPtr(event));
	}

	public void unbind(NmsInstanceManagerListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_2(nativePtr, event.getCPtr(event));
	}

	public void bind(NewTraceListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_3(nativePtr, event.getCPtr(event));
	}

	public void unbind(NewTraceListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_3(nativePtr, event.getCPtr(event));
	}

	public void bind(DecodingSchemeListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_4(nativePtr, event.getCPtr(event));
	}

	public void unbind(DecodingSchemeListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_4(nativePtr, event.getCPtr(event));
	}

	public void bind(NtpLiteListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_5(nativePtr, event.getCPtr(event));
	}

	public void unbind(NtpLiteListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_5(nativePtr, event.getCPtr(event));
	}

	public void bind(NmsNotificationListener event) throws MibException {
		// Notification listeners use slot 6, the last of the seven overload pairs.
		JsdkRemoteJNI.NmsConnectionPointContainer_bind__SWIG_6(nativePtr, event.getCPtr(event));
	}

	public void unbind(NmsNotificationListener event) throws MibException {
		JsdkRemoteJNI.NmsConnectionPointContainer_unbind__SWIG_6(nativePtr, event.getCPtr(event));
	}
}
