/*
 * Wraps a derived native container. The constructor passes an upcast address to the superclass, so
 * inherited getters act on the base part, while this class's own nativePtr keeps the derived
 * address. delete() frees through the derived native delete first. It then calls super.delete(),
 * which finds ownership already cleared and only zeroes the base address.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public class NmsContainer2 extends NmsContainer {
	private long nativePtr;

	protected NmsContainer2(long cPtr, boolean cMemoryOwn) {
		super(JsdkRemoteJNI.SWIGNmsContainer2Upcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}
	
	protected static long getCPtr(NmsContainer2 obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}
	
	@Override
	public void delete() {
		if (nativePtr != 0 && swigCMemOwn) {
			swigCMemOwn = false;
			JsdkRemoteJNI.delete_NmsContainer2(nativePtr);
		}
		nativePtr = 0;
		super.delete();
	}
	
	public static NmsContainer instance() throws MibException {
		// This static method hides the base one, so calling NmsContainer2.instance() yields null.
		// Objects of this class come from the public constructor, which is what the factory uses.
		return null;
	}
	
	public NmsContainer2() throws MibException {
		this(JsdkRemoteJNI.new_NmsContainer2(), true);
	}

}
