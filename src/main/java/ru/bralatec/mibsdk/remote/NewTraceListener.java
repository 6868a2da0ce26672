/*
 * Java side of a native listener that receives trace data in byte chunks. It uses the same address
 * and ownership rules as the other listeners. The constructor creates an owned native object and
 * connects it to this Java object.
 */
package ru.bralatec.mibsdk.remote;

public class NewTraceListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NewTraceListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NewTraceListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws java.lang.Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JsdkRemoteJNI.delete_NewTraceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.NewTraceListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.NewTraceListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Default forwards the chunk to the native implementation; a subclass overrides this to consume
   * trace bytes.
   */
  public void onRxTraceChunk(byte[] data) {
    JsdkRemoteJNI.NewTraceListener_onRxTraceChunk(swigCPtr, data);
  }

  /**
   * The address must exist before director_connect, so the delegated constructor runs first.
   */
  public NewTraceListener() {
    this(JsdkRemoteJNI.new_NewTraceListener(), true);
    JsdkRemoteJNI.NewTraceListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
