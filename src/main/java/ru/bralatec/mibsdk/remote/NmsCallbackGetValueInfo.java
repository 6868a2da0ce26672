/*
 * Wraps native get-value callback data: a type id and the value bytes, each fetched from native
 * code on every call.
 */
package ru.bralatec.mibsdk.remote;

public class NmsCallbackGetValueInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NmsCallbackGetValueInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmsCallbackGetValueInfo obj) {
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
        JsdkRemoteJNI.delete_NmsCallbackGetValueInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getTypeId() {
    return JsdkRemoteJNI.NmsCallbackGetValueInfo_getTypeId(swigCPtr);
  }

  /**
   * Raw value bytes as the native side provides them; reading them by type id is left to the
   * caller.
   */
  public byte[] getValue() {
    return JsdkRemoteJNI.NmsCallbackGetValueInfo_getValue(swigCPtr);
  }

}
