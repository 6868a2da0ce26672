/*
 * Native calls used by the descriptor wrappers: new_ methods return handles, delete_ methods free
 * them, and MibDescriptor_setFlags pushes flags to one.
 */
package ru.bralatec.mibsdk;

class JsdkJNI {
	public final static native void MibDescriptor_setFlags(long jarg1, long jarg2);
	public final static native long new_MibDescriptor();
	public final static native void delete_MibDescriptor(long jarg1);

	public final static native long new_ClassDescriptor(long jarg1);
	public final static native void delete_ClassDescriptor(long jarg1);

	public final static native long new_InstanceDescriptor(long jarg1);
	public final static native void delete_InstanceDescriptor(long jarg1);	
}
