/*
 * Java listener backed by a native object that can call back into Java overrides. The public
 * constructor creates the native object and then connects this Java object to it. The base
 * callback methods check each descriptor against the listener's native address and then forward to
 * the native implementation. Ownership of the native object can be moved between the Java and
 * native sides, and delete() frees it only while Java owns it.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;

public class NmsInstanceManagerListener {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsInstanceManagerListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsInstanceManagerListener obj) {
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
			JsdkRemoteJNI.delete_NmsInstanceManagerListener(nativePtr);
		}
		nativePtr = 0;
	}

	protected void swigDirectorDisconnect() {
		// Clearing ownership before delete() means the native object is not freed here. Only the
		// Java side drops its address.
		swigCMemOwn = false;
		delete();
	}
	
	public void swigReleaseOwnership() {
		// After this call, delete() and finalize() no longer free the native object, and native
		// code is told about the change through change_ownership with false.
		swigCMemOwn = false;
		JsdkRemoteJNI.NmsInstanceManagerListener_change_ownership(this, nativePtr, false);
	}

	public void swigTakeOwnership() {
		// This is the reverse of release: Java takes ownership again, so a later delete() frees
		// the native object.
		swigCMemOwn = true;
		JsdkRemoteJNI.NmsInstanceManagerListener_change_ownership(this, nativePtr, true);
	}

	public void onNewClass(ClassDescriptor handle) {
        // A subclass can override these handlers. The base versions check the descriptor against
        // this listener's address and then call the native handler.
        ClassDescriptor.checkNmsAndMorphIfNeed(handle, nativePtr);
		JsdkRemoteJNI.NmsInstanceManagerListener_onNewClass(nativePtr, handle.getPointer(handle));
	}

	public void onNewInstance(InstanceDescriptor handle) {
        InstanceDescriptor.checkNmsAndMorphIfNeed(handle, nativePtr);
		JsdkRemoteJNI.NmsInstanceManagerListener_onNewInstance(nativePtr, handle.getPointer(handle));
	}

	public void onActivatedInstance(InstanceDescriptor handle) {
        InstanceDescriptor.checkNmsAndMorphIfNeed(handle, nativePtr);
		JsdkRemoteJNI.NmsInstanceManagerListener_onActivatedInstance(nativePtr, handle.getPointer(handle));
	}

	public void onDeactivatedInstance(InstanceDescriptor handle) {
        InstanceDescriptor.checkNmsAndMorphIfNeed(handle, nativePtr);
		JsdkRemoteJNI.NmsInstanceManagerListener_onDeactivatedInstance(nativePtr, handle.getPointer(handle));
	}

	public void onSetInstanceState(InstanceDescriptor handle) {
        InstanceDescriptor.checkNmsAndMorphIfNeed(handle, nativePtr);
		JsdkRemoteJNI.NmsInstanceManagerListener_onSetInstanceState(nativePtr, handle.getPointer(handle));
	}

	public void onFiniLogin() {
		// No descriptor is involved, so there is no check step before the native call.
		JsdkRemoteJNI.NmsInstanceManagerListener_onFiniLogin(nativePtr);
	}

	public NmsInstanceManagerListener() {
		this(JsdkRemoteJNI.new_NmsInstanceManagerListener(), true);
		// Connecting must follow this(...) because it passes the stored address and ownership
		// flag, and passing this gives native code a reference back to the Java object.
		JsdkRemoteJNI.NmsInstanceManagerListener_director_connect(this, nativePtr, swigCMemOwn, true);
	}

}
