/*
 * Java side of a native listener for remote client events: status changes, replies to value and
 * group operations, user info changes, command responses, log fragments, traces and security info.
 * Each instance holds the address of a native object and a flag that says whether Java must free
 * it. The public constructor creates the native object and connects it back to this Java object
 * through director_connect. Each onX method by default forwards its arguments to the native
 * implementation, and a subclass can override it to handle the event. delete frees the native
 * object only while it is owned, and finalize calls delete as a fallback.
 */
package ru.bralatec.mibsdk.remote;

public class ClientNativeListener {
  /**
   * Address of the native listener. Every forwarding call passes it, and delete sets it to 0 once
   * the wrapper lets go of the object.
   */
  private long swigCPtr;
  /**
   * True while this wrapper must free the native object. It is cleared before the native delete,
   * and the address is zeroed after it, so a second delete call does nothing.
   */
  protected boolean swigCMemOwn;

  protected ClientNativeListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this listener to native calls by address; a null listener maps to
   * address 0.
   */
  protected static long getCPtr(ClientNativeListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Fallback for when delete was never called. If it was, delete sees address 0 and returns at
   * once.
   */
  protected void finalize() throws java.lang.Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JsdkRemoteJNI.delete_ClientNativeListener(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops referring to a native object it is not
      // allowed to free.
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first means delete only drops the address and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java will no longer free the object on delete, and the native side is told of the change, with
   * this wrapper passed along.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JsdkRemoteJNI.ClientNativeListener_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverse of swigReleaseOwnership: delete and finalize will free the native object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JsdkRemoteJNI.ClientNativeListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Default forwards the event to the native implementation unchanged; a subclass overrides this
   * and the other onX methods to react.
   */
  public void onChangeStatus(int new_status, byte[] data) {
    JsdkRemoteJNI.ClientNativeListener_onChangeStatus(swigCPtr, new_status, data);
  }

  public void onRxCreateValue(int res_id, String path) {
    JsdkRemoteJNI.ClientNativeListener_onRxCreateValue(swigCPtr, res_id, path);
  }

  public void onRxValue(int res_id, String path, int attr_type, String str_val) {
    JsdkRemoteJNI.ClientNativeListener_onRxValue(swigCPtr, res_id, path, attr_type, str_val);
  }

  public void onRxSetValue(int res_id, String path) {
    JsdkRemoteJNI.ClientNativeListener_onRxSetValue(swigCPtr, res_id, path);
  }

  public void onRxValueName(int res_id, String new_path) {
    JsdkRemoteJNI.ClientNativeListener_onRxValueName(swigCPtr, res_id, new_path);
  }

  public void onRxValueList(int res_id, String path, int attr_type, String elems, long flags) {
    JsdkRemoteJNI.ClientNativeListener_onRxValueList(swigCPtr, res_id, path, attr_type, elems, flags);
  }

  public void onRxRemoveValue(int res_id, String path) {
    JsdkRemoteJNI.ClientNativeListener_onRxRemoveValue(swigCPtr, res_id, path);
  }

  public void onRxCreateGroup(int res_id, String path) {
    JsdkRemoteJNI.ClientNativeListener_onRxCreateGroup(swigCPtr, res_id, path);
  }

  public void onRxRemoveGroup(int res_id, String path) {
    JsdkRemoteJNI.ClientNativeListener_onRxRemoveGroup(swigCPtr, res_id, path);
  }

  public void onRxGroupName(int res_id, String new_path) {
    JsdkRemoteJNI.ClientNativeListener_onRxGroupName(swigCPtr, res_id, new_path);
  }

  public void onRxGroupList(int res_id, String path, long flags) {
    JsdkRemoteJNI.ClientNativeListener_onRxGroupList(swigCPtr, res_id, path, flags);
  }

  /**
   * Passes the native address of user_info, not the Java object itself.
   */
  public void onChangeUserInfo(UserInfo user_info) {
    JsdkRemoteJNI.ClientNativeListener_onChangeUserInfo(swigCPtr, UserInfo.getCPtr(user_info));
  }

  public void onRxResponse(int command_id, int m_response_id, byte[] data) {
    JsdkRemoteJNI.ClientNativeListener_onRxResponse(swigCPtr, command_id, m_response_id, data);
  }

  public void onRxLogFragment(int partition_number, int reserved, byte[] data) {
    JsdkRemoteJNI.ClientNativeListener_onRxLogFragment(swigCPtr, partition_number, reserved, data);
  }

  public void onRxTrace(long trace_title, long event_id, int time_stamp, int log_type_id, int node_address, byte[] data) {
    JsdkRemoteJNI.ClientNativeListener_onRxTrace(swigCPtr, trace_title, event_id, time_stamp, log_type_id, node_address, data);
  }

  public void onRxSecurityInfo(int res_id, String path, Object[] instances) {
    JsdkRemoteJNI.ClientNativeListener_onRxSecurityInfo(swigCPtr, res_id, path, instances);
  }

  /**
   * The delegated constructor creates an owned native object and sets swigCPtr, so the address
   * exists before director_connect reads it.
   */
  public ClientNativeListener() {
    this(JsdkRemoteJNI.new_ClientNativeListener(), true);
    JsdkRemoteJNI.ClientNativeListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
