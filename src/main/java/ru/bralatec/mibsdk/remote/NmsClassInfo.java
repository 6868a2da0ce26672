/*
 * Holds a native class-information record and reads its name, version and class descriptor through
 * JsdkRemoteJNI using the stored address. delete() frees the record only when this wrapper owns it
 * and then zeroes the address, and finalize() calls delete().
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.ClassDescriptor;

public class NmsClassInfo {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsClassInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsClassInfo obj) {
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
			JsdkRemoteJNI.delete_NmsClassInfo(nativePtr);
		}
		nativePtr = 0;
	}

	public String getName() {
		return JsdkRemoteJNI.NmsClassInfo_getName(nativePtr);
	}

	public String getVersion() {
		return JsdkRemoteJNI.NmsClassInfo_getVersion(nativePtr);
	}

	public ClassDescriptor getClassDescriptor() {
		// Ownership false leaves the native class data with the native side, so discarding the
		// descriptor frees nothing.
		return new ClassDescriptor(JsdkRemoteJNI.NmsClassInfo_getClassDescriptor(nativePtr), false, 0);
	}

}
