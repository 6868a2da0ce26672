/*
 * Java side of a native listener for decoding-scheme events: request-all, scheme ids received for
 * a class or instance, added schemes, and set or lock results. It uses the same address and
 * ownership scheme as ClientNativeListener. The public constructor creates an owned native object
 * and connects it back through director_connect.
 */
package ru.bralatec.mibsdk.remote;

public class DecodingSchemeListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DecodingSchemeListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DecodingSchemeListener obj) {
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
        JsdkRemoteJNI.delete_DecodingSchemeListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops the address without freeing, because ownership is cleared before delete runs.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Makes Java stop freeing the object and tells the native side, passing this wrapper.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.DecodingSchemeListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.DecodingSchemeListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Default forwards to the native implementation; override in a subclass to react to the event.
   */
  public void onRequestAll() {
    JsdkRemoteJNI.DecodingSchemeListener_onRequestAll(swigCPtr);
  }

  /**
   * res_id and scheme_id are passed to native code unchanged, as are the arguments of the other
   * callbacks.
   */
  public void onRxDecodingSchemeIdForClass(int res_id, long scheme_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onRxDecodingSchemeIdForClass(swigCPtr, res_id, scheme_id);
  }

  public void onRxDecodingSchemeIdForInstance(int res_id, long scheme_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onRxDecodingSchemeIdForInstance(swigCPtr, res_id, scheme_id);
  }

  public void onAddScheme(int res_id, long scheme_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onAddScheme(swigCPtr, res_id, scheme_id);
  }

  public void onSetDecodingSchemeForClass(int res_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onSetDecodingSchemeForClass(swigCPtr, res_id);
  }

  public void onLockDecodingSchemeForClass(int res_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onLockDecodingSchemeForClass(swigCPtr, res_id);
  }

  public void onSetDecodingSchemeForInstance(int res_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onSetDecodingSchemeForInstance(swigCPtr, res_id);
  }

  public void onLockDecodingSchemeForInstance(int res_id) {
    JsdkRemoteJNI.DecodingSchemeListener_onLockDecodingSchemeForInstance(swigCPtr, res_id);
  }

  /**
   * swigCPtr must be set by the delegated constructor before director_connect reads it.
   */
  public DecodingSchemeListener() {
    this(JsdkRemoteJNI.new_DecodingSchemeListener(), true);
    JsdkRemoteJNI.DecodingSchemeListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
