/*
 * Wraps a native user record. The public constructor sends all eight fields to native code in a
 * single call and owns the result, and each getter reads one field back through the stored
 * pointer.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.InvalidArgException;

public class UserInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected UserInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UserInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  /**
   * After this runs the pointer is 0, and every getter then passes 0 to native code.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_UserInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  /**
   * If the native call throws InvalidArgException, this(...) never runs, so no pointer is stored
   * and no ownership is taken.
   */
  public UserInfo(long fields, long id, String name, String pass, long flags, String version, long users, long ipaddr) throws InvalidArgException {
    this(JsdkRemoteJNI.new_UserInfo(fields, id, name, pass, flags, version, users, ipaddr), true);
  }

  public long getFields() {
    return JsdkRemoteJNI.UserInfo_getFields(swigCPtr);
  }

  public long getId() {
    return JsdkRemoteJNI.UserInfo_getId(swigCPtr);
  }

  public String getName() {
    return JsdkRemoteJNI.UserInfo_getName(swigCPtr);
  }

  public String getPassword() {
    return JsdkRemoteJNI.UserInfo_getPassword(swigCPtr);
  }

  public long getFlags() {
    return JsdkRemoteJNI.UserInfo_getFlags(swigCPtr);
  }

  public String getVersion() {
    return JsdkRemoteJNI.UserInfo_getVersion(swigCPtr);
  }

  public long getUserNum() {
    return JsdkRemoteJNI.UserInfo_getUserNum(swigCPtr);
  }

  public long getIpAddr() {
    return JsdkRemoteJNI.UserInfo_getIpAddr(swigCPtr);
  }

}
