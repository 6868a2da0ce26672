/*
 * Wraps a class descriptor implementation from ImplFactory and can switch it to a natively
 * allocated copy. Plain instances (nms false) only hold the implementation. The protected
 * constructor and checkNmsAndMorphIfNeed set nms and attach a handle from JsdkJNI, and swigCMemOwn
 * decides whether that handle is released. delete frees it at most once, and finalize calls delete
 * as a fallback.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.ImplFactory;

public class ClassDescriptor {
	private com.bralatec.mib.interfaces.ClassDescriptor impl;
	/**
	 * True once the implementation's handle comes from the native constructors; delete does
	 * nothing while it is false.
	 */
	private boolean nms; // non managed storage flag
	protected boolean swigCMemOwn;

	public ClassDescriptor(long h) {
		this(ImplFactory.createClassDescriptor(h, null));
	}	
	
	public ClassDescriptor(com.bralatec.mib.interfaces.ClassDescriptor impl) {
		this.impl = impl;
		this.nms = false;
	}

	@Override
	protected void finalize() throws Throwable {
	    delete();
	    super.finalize();
	}
	
	public static long getPointer(ClassDescriptor cd) {
		com.bralatec.mib.interfaces.ClassDescriptor icd = getImpl(cd);
		return icd == null ? 0 : icd.getHandle();
	}

	public static com.bralatec.mib.interfaces.ClassDescriptor getImpl(ClassDescriptor cd) {
		return cd == null ? null : cd.impl;
	}
	
	public ClassDescriptor(long cPtr_, boolean cMemoryOwn, int $dummy) {
	    this(cPtr_, cMemoryOwn);
	  }

	  /**
	   * Makes a native copy of the descriptor at cPtr_ and takes ownership of it, so delete will
	   * free the copy.
	   */
	  public ClassDescriptor(long cPtr_, int $dummy) {
	    this(JsdkJNI.new_ClassDescriptor(cPtr_), true);
	  }

	  protected ClassDescriptor(long cPtr_, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    nms = true;
	    impl = ImplFactory.createClassDescriptor(cPtr_, null);
	  }

	  protected static long getCPtr(ClassDescriptor obj) {
	    return getPointer(obj);
	  }

	  public void delete() {
		  if (impl != null && nms) {
			// Clearing swigCMemOwn before the native call means a repeat delete, including the one
			// from finalize, cannot free the handle twice.
			if ( impl.getHandle() != 0 && swigCMemOwn) {
		      swigCMemOwn = false;
		      JsdkJNI.delete_ClassDescriptor(impl.getHandle());
		    }
		    swigCMemOwn = false;
		  }
	  }

	  /**
	   * Converts a plain descriptor to a native-backed one holding a new native copy built from
	   * its own handle; already native-backed descriptors are left untouched.
	   */
	  public static void checkNmsAndMorphIfNeed(ClassDescriptor cd, long cPtr) {
		    if (cd != null) {
		      if (!cd.nms) {
		        cd.swigCMemOwn = true;
		        cd.nms = true;
		        cd.impl = ImplFactory.createClassDescriptor(JsdkJNI.new_ClassDescriptor(getPointer(cd)), null);
		      }
		    }
		  }
}
