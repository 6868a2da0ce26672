/*
 * Wraps a native security record made from a user id and user rights. The public constructor
 * allocates it owned by Java, so delete, or finalize as a fallback, frees it once.
 */
package ru.bralatec.mibsdk.remote;

public class MibSecurity {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MibSecurity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MibSecurity obj) {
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
        JsdkRemoteJNI.delete_MibSecurity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both values go to new_MibSecurity unchecked, with no range test on the Java side.
   */
  public MibSecurity(long user_id, long user_rights) {
    this(JsdkRemoteJNI.new_MibSecurity(user_id, user_rights), true);
  }

}
