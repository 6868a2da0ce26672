/*
 * Queries a native instance manager for source classes, instances and active instances. Classes
 * and instances can be looked up by index, descriptor or name, and active instances by index or
 * descriptor. Counts come straight from native code. Each lookup wraps the returned address in an
 * info object with ownership true, so that object frees the native record. Descriptor lookups
 * first call checkNmsAndMorphIfNeed with the manager's address and only then read the descriptor's
 * pointer.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibException;

public class NmsInstanceManager {
	private long nativePtr;
	protected boolean swigCMemOwn;
	
	protected NmsInstanceManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsInstanceManager obj) {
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
			JsdkRemoteJNI.delete_NmsInstanceManager(nativePtr);
		}
		nativePtr = 0;
	}

	public long getSourceClassCount() {
		return JsdkRemoteJNI.NmsInstanceManager_getSourceClassCount(nativePtr);
	}

	public NmsClassInfo getSourceClassInfo(long index) throws MibException {
		// The index goes to native code unchecked, and the declared MibException is the only way
		// an invalid index can surface here.
		return new NmsClassInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceClassInfo__SWIG_0(nativePtr, index), true);
	}

	public NmsClassInfo getSourceClassInfo(ClassDescriptor class_handle) throws MibException {
        // The descriptor is checked against this manager's native address before getPointer is
        // read, so the pointer passed on is taken after that step.
        ClassDescriptor.checkNmsAndMorphIfNeed(class_handle, nativePtr);
		return new NmsClassInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceClassInfo__SWIG_1(nativePtr, class_handle.getPointer(class_handle)), true);
	}

	public NmsClassInfo getSourceClassInfo(String class_name) throws MibException {
		// The name string is handed to native code as is, with no trimming or null check on the
		// Java side.
		return new NmsClassInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceClassInfo__SWIG_2(nativePtr, class_name), true);
	}

	public long getSourceInstanceCount() {
		return JsdkRemoteJNI.NmsInstanceManager_getSourceInstanceCount(nativePtr);
	}

	public NmsInstanceInfo getSourceInstanceInfo(long index) throws MibException {
		// An index lookup for instances follows the same pattern as the class lookup: the index is
		// passed through and the result is owned by the returned wrapper.
		return new NmsInstanceInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceInstanceInfo__SWIG_0(nativePtr, index), true);
	}

	public NmsInstanceInfo getSourceInstanceInfo(InstanceDescriptor instance_handle) throws MibException {
        // The same check-then-read order applies to instance descriptors. It uses
        // InstanceDescriptor's own check method.
        InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, nativePtr);
		return new NmsInstanceInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceInstanceInfo__SWIG_1(nativePtr, instance_handle.getPointer(instance_handle)), true);
	}

	public NmsInstanceInfo getSourceInstanceInfo(String name) throws MibException {
		return new NmsInstanceInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceInstanceInfo__SWIG_2(nativePtr, name), true);
	}

	public long getSourceActiveInstanceCount() {
		return JsdkRemoteJNI.NmsInstanceManager_getSourceActiveInstanceCount(nativePtr);
	}

	public NmsActiveInstanceInfo getSourceActiveInstanceInfo(long index) throws MibException {
		// Active-instance records get their own wrapper type, NmsActiveInstanceInfo, which also
		// owns the native record.
		return new NmsActiveInstanceInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_0(nativePtr, index), true);
	}

	public NmsActiveInstanceInfo getSourceActiveInstanceInfo(InstanceDescriptor instance_handle) throws MibException {
        // The descriptor goes through the same check-then-read order as the other descriptor
        // lookups.
        InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, nativePtr);
		return new NmsActiveInstanceInfo(JsdkRemoteJNI.NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_1(nativePtr, instance_handle.getPointer(instance_handle)), true);
	}

}
