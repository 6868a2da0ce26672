/*
 * Wraps a native client listener that has a single callback, onCallback. Construction creates and
 * owns the native object and connects this Java object to it. swigReleaseOwnership and
 * swigTakeOwnership switch which side frees that object.
 */
package ru.bralatec.mibsdk.remote;

public class SimpleClientListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SimpleClientListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SimpleClientListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_SimpleClientListener(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  /**
   * Updates the Java flag and informs the native side in the same step, so both agree on which of
   * them deletes the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.SimpleClientListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.SimpleClientListener_change_ownership(this, swigCPtr, true);
  }

  public void onCallback(NmsCallbackInfo callbackinfo) {
    // Passes the native pointer of callbackinfo, not the Java object itself, to the native method.
    JsdkRemoteJNI.SimpleClientListener_onCallback(swigCPtr, NmsCallbackInfo.getCPtr(callbackinfo));
  }

  public SimpleClientListener() {
    this(JsdkRemoteJNI.new_SimpleClientListener(), true);
    JsdkRemoteJNI.SimpleClientListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
