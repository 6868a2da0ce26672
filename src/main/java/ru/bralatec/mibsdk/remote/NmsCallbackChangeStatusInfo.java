/*
 * Wraps native change-status callback data, with a single getter for the new status. Freeing
 * follows the usual owned-pointer rule in delete.
 */
package ru.bralatec.mibsdk.remote;

public class NmsCallbackChangeStatusInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NmsCallbackChangeStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmsCallbackChangeStatusInfo obj) {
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
        JsdkRemoteJNI.delete_NmsCallbackChangeStatusInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The native status is returned as a long.
   */
  public long getNewStatus() {
    return JsdkRemoteJNI.NmsCallbackChangeStatusInfo_getNewStatus(swigCPtr);
  }

}
