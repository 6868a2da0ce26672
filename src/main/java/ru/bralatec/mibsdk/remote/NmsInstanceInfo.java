/*
 * Wraps a native instance-information record and exposes its name plus its class and instance
 * descriptors, all read by address through JsdkRemoteJNI. The descriptors are created non-owning.
 * The record itself is freed by delete() or finalize() only when this wrapper owns it.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;

public class NmsInstanceInfo {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsInstanceInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsInstanceInfo obj) {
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
			JsdkRemoteJNI.delete_NmsInstanceInfo(nativePtr);
		}
		nativePtr = 0;
	}

	public String getName() {
		return JsdkRemoteJNI.NmsInstanceInfo_getName(nativePtr);
	}

	public ClassDescriptor getClassDescriptor() {
		return new ClassDescriptor(JsdkRemoteJNI.NmsInstanceInfo_getClassDescriptor(nativePtr), false, 0);
	}

	public InstanceDescriptor getInstanceDescriptor() {
		// Like the class descriptor above, this descriptor is created with ownership false and
		// frees nothing when discarded.
		return new InstanceDescriptor(JsdkRemoteJNI.NmsInstanceInfo_getInstanceDescriptor(nativePtr), false, 0);
	}
}
