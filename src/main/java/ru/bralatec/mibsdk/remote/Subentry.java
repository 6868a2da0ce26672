/*
 * Holds a native entry built from a sub_id and a data_type. The public constructor owns the
 * result, so delete() or finalize frees it, and this class never reads the two values back.
 */
package ru.bralatec.mibsdk.remote;

public class Subentry {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Subentry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Subentry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_Subentry(swigCPtr);
    }
    swigCPtr = 0;
  }

  public Subentry(int sub_id, int data_type) {
    this(JsdkRemoteJNI.new_Subentry(sub_id, data_type), true);
  }

}
