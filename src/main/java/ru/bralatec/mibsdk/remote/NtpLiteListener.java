/*
 * Wraps a native listener for remote time results. The public constructor creates and owns the
 * native object, then connects this Java object to it. Ownership can later be handed over or taken
 * back through the two ownership methods.
 */
package ru.bralatec.mibsdk.remote;

public class NtpLiteListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NtpLiteListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NtpLiteListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_NtpLiteListener(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * Clears ownership first, so delete() only zeroes the pointer and does not free the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.NtpLiteListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.NtpLiteListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * The base implementation forwards the received time string and refcode unchanged to the native
   * method.
   */
  public void onRxRemoteTime(String remotetime, long refcode) {
    JsdkRemoteJNI.NtpLiteListener_onRxRemoteTime(swigCPtr, remotetime, refcode);
  }

  public NtpLiteListener() {
    this(JsdkRemoteJNI.new_NtpLiteListener(), true);
    JsdkRemoteJNI.NtpLiteListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
