/*
 * Wraps a MibDescriptor implementation and, once native-backed, a separate native pointer kept in
 * cPtr rather than in the implementation's handle. Flags live in the implementation. setFlags also
 * sends them to cPtr when nms is set, and checkNmsAndMorphIfNeed allocates a native descriptor and
 * copies the current flags into it. getPointer returns cPtr, so a plain descriptor gives 0.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.ImplFactory;

public class MibDescriptor {
    private com.bralatec.mib.interfaces.MibDescriptor impl;
    private boolean nms; // non managed storage flag

    protected boolean swigCMemOwn;
    /**
     * Native pointer, set by the native constructors or by checkNmsAndMorphIfNeed and reset to 0
     * by delete.
     */
    protected long cPtr;

    public MibDescriptor() {
        this.impl = ImplFactory.createMibDescriptor(null);
        this.nms = false;
    }

    public MibDescriptor(com.bralatec.mib.interfaces.MibDescriptor impl) {
        this.impl = impl;
        this.nms = false;
    }

    public static long getPointer(MibDescriptor ad) {
        return getCPtr(ad);
    }

    /**
     * Reads the implementation's handle, which is separate from cPtr.
     */
    public long getHandle() {
        return impl.getHandle();
    }

    public void setHandle(long h) {
        this.impl.setHandle(h);
    }

    protected long getFlags() {
        return impl.getFlags();
    }

    public static com.bralatec.mib.interfaces.MibDescriptor getImpl(MibDescriptor ad) {
        return ad == null ? null : ad.impl;
    }
    
    public MibDescriptor(int $dummy) {
        this(JsdkJNI.new_MibDescriptor(), true);
      }

      protected MibDescriptor(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nms = true;
        impl = ImplFactory.createMibDescriptor(null);
        this.cPtr = cPtr;
      }

      public MibDescriptor(long cPtr_, boolean cMemoryOwn, int $dummy) {
        this(cPtr_, cMemoryOwn);
      }

      protected static long getCPtr(MibDescriptor obj) {
        return obj == null ? 0 : obj.cPtr;
      }

      public void delete() {
        // Only native-backed descriptors are touched; cPtr is zeroed even when it is not owned, so
        // later calls see no pointer.
        if (nms) {
          if (cPtr != 0 && swigCMemOwn) {
            swigCMemOwn = false;
            JsdkJNI.delete_MibDescriptor(cPtr);
          }
          cPtr = 0;
        }
      }

      public void setFlags(long flags) {
        impl.setFlags(flags);
        if (nms) {
			JsdkJNI.MibDescriptor_setFlags(cPtr, flags);
        }
      }

    public static void checkNmsAndMorphIfNeed(MibDescriptor ad) {
        if (ad != null) {
            if (!ad.nms) {
                ad.swigCMemOwn = true;
                ad.nms = true;
                ad.cPtr = JsdkJNI.new_MibDescriptor();
                JsdkJNI.MibDescriptor_setFlags(ad.cPtr, ad.getFlags());
            }
        }
    }
}
