/*
 * Wraps a native notification listener held through a raw pointer. The no-argument constructor
 * creates and owns the native object, then connects this Java object to it. Each callback method
 * forwards its arguments to the native side.
 */
package ru.bralatec.mibsdk.remote;

import java.io.UnsupportedEncodingException;

public class NmsNotificationListener {
  private long swigCPtr;
  /**
   * When false, delete() only drops the pointer and leaves the native object alive.
   */
  protected boolean swigCMemOwn;

  protected NmsNotificationListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmsNotificationListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_NmsNotificationListener(swigCPtr);
    }
    // The pointer is zeroed even when it is not owned, so a repeated call finds 0 and does
    // nothing.
    swigCPtr = 0;
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.NmsNotificationListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.NmsNotificationListener_change_ownership(this, swigCPtr, true);
  }

  public void onBindNotify(int retcode, long notifyHandle) {
    JsdkRemoteJNI.NmsNotificationListener_onBindNotify(swigCPtr, retcode, notifyHandle);
  }

  public void onUnbindNotify(int retcode) {
    JsdkRemoteJNI.NmsNotificationListener_onUnbindNotify(swigCPtr, retcode);
  }

  public void onChange(long notifyHandle, int eventType, String valuePath, short valueType, String value, int size, long numberOfMissedEvents, long missedEventsDelay) {
    try {
      // value is turned into Windows-1251 bytes before the native call; a null value throws
      // NullPointerException before that call is reached.
      JsdkRemoteJNI.NmsNotificationListener_onChange(swigCPtr, notifyHandle, eventType, valuePath, valueType, value.getBytes("Cp1251"), size, numberOfMissedEvents, missedEventsDelay);
    } catch (UnsupportedEncodingException e) {
    }
  }

  public NmsNotificationListener() {
    this(JsdkRemoteJNI.new_NmsNotificationListener(), true);
    // Runs after this(...) has stored the pointer and the ownership flag, which the connect call
    // reads.
    JsdkRemoteJNI.NmsNotificationListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
