/*
 * Declares the Java half of a native bridge for a remote management client, as static native entry
 * points grouped by a receiver-type prefix such as SimpleClient_, ClientNative_, DecodingScheme_,
 * NtpLite_ and NmsContainer_. Native objects never appear as Java references in these calls; they
 * travel as long addresses, with the receiver's address first and any other native objects as
 * further longs. Events travel the other way through the static SwigDirector_ methods at the end,
 * which native code calls with a Java listener as self; they forward each call to that listener
 * and sometimes wrap a raw handle in a descriptor or decode a byte array first. A static
 * initializer runs the native module setup once, when the class is first initialized, so the
 * native library must be loaded by then. The class has no access modifier, so only code in the
 * ru.bralatec.mibsdk.remote package can call these methods directly.
 */
package ru.bralatec.mibsdk.remote;

import java.io.UnsupportedEncodingException;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;

/**
 * Holds no instance state and no fields; every member is static, so the natives and upcalls depend
 * only on their arguments and on native-side state reached through the long addresses.
 */
class JsdkRemoteJNI {
  /**
   * Frees or releases the SimpleClient at jarg1 and, like the other release and delete_ calls,
   * declares no checked exception, so cleanup paths need no try block; the address must not be
   * used afterwards.
   */
  public final static native void SimpleClient_release(long jarg1);
  /**
   * Logs the SimpleClient at jarg1 in with three strings and a second native address in jarg2;
   * native failures come back as a thrown MibException rather than a status value.
   */
  public final static native void SimpleClient_login(long jarg1, long jarg2, String jarg3, String jarg4, String jarg5) throws MibException;
  public final static native void SimpleClient_logout(long jarg1, long jarg2) throws MibException;
  /**
   * Passes an int and a raw byte array to the client and returns an int; the bytes cross
   * unchanged, since no charset or framing is applied on the Java side.
   */
  public final static native int SimpleClient_sendCommand(long jarg1, int jarg2, byte[] jarg3) throws MibException;
  public final static native void SimpleClient_closeCommand(long jarg1, long jarg2) throws MibException;
  public final static native void SimpleClient_cancelCommand(long jarg1, long jarg2) throws MibException;
  /**
   * Unlike its neighbours, this call declares no MibException, so a caller gets its outcome only
   * through the returned int and is not forced to catch anything.
   */
  public final static native int SimpleClient_getCommandResult(long jarg1, long jarg2, long jarg3);
  /**
   * String values cross as raw bytes here, not as a Java String, so the caller chooses the byte
   * encoding; no conversion happens in this class.
   */
  public final static native void SimpleClient_createStringValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException;
  /**
   * The Java types used for the numeric kinds are fixed per kind across create, set and get: short
   * for Byte, int for Word, long for Dword, char for Short, short for Int, int for Long. Keep
   * those types matched when adding a wrapper, because a Java char is unsigned (0 to 65535) while
   * a Java short is signed (-32768 to 32767).
   */
  public final static native void SimpleClient_createByteValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createWordValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException;
  /**
   * Dword values use a Java long, so values above Integer.MAX_VALUE (2147483647), such as
   * 3000000000, can be passed without going negative.
   */
  public final static native void SimpleClient_createDwordValue(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  /**
   * Short values cross as a Java char, the only unsigned 16-bit Java type, so a value of 40000 is
   * representable here but would overflow a Java short.
   */
  public final static native void SimpleClient_createShortValue(long jarg1, String jarg2, char jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createIntValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createLongValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createFloatValue(long jarg1, String jarg2, float jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createDoubleValue(long jarg1, String jarg2, double jarg3, long jarg4) throws MibException;
  /**
   * Int64 and Dword64 both use a Java long; a Java long is signed, so any bit pattern is passed
   * through unchanged and no range check happens on this side.
   */
  public final static native void SimpleClient_createInt64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createDword64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  /**
   * Date, time and date-time values are given as text, and these are the only value calls that
   * also declare InvalidArgException, so Java callers must handle a rejected string separately
   * from a MibException.
   */
  public final static native void SimpleClient_createDateValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  public final static native void SimpleClient_createTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  public final static native void SimpleClient_createDateTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  /**
   * Password values in the SimpleClient family are raw bytes, like string values, whereas the
   * ClientNative password calls further down take a Java String.
   */
  public final static native void SimpleClient_createPasswordValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_createBoolValue(long jarg1, String jarg2, boolean jarg3, long jarg4) throws MibException;
  /**
   * Custom values take a byte array plus an int alongside it; the array is passed as given, with
   * no length or content check on the Java side.
   */
  public final static native void SimpleClient_createCustomValue(long jarg1, String jarg2, byte[] jarg3, int jarg4, long jarg5) throws MibException;
  /**
   * The set family mirrors the create family parameter for parameter, with the same Java type for
   * each value kind, so one type table covers both.
   */
  public final static native void SimpleClient_setStringValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setByteValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setWordValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setDwordValue(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setShortValue(long jarg1, String jarg2, char jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setIntValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setLongValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setFloatValue(long jarg1, String jarg2, float jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setDoubleValue(long jarg1, String jarg2, double jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setInt64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setDword64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setDateValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  public final static native void SimpleClient_setTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  public final static native void SimpleClient_setDateTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException;
  public final static native void SimpleClient_setPasswordValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setBoolValue(long jarg1, String jarg2, boolean jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_setCustomValue(long jarg1, String jarg2, byte[] jarg3, int jarg4, long jarg5) throws MibException;
  /**
   * Getters return the value directly, typed as in the create and set calls; string and password
   * getters return byte arrays the caller must decode.
   */
  public final static native byte[] SimpleClient_getStringValueBytes(long jarg1, String jarg2, long jarg3) throws MibException;
  /**
   * Returns a Java short for a Byte value, matching the short that createByteValue and
   * setByteValue accept.
   */
  public final static native short SimpleClient_getByteValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native int SimpleClient_getWordValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native long SimpleClient_getDwordValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native char SimpleClient_getShortValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native short SimpleClient_getIntValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native int SimpleClient_getLongValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native float SimpleClient_getFloatValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native double SimpleClient_getDoubleValue(long jarg1, String jarg2, long jarg3) throws MibException;
  /**
   * Date, time and date-time getters return text and, unlike their setters, declare only
   * MibException.
   */
  public final static native String SimpleClient_getDateValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native String SimpleClient_getTimeValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native String SimpleClient_getDateTimeValue(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native byte[] SimpleClient_getPasswordValueBytes(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native boolean SimpleClient_getBoolValue(long jarg1, String jarg2, long jarg3) throws MibException;
  /**
   * The custom getter needs the same kind of int argument as its setter, and returns the raw bytes
   * without interpretation.
   */
  public final static native byte[] SimpleClient_getCustomValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException;
  public final static native long SimpleClient_getInt64Value(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native long SimpleClient_getDword64Value(long jarg1, String jarg2, long jarg3) throws MibException;
  /**
   * Returns a plain Object, so the caller has to cast it to whatever type the native side builds;
   * a wrong cast fails at run time with ClassCastException.
   */
  public final static native Object SimpleClient_getEntryList__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  /**
   * Same as the entry-list call above, but without the trailing int.
   */
  public final static native Object SimpleClient_getEntryList__SWIG_1(long jarg1, String jarg2) throws MibException;
  /**
   * The __SWIG_0 variant carries one more trailing long than the __SWIG_1 variant; the suffix, not
   * Java overloading, separates them, because both are distinct native symbols.
   */
  public final static native void SimpleClient_renameValue__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_renameValue__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException;
  public final static native void SimpleClient_removeValue__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native void SimpleClient_removeValue__SWIG_1(long jarg1, String jarg2) throws MibException;
  /**
   * Group creation, removal and renaming follow the same pairing: __SWIG_0 with a trailing long,
   * __SWIG_1 without it.
   */
  public final static native void SimpleClient_createGroup__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native void SimpleClient_createGroup__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void SimpleClient_removeGroup__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native void SimpleClient_removeGroup__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void SimpleClient_renameGroup__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void SimpleClient_renameGroup__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException;
  /**
   * Options are set by int key with a raw byte buffer, and getOption returns a byte array, so
   * callers encode and decode option payloads themselves.
   */
  public final static native void SimpleClient_setOption(long jarg1, int option, byte[] buf) throws MibException;
  public final static native byte[] SimpleClient_getOption(long jarg1, int option) throws MibException;
  /**
   * Group updates take a path plus a trailing long when opened, but only the long when ended or
   * cancelled.
   */
  public final static native void SimpleClient_beginGroupUpdate(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native void SimpleClient_endGroupUpdate(long jarg1, long jarg2) throws MibException;
  public final static native void SimpleClient_cancelGroupUpdate(long jarg1, long jarg2) throws MibException;
  /**
   * Destroys the native SimpleClient at jarg1; any Java wrapper still holding that address must
   * stop using it.
   */
  public final static native void delete_SimpleClient(long jarg1);
  /**
   * Each listener type in this file has a matching set of natives: delete_, new_,
   * director_connect, change_ownership, plus one native per callback.
   */
  public final static native void delete_NewTraceListener(long jarg1);
  /**
   * Invokes the native implementation of the trace-chunk callback on the listener at jarg1;
   * Java-side handling goes through the SwigDirector_ upcall near the end of the class instead.
   */
  public final static native void NewTraceListener_onRxTraceChunk(long jarg1, byte[] jarg2);
  /**
   * Creates a native listener object and returns its address; the Java listener must then be
   * linked to it through director_connect so native events reach Java.
   */
  public final static native long new_NewTraceListener();
  /**
   * Ties the Java listener obj to the native object at cptr so that native events call the
   * SwigDirector_NewTraceListener_ method with obj as self; the two flags are passed straight to
   * the native side.
   */
  public final static native void NewTraceListener_director_connect(NewTraceListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native object at cptr to or from the Java side, as chosen by the
   * boolean.
   */
  public final static native void NewTraceListener_change_ownership(NewTraceListener obj, long cptr, boolean take_or_release);
  /**
   * Reads the class info at jarg1; the descriptor getter returns a native address rather than a
   * Java object, so the caller wraps it.
   */
  public final static native String NmsClassInfo_getName(long jarg1);
  public final static native String NmsClassInfo_getVersion(long jarg1);
  public final static native long NmsClassInfo_getClassDescriptor(long jarg1);
  public final static native void delete_NmsClassInfo(long jarg1);
  /**
   * Instance info exposes both a class descriptor and an instance descriptor, each as a raw native
   * address.
   */
  public final static native String NmsInstanceInfo_getName(long jarg1);
  public final static native long NmsInstanceInfo_getClassDescriptor(long jarg1);
  public final static native long NmsInstanceInfo_getInstanceDescriptor(long jarg1);
  public final static native void delete_NmsInstanceInfo(long jarg1);
  /**
   * Active instance info reports handles and a parent relation as longs and booleans, with no
   * exceptions declared.
   */
  public final static native long NmsActiveInstanceInfo_getInstanceHandle(long jarg1);
  public final static native long NmsActiveInstanceInfo_getParentHandle(long jarg1);
  public final static native boolean NmsActiveInstanceInfo_isParent(long jarg1);
  public final static native String NmsActiveInstanceInfo_getHomeGroup(long jarg1);
  public final static native boolean NmsActiveInstanceInfo_isActive(long jarg1);
  public final static native void delete_NmsActiveInstanceInfo(long jarg1);
  /**
   * The instance manager reports counts as longs; the matching get calls below take a long and
   * declare MibException.
   */
  public final static native long NmsInstanceManager_getSourceClassCount(long jarg1);
  /**
   * __SWIG_0 and __SWIG_1 have identical Java signatures (two longs) and differ only in the native
   * overload they reach, so choosing the wrong suffix still compiles but calls the other lookup.
   */
  public final static native long NmsInstanceManager_getSourceClassInfo__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native long NmsInstanceManager_getSourceClassInfo__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * This overload looks up class info by name and returns its native address; a failed lookup
   * surfaces as MibException.
   */
  public final static native long NmsInstanceManager_getSourceClassInfo__SWIG_2(long jarg1, String jarg2) throws MibException;
  /**
   * Instance lookups repeat the class pattern: a count, two long-keyed overloads with identical
   * Java signatures, and one String-keyed overload.
   */
  public final static native long NmsInstanceManager_getSourceInstanceCount(long jarg1);
  public final static native long NmsInstanceManager_getSourceInstanceInfo__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native long NmsInstanceManager_getSourceInstanceInfo__SWIG_1(long jarg1, long jarg2) throws MibException;
  public final static native long NmsInstanceManager_getSourceInstanceInfo__SWIG_2(long jarg1, String jarg2) throws MibException;
  /**
   * Active instances have a count and two long-keyed lookups but no lookup by name.
   */
  public final static native long NmsInstanceManager_getSourceActiveInstanceCount(long jarg1);
  public final static native long NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native long NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * Releases the native instance manager at jarg1.
   */
  public final static native void delete_NmsInstanceManager(long jarg1);
  public final static native void delete_NmsInstanceManagerListener(long jarg1);
  /**
   * Each of these invokes the native listener method directly on the object at jarg1, passing the
   * raw handle in jarg2; the Java-side counterparts are the
   * SwigDirector_NmsInstanceManagerListener_ methods below.
   */
  public final static native void NmsInstanceManagerListener_onNewClass(long jarg1, long jarg2);
  public final static native void NmsInstanceManagerListener_onNewInstance(long jarg1, long jarg2);
  public final static native void NmsInstanceManagerListener_onActivatedInstance(long jarg1, long jarg2);
  public final static native void NmsInstanceManagerListener_onDeactivatedInstance(long jarg1, long jarg2);
  public final static native void NmsInstanceManagerListener_onSetInstanceState(long jarg1, long jarg2);
  public final static native void NmsInstanceManagerListener_onFiniLogin(long jarg1);
  /**
   * Creates a native instance-manager listener; director_connect then binds a Java subclass to it
   * so the native side can call it.
   */
  public final static native long new_NmsInstanceManagerListener();
  public final static native void NmsInstanceManagerListener_director_connect(NmsInstanceManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NmsInstanceManagerListener_change_ownership(NmsInstanceManagerListener obj, long cptr, boolean take_or_release);
  /**
   * Reads the type id and raw value bytes carried by a get-value callback record.
   */
  public final static native long NmsCallbackGetValueInfo_getTypeId(long jarg1);
  public final static native byte[] NmsCallbackGetValueInfo_getValue(long jarg1);
  public final static native void delete_NmsCallbackGetValueInfo(long jarg1);
  /**
   * A change-status record carries only the new status as a long.
   */
  public final static native long NmsCallbackChangeStatusInfo_getNewStatus(long jarg1);
  public final static native void delete_NmsCallbackChangeStatusInfo(long jarg1);
  /**
   * A callback record exposes its return code, command id, an overlapped value and two nested
   * record addresses; the nested getters return addresses that the caller has to wrap.
   */
  public final static native long NmsCallbackInfo_getRetCode(long jarg1);
  public final static native long NmsCallbackInfo_getCommandId(long jarg1);
  public final static native long NmsCallbackInfo_getOverlapped(long jarg1);
  public final static native long NmsCallbackInfo_getGetValueInfo(long jarg1);
  public final static native long NmsCallbackInfo_getChangeStatusInfo(long jarg1);
  public final static native void delete_NmsCallbackInfo(long jarg1);
  public final static native void delete_SimpleClientListener(long jarg1);
  /**
   * Runs the native onCallback of the listener at jarg1 for the callback record at jarg2.
   */
  public final static native void SimpleClientListener_onCallback(long jarg1, long jarg2);
  public final static native long new_SimpleClientListener();
  public final static native void SimpleClientListener_director_connect(SimpleClientListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SimpleClientListener_change_ownership(SimpleClientListener obj, long cptr, boolean take_or_release);
  /**
   * Creates a security entry from two longs; arrays of the Java wrapper type MibSecurity are
   * passed to the ClientNative create and setSecurity calls below.
   */
  public final static native long new_MibSecurity(long jarg1, long jarg2);
  public final static native void delete_MibSecurity(long jarg1);
  /**
   * Builds a native user record from eight arguments and may reject them with InvalidArgException;
   * the getters below read back id, name, password, flags, version, user number and IP address.
   */
  public final static native long new_UserInfo(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5, String jarg6, long jarg7, long jarg8) throws InvalidArgException;
  public final static native long UserInfo_getFields(long jarg1);
  public final static native long UserInfo_getId(long jarg1);
  public final static native String UserInfo_getName(long jarg1);
  public final static native String UserInfo_getPassword(long jarg1);
  public final static native long UserInfo_getFlags(long jarg1);
  public final static native String UserInfo_getVersion(long jarg1);
  public final static native long UserInfo_getUserNum(long jarg1);
  public final static native long UserInfo_getIpAddr(long jarg1);
  public final static native void delete_UserInfo(long jarg1);
  /**
   * Creates a subentry from two ints; arrays of the Java Subentry wrapper feed reqLogFragmentEx.
   */
  public final static native long new_Subentry(int jarg1, int jarg2);
  public final static native void delete_Subentry(long jarg1);
  /**
   * Pause and resume act on the ClientNative at jarg1 and declare MibException.
   */
  public final static native void ClientNative_pause(long jarg1) throws MibException;
  public final static native void ClientNative_resume(long jarg1) throws MibException;
  /**
   * Two setters share the signature (long, int, byte[]): setOption and setStringOption reach
   * different native functions, so the choice between them matters even though the Java arguments
   * look the same.
   */
  public final static native void ClientNative_setOption(long jarg1, int jarg2, byte[] jarg3) throws MibException;
  public final static native void ClientNative_setStringOption(long jarg1, int jarg2, byte[] jarg3) throws MibException;
  public final static native byte[] ClientNative_getOption(long jarg1, int jarg2) throws MibException;
  /**
   * Returns an int from the client for an int and a byte array, the same shape as
   * SimpleClient_sendCommand.
   */
  public final static native int ClientNative_sendCommand(long jarg1, int jarg2, byte[] jarg3) throws MibException;
  /**
   * Status and sequence-number reads declare no exceptions and return plain values.
   */
  public final static native int ClientNative_getStatus(long jarg1);
  /**
   * Reads a received sequence number, while allocSequenceNumber on the next line obtains a new one
   * from the client.
   */
  public final static native long ClientNative_rxSequenceNumber(long jarg1);
  public final static native long ClientNative_allocSequenceNumber(long jarg1);
  /**
   * ClientNative value calls take the client at jarg1, a second long, then the path; create calls
   * also take a MibSecurity array, which set calls do not.
   */
  public final static native void ClientNative_createStringValueBytes__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  /**
   * The __SWIG_1 form drops only the trailing long of the __SWIG_0 form; the security array stays.
   */
  public final static native void ClientNative_createStringValueBytes__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createByteValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createByteValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createWordValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createWordValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createDwordValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createDwordValue__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createShortValue__SWIG_0(long jarg1, long jarg2, String jarg3, char jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createShortValue__SWIG_1(long jarg1, long jarg2, String jarg3, char jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createIntValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createIntValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createLongValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createLongValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createFloatValue__SWIG_0(long jarg1, long jarg2, String jarg3, float jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createFloatValue__SWIG_1(long jarg1, long jarg2, String jarg3, float jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createDoubleValue__SWIG_0(long jarg1, long jarg2, String jarg3, double jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createDoubleValue__SWIG_1(long jarg1, long jarg2, String jarg3, double jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createInt64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createInt64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createDword64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createDword64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createDateValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException;
  public final static native void ClientNative_createDateValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException;
  public final static native void ClientNative_createTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException;
  public final static native void ClientNative_createTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException;
  public final static native void ClientNative_createDateTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException;
  public final static native void ClientNative_createDateTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException;
  /**
   * Password values in the ClientNative family are Java Strings, unlike the byte arrays used for
   * them by SimpleClient.
   */
  public final static native void ClientNative_createPasswordValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createPasswordValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException;
  public final static native void ClientNative_createBoolValue__SWIG_0(long jarg1, long jarg2, String jarg3, boolean jarg4, MibSecurity[] jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_createBoolValue__SWIG_1(long jarg1, long jarg2, String jarg3, boolean jarg4, MibSecurity[] jarg5) throws MibException;
  /**
   * The custom create takes bytes plus an int before the security array and the optional trailing
   * long.
   */
  public final static native void ClientNative_createCustomValue__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, MibSecurity[] jarg6, long jarg7) throws MibException;
  public final static native void ClientNative_createCustomValue__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, MibSecurity[] jarg6) throws MibException;
  /**
   * Set calls keep the create layout minus the security array; __SWIG_0 again adds a trailing
   * long.
   */
  public final static native void ClientNative_setStringValueBytes__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setStringValueBytes__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4) throws MibException;
  public final static native void ClientNative_setByteValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setByteValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4) throws MibException;
  public final static native void ClientNative_setWordValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setWordValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException;
  public final static native void ClientNative_setDwordValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setDwordValue__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_setShortValue__SWIG_0(long jarg1, long jarg2, String jarg3, char jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setShortValue__SWIG_1(long jarg1, long jarg2, String jarg3, char jarg4) throws MibException;
  public final static native void ClientNative_setIntValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setIntValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4) throws MibException;
  public final static native void ClientNative_setLongValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setLongValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException;
  public final static native void ClientNative_setFloatValue__SWIG_0(long jarg1, long jarg2, String jarg3, float jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setFloatValue__SWIG_1(long jarg1, long jarg2, String jarg3, float jarg4) throws MibException;
  public final static native void ClientNative_setDoubleValue__SWIG_0(long jarg1, long jarg2, String jarg3, double jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setDoubleValue__SWIG_1(long jarg1, long jarg2, String jarg3, double jarg4) throws MibException;
  public final static native void ClientNative_setInt64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setInt64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_setDword64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setDword64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_setDateValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException;
  public final static native void ClientNative_setDateValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException;
  public final static native void ClientNative_setTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException;
  public final static native void ClientNative_setTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException;
  public final static native void ClientNative_setDateTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException;
  public final static native void ClientNative_setDateTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException;
  public final static native void ClientNative_setPasswordValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setPasswordValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException;
  public final static native void ClientNative_setBoolValue__SWIG_0(long jarg1, long jarg2, String jarg3, boolean jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setBoolValue__SWIG_1(long jarg1, long jarg2, String jarg3, boolean jarg4) throws MibException;
  public final static native void ClientNative_setCustomValue__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, long jarg6) throws MibException;
  public final static native void ClientNative_setCustomValue__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5) throws MibException;
  /**
   * These request calls return void, so any data they ask for has to reach Java some other way,
   * such as the ClientNativeListener callbacks.
   */
  public final static native void ClientNative_reqValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException;
  public final static native void ClientNative_reqValue__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_removeValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_removeValue__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_renameValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_renameValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException;
  /**
   * Value-name and group-name requests have a single form, which always takes the trailing long.
   */
  public final static native void ClientNative_reqValueName(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_reqValueList__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_reqValueList__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_createGroup__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_createGroup__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_removeGroup__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_removeGroup__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_renameGroup__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_renameGroup__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException;
  public final static native void ClientNative_reqGroupName(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_reqGroupList__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_reqGroupList__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  /**
   * Adding a user takes two strings and an optional trailing long; removeUser identifies the user
   * only by a long.
   */
  public final static native void ClientNative_addUser__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_addUser__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException;
  public final static native void ClientNative_removeUser(long jarg1, long jarg2, long jarg3) throws MibException;
  /**
   * getUserInfo and setUserInfo pass the user record by native address in jarg3, not as a Java
   * object.
   */
  public final static native void ClientNative_getUserInfo(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void ClientNative_setUserInfo(long jarg1, long jarg2, long jarg3) throws MibException;
  /**
   * The user list is requested first; its size and entries are then read synchronously by index or
   * by id.
   */
  public final static native void ClientNative_reqUserList(long jarg1, long jarg2) throws MibException;
  public final static native long ClientNative_getUserListCount(long jarg1);
  /**
   * Both item lookups return a native address and may throw MibException for a key they cannot
   * resolve.
   */
  public final static native long ClientNative_getUserListItem(long jarg1, long jarg2) throws MibException;
  public final static native long ClientNative_getUserListItemOnId(long jarg1, long jarg2) throws MibException;
  /**
   * Security for a path is requested here and set by passing a MibSecurity array.
   */
  public final static native void ClientNative_getSecurity__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_getSecurity__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  public final static native void ClientNative_setSecurity__SWIG_0(long jarg1, long jarg2, String jarg3, MibSecurity[] jarg4, long jarg5) throws MibException;
  public final static native void ClientNative_setSecurity__SWIG_1(long jarg1, long jarg2, String jarg3, MibSecurity[] jarg4) throws MibException;
  /**
   * A log fragment is requested with four longs and an array of instance descriptors; the Ex form
   * takes Subentry wrappers instead of descriptors.
   */
  public final static native void ClientNative_reqLogFragment__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, InstanceDescriptor[] jarg7, long jarg8) throws MibException;
  public final static native void ClientNative_reqLogFragment__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, InstanceDescriptor[] jarg7) throws MibException;
  public final static native void ClientNative_reqLogFragmentEx__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, Subentry[] jarg7, long jarg8) throws MibException;
  public final static native void ClientNative_reqLogFragmentEx__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, Subentry[] jarg7) throws MibException;
  /**
   * The trace-filter overloads differ in arity: __SWIG_0 takes one long after the client pair,
   * __SWIG_1 takes three.
   */
  public final static native void ClientNative_setTraceFilter__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void ClientNative_setTraceFilter__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException;
  /**
   * Cancelling queued work takes a long and an optional int.
   */
  public final static native void ClientNative_queueCancel__SWIG_0(long jarg1, long jarg2, int jarg3) throws MibException;
  public final static native void ClientNative_queueCancel__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * A group change takes a path and an optional trailing long.
   */
  public final static native void ClientNative_groupChange__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException;
  public final static native void ClientNative_groupChange__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException;
  /**
   * The notification size is read without exceptions, while getNotify, given a long, returns a
   * byte array and may throw.
   */
  public final static native long ClientNative_getNotifySize(long jarg1);
  public final static native byte[] ClientNative_getNotify(long jarg1, long jarg2) throws MibException;
  /**
   * A find starts from a path, a long, a second string, an int and raw bytes, and is stopped by
   * cancelFind with the same second long.
   */
  public final static native void ClientNative_startFind(long jarg1, long jarg2, String jarg3, long jarg4, String jarg5, int jarg6, byte[] jarg7) throws MibException;
  public final static native void ClientNative_cancelFind(long jarg1, long jarg2) throws MibException;
  /**
   * Destroys the native ClientNative at jarg1; the listener has its own delete_ call on the next
   * line.
   */
  public final static native void delete_ClientNative(long jarg1);
  public final static native void delete_ClientNativeListener(long jarg1);
  /**
   * Each of these calls the native implementation of one ClientNativeListener callback on the
   * object at jarg1, with the same arguments the matching SwigDirector_ upcall receives.
   */
  public final static native void ClientNativeListener_onChangeStatus(long jarg1, int jarg2, byte[] jarg3);
  public final static native void ClientNativeListener_onRxCreateValue(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxValue(long jarg1, int jarg2, String jarg3, int jarg4, String jarg5);
  public final static native void ClientNativeListener_onRxSetValue(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxValueName(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxValueList(long jarg1, int jarg2, String jarg3, int jarg4, String jarg5, long jarg6);
  public final static native void ClientNativeListener_onRxRemoveValue(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxCreateGroup(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxRemoveGroup(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxGroupName(long jarg1, int jarg2, String jarg3);
  public final static native void ClientNativeListener_onRxGroupList(long jarg1, int jarg2, String jarg3, long jarg4);
  public final static native void ClientNativeListener_onChangeUserInfo(long jarg1, long jarg2);
  public final static native void ClientNativeListener_onRxResponse(long jarg1, int jarg2, int jarg3, byte[] jarg4);
  public final static native void ClientNativeListener_onRxLogFragment(long jarg1, int jarg2, int jarg3, byte[] jarg4);
  public final static native void ClientNativeListener_onRxTrace(long jarg1, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6, byte[] jarg7);
  /**
   * Security info arrives as an untyped Object array, which the upcall below passes on unchanged.
   */
  public final static native void ClientNativeListener_onRxSecurityInfo(long jarg1, int jarg2, String jarg3, Object[] jarg4);
  /**
   * Creates a native ClientNative listener, to be bound to a Java subclass with director_connect.
   */
  public final static native long new_ClientNativeListener();
  public final static native void ClientNativeListener_director_connect(ClientNativeListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ClientNativeListener_change_ownership(ClientNativeListener obj, long cptr, boolean take_or_release);
  /**
   * DecodingScheme has a release call and a separate delete_ call, both without checked
   * exceptions.
   */
  public final static native void DecodingScheme_release(long jarg1);
  /**
   * requestAll comes with and without a trailing long; the listener's onRequestAll callback
   * carries no arguments.
   */
  public final static native void DecodingScheme_requestAll__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void DecodingScheme_requestAll__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * Returns a scheme as text for the ids given, with and without a trailing long.
   */
  public final static native String DecodingScheme_getScheme__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native String DecodingScheme_getScheme__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * The count comes back as a long, and enumSchemes returns a long array of ids.
   */
  public final static native long DecodingScheme_getSchemeCount(long jarg1);
  public final static native long[] DecodingScheme_enumSchemes(long jarg1) throws MibException;
  /**
   * Adds a scheme from two longs and a string, with an optional trailing long.
   */
  public final static native void DecodingScheme_addScheme__SWIG_0(long jarg1, long jarg2, long jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void DecodingScheme_addScheme__SWIG_1(long jarg1, long jarg2, long jarg3, String jarg4) throws MibException;
  public final static native void DecodingScheme_clear__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native void DecodingScheme_clear__SWIG_1(long jarg1) throws MibException;
  /**
   * The class and instance forms of set, get and lock each come in two arities, differing by one
   * trailing long.
   */
  public final static native void DecodingScheme_setDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void DecodingScheme_setDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_getDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_getDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void DecodingScheme_lockDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_lockDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void DecodingScheme_setDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void DecodingScheme_setDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_getDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_getDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void DecodingScheme_lockDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void DecodingScheme_lockDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void delete_DecodingScheme(long jarg1);
  public final static native void delete_DecodingSchemeListener(long jarg1);
  public final static native void DecodingSchemeListener_onRequestAll(long jarg1);
  public final static native void DecodingSchemeListener_onRxDecodingSchemeIdForClass(long jarg1, int jarg2, long jarg3);
  public final static native void DecodingSchemeListener_onRxDecodingSchemeIdForInstance(long jarg1, int jarg2, long jarg3);
  public final static native void DecodingSchemeListener_onAddScheme(long jarg1, int jarg2, long jarg3);
  public final static native void DecodingSchemeListener_onSetDecodingSchemeForClass(long jarg1, int jarg2);
  public final static native void DecodingSchemeListener_onLockDecodingSchemeForClass(long jarg1, int jarg2);
  public final static native void DecodingSchemeListener_onSetDecodingSchemeForInstance(long jarg1, int jarg2);
  public final static native void DecodingSchemeListener_onLockDecodingSchemeForInstance(long jarg1, int jarg2);
  public final static native long new_DecodingSchemeListener();
  public final static native void DecodingSchemeListener_director_connect(DecodingSchemeListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void DecodingSchemeListener_change_ownership(DecodingSchemeListener obj, long cptr, boolean take_or_release);
  /**
   * NtpLite offers three getRemoteTime forms with two, one or no extra longs after the receiver.
   */
  public final static native void NtpLite_release(long jarg1);
  public final static native void NtpLite_getRemoteTime__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void NtpLite_getRemoteTime__SWIG_1(long jarg1, long jarg2) throws MibException;
  public final static native void NtpLite_getRemoteTime__SWIG_2(long jarg1) throws MibException;
  public final static native void delete_NtpLite(long jarg1);
  public final static native void delete_NtpLiteListener(long jarg1);
  /**
   * Runs the native remote-time callback with the time text and a long; the Java path is the
   * upcall SwigDirector_NtpLiteListener_onRxRemoteTime.
   */
  public final static native void NtpLiteListener_onRxRemoteTime(long jarg1, String jarg2, long jarg3);
  public final static native long new_NtpLiteListener();
  public final static native void NtpLiteListener_director_connect(NtpLiteListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NtpLiteListener_change_ownership(NtpLiteListener obj, long cptr, boolean take_or_release);
  /**
   * The notification listener's onChange native takes the value as raw bytes, whereas its Java
   * upcall hands the listener a decoded String.
   */
  public final static native void delete_NmsNotificationListener(long jarg1);
  public final static native void NmsNotificationListener_onBindNotify(long jarg1, int jarg2, long jarg3);
  public final static native void NmsNotificationListener_onUnbindNotify(long jarg1, int jarg2);
  /**
   * Runs the native change callback with handle, event, path, type, raw value bytes, flags and two
   * longs describing missed events.
   */
  public final static native void NmsNotificationListener_onChange(long jarg1, long jarg2, int jarg3, String jarg4, short jarg5, byte[] jarg6, int jarg7, long jarg8, long jarg9);
  public final static native long new_NmsNotificationListener();
  public final static native void NmsNotificationListener_director_connect(NmsNotificationListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void NmsNotificationListener_change_ownership(NmsNotificationListener obj, long cptr, boolean take_or_release);
  /**
   * Binds a notification for a path with three longs; the smart variant takes a fourth long, and
   * each unbind takes two longs after the receiver.
   */
  public final static native void NmsNotification_bindNotify(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5, long jarg6) throws MibException;
  public final static native void NmsNotification_unbindNotify(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void NmsNotification_bindSmartNotify(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5, long jarg6, long jarg7) throws MibException;
  public final static native void NmsNotification_unbindSmartNotify(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void delete_NmsNotification(long jarg1);
  /**
   * The seven bind and unbind pairs all share the Java signature (long, long) and reach different
   * native overloads, so each bind must be paired with the unbind of the same suffix.
   */
  public final static native void NmsConnectionPointContainer_bind__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_1(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_1(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_2(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_2(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_3(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_3(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_4(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_4(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_5(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_5(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_bind__SWIG_6(long jarg1, long jarg2) throws MibException;
  public final static native void NmsConnectionPointContainer_unbind__SWIG_6(long jarg1, long jarg2) throws MibException;
  /**
   * Destroys the connection-point container at jarg1.
   */
  public final static native void delete_NmsConnectionPointContainer(long jarg1);

	/**
	 * Creates the root container, the only native here that builds the client objects; the getters
	 * below return the address of each sub-component.
	 */
	public final static native long new_NmsContainer() throws MibException;
	/**
	 * The container has both a release call and a delete_ call; neither declares an exception.
	 */
	public final static native void NmsContainer_release(long jarg1);
	/**
	 * Each getter returns one component's address from the container at jarg1, for use as the
	 * first argument of that component's natives above.
	 */
	public final static native long NmsContainer_getSimpleClient(long jarg1);
	public final static native long NmsContainer_getInstanceManager(long jarg1);
	public final static native long NmsContainer_getConnectionPointContainer(long jarg1);
	public final static native long NmsContainer_getClientNative(long jarg1);
	public final static native long NmsContainer_getDecodingScheme(long jarg1);
	public final static native long NmsContainer_getNtpLite(long jarg1);
	public final static native long NmsContainer_getNmsNotification(long jarg1);
	public final static native void delete_NmsContainer(long jarg1);
	/**
	 * Creates the second container variant, which may throw MibException like new_NmsContainer.
	 */
	public final static native long new_NmsContainer2() throws MibException;
	public final static native void delete_NmsContainer2(long jarg1);
	/**
	 * Converts an NmsContainer2 address into the address to use as the base NmsContainer; pass it
	 * through this before calling NmsContainer_ natives, because a base-class address can differ
	 * from the derived one.
	 */
	public final static native long SWIGNmsContainer2Upcast(long jarg1);
	/**
	 * Native code calls this with the Java listener as self and the chunk; the same array
	 * reference is passed on, with no copy in this method.
	 */
	public static void SwigDirector_NewTraceListener_onRxTraceChunk(NewTraceListener self, byte[] chunk) {
		self.onRxTraceChunk(chunk);
	}

  /**
   * Every instance-manager upcall turns a raw long handle into a fresh descriptor object, so for
   * the same handle the wrappers from two events are never the same reference and == never
   * matches.
   */
  public static void SwigDirector_NmsInstanceManagerListener_onNewClass(NmsInstanceManagerListener self, long handle) {
    // Wraps the handle with false and 0 as extra constructor arguments; the descriptor's own
    // constructor defines what they mean, so check it before changing them.
    self.onNewClass(new ClassDescriptor(handle, false, 0));
  }
  public static void SwigDirector_NmsInstanceManagerListener_onNewInstance(NmsInstanceManagerListener self, long handle) {
    self.onNewInstance(new InstanceDescriptor(handle, false, 0));
  }
  public static void SwigDirector_NmsInstanceManagerListener_onActivatedInstance(NmsInstanceManagerListener self, long handle) {
    self.onActivatedInstance(new InstanceDescriptor(handle, false, 0));
  }
  public static void SwigDirector_NmsInstanceManagerListener_onDeactivatedInstance(NmsInstanceManagerListener self, long handle) {
    self.onDeactivatedInstance(new InstanceDescriptor(handle, false, 0));
  }
  public static void SwigDirector_NmsInstanceManagerListener_onSetInstanceState(NmsInstanceManagerListener self, long handle) {
    self.onSetInstanceState(new InstanceDescriptor(handle, false, 0));
  }
  /**
   * The only instance-manager upcall without a handle: it just notifies the listener.
   */
  public static void SwigDirector_NmsInstanceManagerListener_onFiniLogin(NmsInstanceManagerListener self) {
    self.onFiniLogin();
  }
	
	/**
	 * Wraps the callback record address in NmsCallbackInfo with true as the second argument,
	 * unlike the descriptor upcalls above, which pass false; changing this flag changes how the
	 * wrapper treats the native record.
	 */
	public static void SwigDirector_SimpleClientListener_onCallback(SimpleClientListener self, long callback_info) {
		self.onCallback(new NmsCallbackInfo(callback_info, true));
	}
	/**
	 * The ClientNativeListener upcalls forward their arguments unchanged, in the same order,
	 * except onChangeUserInfo, which wraps its address.
	 */
	public static void SwigDirector_ClientNativeListener_onRxGroupList(ClientNativeListener self, int ret_code, String path, long flags) {
		self.onRxGroupList(ret_code, path, flags);
	}
	/**
	 * The security payload stays an untyped Object array; the listener has to know the element
	 * type.
	 */
	public static void SwigDirector_ClientNativeListener_onRxSecurityInfo(ClientNativeListener self, int ret_code, String path, Object[] security) {
		self.onRxSecurityInfo(ret_code, path, security);
	}
	public static void SwigDirector_ClientNativeListener_onRxGroupName(ClientNativeListener self, int ret_code, String path) {
		self.onRxGroupName(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxRemoveGroup(ClientNativeListener self, int ret_code, String path) {
		self.onRxRemoveGroup(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxCreateGroup(ClientNativeListener self, int ret_code, String path) {
		self.onRxCreateGroup(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxRemoveValue(ClientNativeListener self, int ret_code, String path) {
		self.onRxRemoveValue(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxValueName(ClientNativeListener self, int ret_code, String path) {
		self.onRxValueName(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxSetValue(ClientNativeListener self, int ret_code, String path) {
		self.onRxSetValue(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxCreateValue(ClientNativeListener self, int ret_code, String path) {
		self.onRxCreateValue(ret_code, path);
	}
	public static void SwigDirector_ClientNativeListener_onRxValue(ClientNativeListener self, int ret_code, String path, int value_type, String value) {
		self.onRxValue(ret_code, path, value_type, value);
	}
	/**
	 * Forwards the request id, return code and raw response bytes without decoding them.
	 */
	public static void SwigDirector_ClientNativeListener_onRxResponse(ClientNativeListener self, int req_id, int ret_code, byte[] data) {
		self.onRxResponse(req_id, ret_code, data);
	}
	public static void SwigDirector_ClientNativeListener_onChangeStatus(ClientNativeListener self, int status, byte[] data) {
		self.onChangeStatus(status, data);
	}
	public static void SwigDirector_ClientNativeListener_onRxLogFragment(ClientNativeListener self, int res1, int count, byte[] data) {
		self.onRxLogFragment(res1, count, data);
	}
	/**
	 * Trace events pass two longs, three ints and raw bytes straight through to the listener.
	 */
	public static void SwigDirector_ClientNativeListener_onRxTrace(ClientNativeListener self, long res1, long res2, int timestamp, int critical_level, int client_id, byte[] data) {
		self.onRxTrace(res1, res2, timestamp, critical_level, client_id, data);
	}
	/**
	 * Wraps the user record address in a new UserInfo with true as the second argument, the same
	 * choice as for NmsCallbackInfo.
	 */
	public static void SwigDirector_ClientNativeListener_onChangeUserInfo(ClientNativeListener self, long user_info) {
		self.onChangeUserInfo(new UserInfo(user_info, true));
	}
	/**
	 * The value-list upcall differs from onRxValue only by the trailing flags long.
	 */
	public static void SwigDirector_ClientNativeListener_onRxValueList(ClientNativeListener self, int ret_code, String path, int value_type, String value, long flags) {
		self.onRxValueList(ret_code, path, value_type, value, flags);
	}
	/**
	 * The decoding-scheme upcalls forward return codes and scheme ids unchanged.
	 */
	public static void SwigDirector_DecodingSchemeListener_onRxDecodingSchemeIdForClass(DecodingSchemeListener self, int ret_code, long decoding_scheme_id) {
		self.onRxDecodingSchemeIdForClass(ret_code, decoding_scheme_id);
	}
	public static void SwigDirector_DecodingSchemeListener_onAddScheme(DecodingSchemeListener self, int ret_code, long scheme_id) {
		self.onAddScheme(ret_code, scheme_id);
	}
	public static void SwigDirector_DecodingSchemeListener_onSetDecodingSchemeForClass(DecodingSchemeListener self, int ret_code) {
		self.onSetDecodingSchemeForClass(ret_code);
	}
	public static void SwigDirector_DecodingSchemeListener_onLockDecodingSchemeForClass(DecodingSchemeListener self, int ret_code) {
		self.onLockDecodingSchemeForClass(ret_code);
	}
	public static void SwigDirector_DecodingSchemeListener_onSetDecodingSchemeForInstance(DecodingSchemeListener self, int ret_code) {
		self.onSetDecodingSchemeForInstance(ret_code);
	}
	public static void SwigDirector_DecodingSchemeListener_onLockDecodingSchemeForInstance(DecodingSchemeListener self, int ret_code) {
		self.onLockDecodingSchemeForInstance(ret_code);
	}
	public static void SwigDirector_DecodingSchemeListener_onRequestAll(DecodingSchemeListener self) {
		self.onRequestAll();
	}
	public static void SwigDirector_DecodingSchemeListener_onRxDecodingSchemeIdForInstance(DecodingSchemeListener self, int ret_code, long decoding_scheme_id) {
		self.onRxDecodingSchemeIdForInstance(ret_code, decoding_scheme_id);
	}
	/**
	 * Forwards the remote time text and the long lag value exactly as received.
	 */
	public static void SwigDirector_NtpLiteListener_onRxRemoteTime(NtpLiteListener self, String remote_time, long net_lag_in_milliseconds) {
		self.onRxRemoteTime(remote_time, net_lag_in_milliseconds);
	}
	/**
	 * Bind and unbind results reach the notification listener unchanged; only onChange transforms
	 * its input.
	 */
	public static void SwigDirector_NmsNotificationListener_onBindNotify(NmsNotificationListener self, int retCode, long notifyHandle) {
		self.onBindNotify(retCode, notifyHandle);
	}
	/**
	 * Unlike the other upcalls, this one does not forward the value array: it converts it to a
	 * String before calling the listener.
	 */
	public static void SwigDirector_NmsNotificationListener_onChange(NmsNotificationListener self, long notifyHandle, int event, String path, short type, byte[] value, int flags, long numberOfMissedEvents, long missedEventsDelay) {
		try {
			// Decodes the value bytes with the single-byte Cp1251 charset, so an array of 5 bytes
			// becomes a 5-character string; value must be non-null, since the String constructor
			// throws NullPointerException on null.
			self.onChange(notifyHandle, event, path, type, new String(value, "Cp1251"), flags, numberOfMissedEvents, missedEventsDelay);
		} catch (UnsupportedEncodingException e) {
		}
	}
	/**
	 * Forwards the unbind return code to the listener.
	 */
	public static void SwigDirector_NmsNotificationListener_onUnbindNotify(NmsNotificationListener self, int retCode) {
		self.onUnbindNotify(retCode);
	}

  /**
   * Native setup for the module; called only from the static block below.
   */
  private static final native void swig_module_init();
  
  static {
    // Runs when the class is initialized, before any method here can be used; if the native
    // library is not loaded by then, this throws UnsatisfiedLinkError and class initialization
    // fails.
    swig_module_init();
  }
}
