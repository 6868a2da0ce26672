/*
 * Mirrors the class descriptor wrapper for instance descriptors: it holds an ImplFactory
 * implementation that can be replaced by one backed by a native handle from JsdkJNI. An instance
 * can be built from a raw handle, from a class descriptor plus an instance id, or from an existing
 * implementation; only the native-backed paths set nms. swigCMemOwn decides whether delete frees
 * the handle, and the first delete clears it.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.ImplFactory;

public class InstanceDescriptor {
	
	private com.bralatec.mib.interfaces.InstanceDescriptor impl;
	private boolean nms; // non managed storage flag

	public InstanceDescriptor(long h) {
		this(ImplFactory.createInstanceDescriptor(h, null));
	}
	
	/**
	 * A null _class reaches ImplFactory as a null implementation through getImpl.
	 */
	public InstanceDescriptor(ClassDescriptor _class,long instanceId) {
		this(ImplFactory.createInstanceDescriptor(ClassDescriptor.getImpl(_class), null, instanceId));
	}
	
	public InstanceDescriptor(com.bralatec.mib.interfaces.InstanceDescriptor impl) {
		this.impl = impl;
		this.nms = false;
	}
	
	/**
	 * Returns a new wrapper on each call with nms false, so deleting it never frees anything.
	 */
	protected ClassDescriptor getClassDescriptor() {
		return new ClassDescriptor(impl.getClassDescriptor());
	}
		
	/**
	 * Returns 0 for a null wrapper, otherwise the implementation's handle.
	 */
	public static long getPointer(InstanceDescriptor id) {
		com.bralatec.mib.interfaces.InstanceDescriptor iid = getImpl(id);
		return iid == null ? 0 : iid.getHandle();
	}

	public static com.bralatec.mib.interfaces.InstanceDescriptor getImpl(InstanceDescriptor id) {
		return id == null ? null : id.impl;
	}
	
	protected InstanceDescriptor(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nms = true;
	    impl = ImplFactory.createInstanceDescriptor(cPtr, null);        
      }
	
    public InstanceDescriptor(long cPtr, boolean cMemoryOwn, int $dummy) {
      this(cPtr, cMemoryOwn);
    }

    public InstanceDescriptor(long cPtr, int $dummy) {
      this(JsdkJNI.new_InstanceDescriptor(cPtr), true);
    }

  protected static long getCPtr(InstanceDescriptor obj) {
    return getPointer(obj);
  }

  protected boolean swigCMemOwn;

  @Override
  protected void finalize() throws Throwable {
    // Frees an owned native copy if delete() was never called; a second delete does nothing.
    delete();
    super.finalize();
  }

  public void delete() {
	  if (impl != null && nms) {
		    // A zero or unowned handle is left alone, and swigCMemOwn is cleared first so no path
		    // frees a handle twice.
		    if ( impl.getHandle() != 0 && swigCMemOwn) {
		      swigCMemOwn = false;
		      JsdkJNI.delete_InstanceDescriptor(impl.getHandle());
		    }
		    swigCMemOwn = false;
		}
  }
  
  /**
   * Converts a plain descriptor to a native-backed one holding a native copy built from its own
   * handle; does nothing for null or already native-backed descriptors.
   */
  public static void checkNmsAndMorphIfNeed(InstanceDescriptor id, long cPtr) {
    if (id != null) {
      if (!id.nms) {
        id.swigCMemOwn = true;
        id.nms = true;
        id.impl = ImplFactory.createInstanceDescriptor(JsdkJNI.new_InstanceDescriptor(getPointer(id)), null);
      }
    }
  }

}
