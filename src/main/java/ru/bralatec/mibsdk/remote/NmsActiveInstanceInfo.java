/*
 * Read-only wrapper over native information about an active instance: its handle, its parent
 * handle, whether it is a parent, its home group and whether it is active. Each getter queries
 * native code through swigCPtr. Only the protected constructor builds instances.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.InstanceDescriptor;

public class NmsActiveInstanceInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected NmsActiveInstanceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmsActiveInstanceInfo obj) {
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
        JsdkRemoteJNI.delete_NmsActiveInstanceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Builds a new InstanceDescriptor on every call from the returned native address, so two calls
   * never give the same Java object.
   */
  public InstanceDescriptor getInstanceHandle() {
    return new InstanceDescriptor(JsdkRemoteJNI.NmsActiveInstanceInfo_getInstanceHandle(swigCPtr), false, 0);
  }

  public InstanceDescriptor getParentHandle() {
    return new InstanceDescriptor(JsdkRemoteJNI.NmsActiveInstanceInfo_getParentHandle(swigCPtr), false, 0);
  }

  /**
   * Read live from native code on each call; it is not cached.
   */
  public boolean isParent() {
    return JsdkRemoteJNI.NmsActiveInstanceInfo_isParent(swigCPtr);
  }

  public String getHomeGroup() {
    return JsdkRemoteJNI.NmsActiveInstanceInfo_getHomeGroup(swigCPtr);
  }

  public boolean isActive() {
    return JsdkRemoteJNI.NmsActiveInstanceInfo_isActive(swigCPtr);
  }

}
