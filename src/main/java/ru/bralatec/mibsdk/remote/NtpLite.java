/*
 * Wraps a native time-query object. It has no public constructor, so instances come only through
 * the protected pointer constructor. Each method passes the stored pointer to a matching native
 * function.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public class NtpLite {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NtpLite(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NtpLite obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_NtpLite(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void release() {
    JsdkRemoteJNI.NtpLite_release(swigCPtr);
  }

  /**
   * The three overloads call three separate native entry points instead of calling one another, so
   * any default for an omitted timeout or userData is not chosen in Java.
   */
  public void getRemoteTime(long timeout, long userData) throws MibException {
    JsdkRemoteJNI.NtpLite_getRemoteTime__SWIG_0(swigCPtr, timeout, userData);
  }

  public void getRemoteTime(long timeout) throws MibException {
    JsdkRemoteJNI.NtpLite_getRemoteTime__SWIG_1(swigCPtr, timeout);
  }

  public void getRemoteTime() throws MibException {
    JsdkRemoteJNI.NtpLite_getRemoteTime__SWIG_2(swigCPtr);
  }

}
