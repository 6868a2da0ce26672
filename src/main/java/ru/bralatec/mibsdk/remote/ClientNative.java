/*
 * Wraps a native client object, held as a long handle, and has each public method other than
 * delete forward its arguments to a static method of JsdkRemoteJNI, with that handle as the first
 * argument. Java-side logic is limited to two things. One is handle and ownership bookkeeping in
 * the constructor, getCPtr and delete. The other is passing instance descriptors through
 * InstanceDescriptor.checkNmsAndMorphIfNeed before they reach native code in reqLogFragment and
 * getNotify. The handle and its ownership flag are the only state, and once delete has run every
 * later call hands 0 to JsdkRemoteJNI.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;

/**
 * Most request methods come in overload pairs that differ by one trailing argument, usually flags,
 * and each overload reaches its own native entry point rather than one delegating to the other.
 */
public class ClientNative {
  /**
   * Handle passed as the first argument to every JsdkRemoteJNI call; delete sets it to 0 and
   * nothing in this class sets it again, so after delete each method, including the descriptor
   * checks, passes 0.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is the one that must release the handle; delete calls the native
   * destructor only while it is true, and clears it first. Being protected, subclasses can read or
   * change it directly.
   */
  protected boolean swigCMemOwn;

  /**
   * Protected, so instances are made by subclasses or by other code in this package rather than by
   * public callers; cMemoryOwn decides whether delete will later release cPtr or just forget it.
   */
  protected ClientNative(final long cPtr, final boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets package code and subclasses pass a wrapper to native calls as its raw handle; a null
   * wrapper maps to 0 instead of throwing, and a wrapper that has been deleted also yields 0
   * because delete zeroed its field.
   */
  protected static long getCPtr(final ClientNative obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the object, so an owned handle that was never
   * released explicitly is released then; if delete already ran, the handle is 0 and only
   * super.finalize does anything.
   */
  @Override
  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  /**
   * Example traces: with an owned nonzero handle, the flag drops to false, delete_ClientNative
   * runs once, and the handle becomes 0; a second call finds 0, skips both checks and only stores
   * 0 again. With a nonzero handle that is not owned, the native destructor is skipped but the
   * handle is still set to 0.
   */
  public void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native call, so any further delete on this object, even
        // one made while delete_ClientNative is still running, sees false and cannot reach the
        // destructor a second time with the same handle.
        swigCMemOwn = false;
        JsdkRemoteJNI.delete_ClientNative(swigCPtr);
      }
    }
    // Zeroed outside both checks, so a non-owning wrapper also stops using the handle after
    // delete, even though it never released it.
    swigCPtr = 0;
  }

  /**
   * pause and resume take nothing beyond the handle and declare MibException; the Java side keeps
   * no paused state of its own, so a paused state can be observed only through native calls.
   */
  public void pause() throws MibException {
    JsdkRemoteJNI.ClientNative_pause(swigCPtr);
  }

  public void resume() throws MibException {
    JsdkRemoteJNI.ClientNative_resume(swigCPtr);
  }

  /**
   * The option value is an opaque byte array keyed by an int name. setOption and setStringOption
   * share this exact signature and differ only in the native entry point they reach, so picking
   * the right one is up to the caller.
   */
  public void setOption(final int opt_name, final byte[] data) throws MibException {
    JsdkRemoteJNI.ClientNative_setOption(swigCPtr, opt_name, data);
  }

  public void setStringOption(final int opt_name, final byte[] data) throws MibException {
    JsdkRemoteJNI.ClientNative_setStringOption(swigCPtr, opt_name, data);
  }

  /**
   * Returns whatever byte array native code produces for opt_name, without copying or checking it;
   * this is the read counterpart to the two setters above.
   */
  public byte[] getOption(final int opt_name) throws MibException {
    return JsdkRemoteJNI.ClientNative_getOption(swigCPtr, opt_name);
  }

  /**
   * Returns the native int result unchanged; neither cmd_name, data nor the result is interpreted
   * in Java.
   */
  public int sendCommand(final int cmd_name, final byte[] data) throws MibException {
    return JsdkRemoteJNI.ClientNative_sendCommand(swigCPtr, cmd_name, data);
  }

  /**
   * getStatus, rxSequenceNumber, allocSequenceNumber, getUserListCount and getNotifySize declare
   * no checked exception, unlike the rest of the non-lifecycle methods, so callers need no try
   * block around them.
   */
  public int getStatus() {
    return JsdkRemoteJNI.ClientNative_getStatus(swigCPtr);
  }

  /**
   * Nothing is cached here: each call asks native code again through the handle, so two calls may
   * return different values.
   */
  public long rxSequenceNumber() {
    return JsdkRemoteJNI.ClientNative_rxSequenceNumber(swigCPtr);
  }

  /**
   * Returns a long from native code; it has the same Java type as the sequence_number argument
   * that the request methods below take.
   */
  public long allocSequenceNumber() {
    return JsdkRemoteJNI.ClientNative_allocSequenceNumber(swigCPtr);
  }

  /**
   * The create methods below all follow one pattern: the overload with flags calls the _SWIG_0
   * entry point and the overload without calls _SWIG_1. Both pass the name, the value and the
   * MibSecurity array through unchanged, with no null or range check in Java.
   */
  public void createStringValueBytes(long sequence_number, String value_name, byte[] value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createStringValueBytes__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createStringValueBytes(long sequence_number, String value_name, byte[] value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createStringValueBytes__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * The Java parameter type fixes what a caller can express. createByteValue and createIntValue
   * take short, createWordValue and createLongValue take int, and createDwordValue,
   * createInt64Value and createDword64Value take long. No narrowing or range check happens before
   * the native call.
   */
  public void createByteValue(long sequence_number, String value_name, short value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createByteValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createByteValue(long sequence_number, String value_name, short value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createByteValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createWordValue(long sequence_number, String value_name, int value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createWordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createWordValue(long sequence_number, String value_name, int value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createWordValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createDwordValue(long sequence_number, String value_name, long value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createDwordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createDwordValue(long sequence_number, String value_name, long value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createDwordValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * createShortValue takes a char, Java's unsigned 16-bit type, so only 0 to 65535 can be passed;
   * a caller holding a signed value must cast it, and for example (char) -1 arrives as 65535.
   */
  public void createShortValue(long sequence_number, String value_name, char value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createShortValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createShortValue(long sequence_number, String value_name, char value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createShortValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createIntValue(long sequence_number, String value_name, short value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createIntValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createIntValue(long sequence_number, String value_name, short value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createIntValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createLongValue(long sequence_number, String value_name, int value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createLongValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createLongValue(long sequence_number, String value_name, int value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createLongValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * The float and double creators pass the value as the same Java primitive, with no rounding or
   * conversion in this class.
   */
  public void createFloatValue(long sequence_number, String value_name, float value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createFloatValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createFloatValue(long sequence_number, String value_name, float value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createFloatValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createDoubleValue(long sequence_number, String value_name, double value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createDoubleValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createDoubleValue(long sequence_number, String value_name, double value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createDoubleValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createInt64Value(long sequence_number, String value_name, long value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createInt64Value__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createInt64Value(long sequence_number, String value_name, long value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createInt64Value__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createDword64Value(long sequence_number, String value_name, long value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createDword64Value__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createDword64Value(long sequence_number, String value_name, long value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createDword64Value__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * Date, time and date-time values travel as strings, and these three creators are the only ones
   * that also declare InvalidArgException, which callers must handle alongside MibException.
   */
  public void createDateValue(long sequence_number, String value_name, String value, MibSecurity[] security, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createDateValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createDateValue(long sequence_number, String value_name, String value, MibSecurity[] security) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createDateValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createTimeValue(long sequence_number, String value_name, String value, MibSecurity[] security, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createTimeValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createTimeValue(long sequence_number, String value_name, String value, MibSecurity[] security) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createTimeValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  public void createDateTimeValue(long sequence_number, String value_name, String value, MibSecurity[] security, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createDateTimeValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createDateTimeValue(long sequence_number, String value_name, String value, MibSecurity[] security) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_createDateTimeValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * The password is passed to native code as the same Java String it arrived as; this method
   * neither transforms nor clears it.
   */
  public void createPasswordValue(long sequence_number, String value_name, String value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createPasswordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createPasswordValue(long sequence_number, String value_name, String value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createPasswordValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * createBoolValue passes a Java boolean; any conversion to a native representation happens
   * beyond this class.
   */
  public void createBoolValue(long sequence_number, String value_name, boolean value, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createBoolValue__SWIG_0(swigCPtr, sequence_number, value_name, value, security, flags);
  }

  public void createBoolValue(long sequence_number, String value_name, boolean value, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createBoolValue__SWIG_1(swigCPtr, sequence_number, value_name, value, security);
  }

  /**
   * A custom value is raw bytes plus an int type code; unlike the typed creators, the Java
   * signature leaves both the byte layout and the type code entirely to the caller.
   */
  public void createCustomValue(long sequence_number, String value_name, byte[] value, int type, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createCustomValue__SWIG_0(swigCPtr, sequence_number, value_name, value, type, security, flags);
  }

  public void createCustomValue(long sequence_number, String value_name, byte[] value, int type, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_createCustomValue__SWIG_1(swigCPtr, sequence_number, value_name, value, type, security);
  }

  /**
   * The set methods mirror the create methods with the same Java value types, but take no
   * MibSecurity array; again the flags overload calls _SWIG_0 and the shorter one _SWIG_1.
   */
  public void setStringValueBytes(long sequence_number, String value_name, byte[] value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setStringValueBytes__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setStringValueBytes(long sequence_number, String value_name, byte[] value) throws MibException {
    JsdkRemoteJNI.ClientNative_setStringValueBytes__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  /**
   * setByteValue and setIntValue take short, setWordValue and setLongValue take int, matching the
   * corresponding creators, so a value accepted at creation has the same Java type when it is set.
   */
  public void setByteValue(long sequence_number, String value_name, short value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setByteValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setByteValue(long sequence_number, String value_name, short value) throws MibException {
    JsdkRemoteJNI.ClientNative_setByteValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setWordValue(long sequence_number, String value_name, int value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setWordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setWordValue(long sequence_number, String value_name, int value) throws MibException {
    JsdkRemoteJNI.ClientNative_setWordValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setDwordValue(long sequence_number, String value_name, long value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setDwordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setDwordValue(long sequence_number, String value_name, long value) throws MibException {
    JsdkRemoteJNI.ClientNative_setDwordValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  /**
   * Same char range as createShortValue: 0 to 65535, with negative numbers reachable only by
   * casting.
   */
  public void setShortValue(long sequence_number, String value_name, char value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setShortValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setShortValue(long sequence_number, String value_name, char value) throws MibException {
    JsdkRemoteJNI.ClientNative_setShortValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setIntValue(long sequence_number, String value_name, short value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setIntValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setIntValue(long sequence_number, String value_name, short value) throws MibException {
    JsdkRemoteJNI.ClientNative_setIntValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setLongValue(long sequence_number, String value_name, int value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setLongValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setLongValue(long sequence_number, String value_name, int value) throws MibException {
    JsdkRemoteJNI.ClientNative_setLongValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setFloatValue(long sequence_number, String value_name, float value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setFloatValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setFloatValue(long sequence_number, String value_name, float value) throws MibException {
    JsdkRemoteJNI.ClientNative_setFloatValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setDoubleValue(long sequence_number, String value_name, double value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setDoubleValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setDoubleValue(long sequence_number, String value_name, double value) throws MibException {
    JsdkRemoteJNI.ClientNative_setDoubleValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setInt64Value(long sequence_number, String value_name, long value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setInt64Value__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setInt64Value(long sequence_number, String value_name, long value) throws MibException {
    JsdkRemoteJNI.ClientNative_setInt64Value__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setDword64Value(long sequence_number, String value_name, long value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setDword64Value__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setDword64Value(long sequence_number, String value_name, long value) throws MibException {
    JsdkRemoteJNI.ClientNative_setDword64Value__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  /**
   * As with the creators, the three date and time setters are the only setters that also declare
   * InvalidArgException.
   */
  public void setDateValue(long sequence_number, String value_name, String value, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setDateValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setDateValue(long sequence_number, String value_name, String value) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setDateValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setTimeValue(long sequence_number, String value_name, String value, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setTimeValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setTimeValue(long sequence_number, String value_name, String value) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setTimeValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setDateTimeValue(long sequence_number, String value_name, String value, long flags) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setDateTimeValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setDateTimeValue(long sequence_number, String value_name, String value) throws MibException, InvalidArgException {
    JsdkRemoteJNI.ClientNative_setDateTimeValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setPasswordValue(long sequence_number, String value_name, String value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setPasswordValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setPasswordValue(long sequence_number, String value_name, String value) throws MibException {
    JsdkRemoteJNI.ClientNative_setPasswordValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  public void setBoolValue(long sequence_number, String value_name, boolean value, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setBoolValue__SWIG_0(swigCPtr, sequence_number, value_name, value, flags);
  }

  public void setBoolValue(long sequence_number, String value_name, boolean value) throws MibException {
    JsdkRemoteJNI.ClientNative_setBoolValue__SWIG_1(swigCPtr, sequence_number, value_name, value);
  }

  /**
   * setCustomValue takes the same bytes and int type code as createCustomValue, minus the security
   * array.
   */
  public void setCustomValue(long sequence_number, String value_name, byte[] value, int type, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setCustomValue__SWIG_0(swigCPtr, sequence_number, value_name, value, type, flags);
  }

  public void setCustomValue(long sequence_number, String value_name, byte[] value, int type) throws MibException {
    JsdkRemoteJNI.ClientNative_setCustomValue__SWIG_1(swigCPtr, sequence_number, value_name, value, type);
  }

  /**
   * This pair differs by value_type rather than flags: the three-argument form passes a type code
   * and calls _SWIG_0, and the two-argument form omits it and calls _SWIG_1.
   */
  public void reqValue(long sequence_number, String value_name, int value_type) throws MibException {
    JsdkRemoteJNI.ClientNative_reqValue__SWIG_0(swigCPtr, sequence_number, value_name, value_type);
  }

  public void reqValue(long sequence_number, String value_name) throws MibException {
    JsdkRemoteJNI.ClientNative_reqValue__SWIG_1(swigCPtr, sequence_number, value_name);
  }

  /**
   * removeValue, renameValue, reqValueList, createGroup, removeGroup, renameGroup and reqGroupList
   * all follow the same flags pairing: the flags form calls _SWIG_0 and the shorter form calls
   * _SWIG_1.
   */
  public void removeValue(long sequence_number, String value_name, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_removeValue__SWIG_0(swigCPtr, sequence_number, value_name, flags);
  }

  public void removeValue(long sequence_number, String value_name) throws MibException {
    JsdkRemoteJNI.ClientNative_removeValue__SWIG_1(swigCPtr, sequence_number, value_name);
  }

  public void renameValue(long sequence_number, String value_name, String new_name, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_renameValue__SWIG_0(swigCPtr, sequence_number, value_name, new_name, flags);
  }

  public void renameValue(long sequence_number, String value_name, String new_name) throws MibException {
    JsdkRemoteJNI.ClientNative_renameValue__SWIG_1(swigCPtr, sequence_number, value_name, new_name);
  }

  /**
   * reqValueName and reqGroupName each have a single form that takes a long index and no flags
   * argument.
   */
  public void reqValueName(long sequence_number, String value_name, long index) throws MibException {
    JsdkRemoteJNI.ClientNative_reqValueName(swigCPtr, sequence_number, value_name, index);
  }

  public void reqValueList(long sequence_number, String group_path, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_reqValueList__SWIG_0(swigCPtr, sequence_number, group_path, flags);
  }

  public void reqValueList(long sequence_number, String group_path) throws MibException {
    JsdkRemoteJNI.ClientNative_reqValueList__SWIG_1(swigCPtr, sequence_number, group_path);
  }

  public void createGroup(long sequence_number, String group_path, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_createGroup__SWIG_0(swigCPtr, sequence_number, group_path, flags);
  }

  public void createGroup(long sequence_number, String group_path) throws MibException {
    JsdkRemoteJNI.ClientNative_createGroup__SWIG_1(swigCPtr, sequence_number, group_path);
  }

  public void removeGroup(long sequence_number, String group_path, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_removeGroup__SWIG_0(swigCPtr, sequence_number, group_path, flags);
  }

  public void removeGroup(long sequence_number, String group_path) throws MibException {
    JsdkRemoteJNI.ClientNative_removeGroup__SWIG_1(swigCPtr, sequence_number, group_path);
  }

  public void renameGroup(long sequence_number, String group_path, String new_name, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_renameGroup__SWIG_0(swigCPtr, sequence_number, group_path, new_name, flags);
  }

  public void renameGroup(long sequence_number, String group_path, String new_name) throws MibException {
    JsdkRemoteJNI.ClientNative_renameGroup__SWIG_1(swigCPtr, sequence_number, group_path, new_name);
  }

  /**
   * Same shape as reqValueName, but addressed by group_path instead of value_name.
   */
  public void reqGroupName(long sequence_number, String group_path, long index) throws MibException {
    JsdkRemoteJNI.ClientNative_reqGroupName(swigCPtr, sequence_number, group_path, index);
  }

  public void reqGroupList(long sequence_number, String group_path, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_reqGroupList__SWIG_0(swigCPtr, sequence_number, group_path, flags);
  }

  public void reqGroupList(long sequence_number, String group_path) throws MibException {
    JsdkRemoteJNI.ClientNative_reqGroupList__SWIG_1(swigCPtr, sequence_number, group_path);
  }

  /**
   * addUser follows the flags pairing and passes both strings through unchanged.
   */
  public void addUser(long sequence_number, String user_name, String password, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_addUser__SWIG_0(swigCPtr, sequence_number, user_name, password, flags);
  }

  public void addUser(long sequence_number, String user_name, String password) throws MibException {
    JsdkRemoteJNI.ClientNative_addUser__SWIG_1(swigCPtr, sequence_number, user_name, password);
  }

  /**
   * removeUser and getUserInfo identify the user by a long id rather than by name, and each has a
   * single form.
   */
  public void removeUser(long sequence_number, long user_id) throws MibException {
    JsdkRemoteJNI.ClientNative_removeUser(swigCPtr, sequence_number, user_id);
  }

  public void getUserInfo(long sequence_number, long user_id) throws MibException {
    JsdkRemoteJNI.ClientNative_getUserInfo(swigCPtr, sequence_number, user_id);
  }

  /**
   * Passes the handle returned by UserInfo.getCPtr rather than the Java object, so native code
   * receives only the handle.
   */
  public void setUserInfo(long sequence_number, UserInfo user_info) throws MibException {
    JsdkRemoteJNI.ClientNative_setUserInfo(swigCPtr, sequence_number, UserInfo.getCPtr(user_info));
  }

  public void reqUserList(long sequence_number) throws MibException {
    JsdkRemoteJNI.ClientNative_reqUserList(swigCPtr, sequence_number);
  }

  /**
   * Returns a native count; getUserListItem takes an index as the same long type, so the two are
   * used together to walk the list.
   */
  public long getUserListCount() {
    return JsdkRemoteJNI.ClientNative_getUserListCount(swigCPtr);
  }

  /**
   * Each call wraps the returned handle in a new UserInfo and passes true in the position where
   * this class's own constructor takes its ownership flag; calling twice with the same index
   * yields two separate wrapper objects.
   */
  public UserInfo getUserListItem(long index) throws MibException {
    return new UserInfo(JsdkRemoteJNI.ClientNative_getUserListItem(swigCPtr, index), true);
  }

  /**
   * Same wrapping as getUserListItem, but the native lookup is by user id instead of list
   * position.
   */
  public UserInfo getUserListItemOnId(long user_id) throws MibException {
    return new UserInfo(JsdkRemoteJNI.ClientNative_getUserListItemOnId(swigCPtr, user_id), true);
  }

  /**
   * getSecurity and setSecurity follow the flags pairing; setSecurity passes the MibSecurity array
   * unchanged, just as the create methods do.
   */
  public void getSecurity(long sequence_number, String name, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_getSecurity__SWIG_0(swigCPtr, sequence_number, name, flags);
  }

  public void getSecurity(long sequence_number, String name) throws MibException {
    JsdkRemoteJNI.ClientNative_getSecurity__SWIG_1(swigCPtr, sequence_number, name);
  }

  public void setSecurity(long sequence_number, String name, MibSecurity[] security, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_setSecurity__SWIG_0(swigCPtr, sequence_number, name, security, flags);
  }

  public void setSecurity(long sequence_number, String name, MibSecurity[] security) throws MibException {
    JsdkRemoteJNI.ClientNative_setSecurity__SWIG_1(swigCPtr, sequence_number, name, security);
  }

  /**
   * The request is made in two steps. First each descriptor in client_list is passed, together
   * with this client's handle, to InstanceDescriptor.checkNmsAndMorphIfNeed. Then the same array
   * goes to native code, so any change that method makes to a descriptor is already in place when
   * the request is sent.
   */
  public void reqLogFragment(long sequence_number, long after_time, long before_time, long count, long critical_level,
    InstanceDescriptor[] client_list, long flags) throws MibException {
    // A null client_list throws NullPointerException here, before any native call; an empty array
    // skips the loop and the request is still sent. Null elements are handed to the check method
    // as they are.
    for (final InstanceDescriptor id : client_list)
      InstanceDescriptor.checkNmsAndMorphIfNeed(id, swigCPtr);
    JsdkRemoteJNI.ClientNative_reqLogFragment__SWIG_0(swigCPtr, sequence_number, after_time, before_time, count, critical_level,
      client_list, flags);
  }

  /**
   * Same descriptor loop and order as the flags form above; only the native entry point differs.
   */
  public void reqLogFragment(long sequence_number, long after_time, long before_time, long count, long critical_level,
    InstanceDescriptor[] client_list) throws MibException {
    for (final InstanceDescriptor id : client_list)
      InstanceDescriptor.checkNmsAndMorphIfNeed(id, swigCPtr);
    JsdkRemoteJNI.ClientNative_reqLogFragment__SWIG_1(swigCPtr, sequence_number, after_time, before_time, count, critical_level,
      client_list);
  }

  /**
   * The Ex forms take a Subentry array and pass it straight through with no per-element step,
   * unlike reqLogFragment, so a null array is not rejected in Java.
   */
  public void reqLogFragmentEx(long sequence_number, long after_time, long before_time, long count, long critical_level,
    Subentry[] subentries, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_reqLogFragmentEx__SWIG_0(swigCPtr, sequence_number, after_time, before_time, count, critical_level,
      subentries, flags);
  }

  public void reqLogFragmentEx(long sequence_number, long after_time, long before_time, long count, long critical_level,
    Subentry[] subentries) throws MibException {
    JsdkRemoteJNI.ClientNative_reqLogFragmentEx__SWIG_1(swigCPtr, sequence_number, after_time, before_time, count, critical_level,
      subentries);
  }

  /**
   * This pairing runs the other way round: the two-argument form calls _SWIG_0, and the
   * four-argument form with res1 and res2 calls _SWIG_1.
   */
  public void setTraceFilter(long sequence_number, long critical_level_mask) throws MibException {
    JsdkRemoteJNI.ClientNative_setTraceFilter__SWIG_0(swigCPtr, sequence_number, critical_level_mask);
  }

  public void setTraceFilter(long sequence_number, long critical_level_mask, long res1, long res2) throws MibException {
    JsdkRemoteJNI.ClientNative_setTraceFilter__SWIG_1(swigCPtr, sequence_number, critical_level_mask, res1, res2);
  }

  /**
   * As with setTraceFilter, the longer form with res1 calls _SWIG_0 and the shorter form calls
   * _SWIG_1.
   */
  public void queueCancel(long sequence_number, int res1) throws MibException {
    JsdkRemoteJNI.ClientNative_queueCancel__SWIG_0(swigCPtr, sequence_number, res1);
  }

  public void queueCancel(long sequence_number) throws MibException {
    JsdkRemoteJNI.ClientNative_queueCancel__SWIG_1(swigCPtr, sequence_number);
  }

  /**
   * groupChange follows the usual flags pairing: the flags form calls _SWIG_0.
   */
  public void groupChange(long sequence_number, String group_name, long flags) throws MibException {
    JsdkRemoteJNI.ClientNative_groupChange__SWIG_0(swigCPtr, sequence_number, group_name, flags);
  }

  public void groupChange(long sequence_number, String group_name) throws MibException {
    JsdkRemoteJNI.ClientNative_groupChange__SWIG_1(swigCPtr, sequence_number, group_name);
  }

  /**
   * Returns a native size without caching, so it can change between this call and a following
   * getNotify.
   */
  public long getNotifySize() {
    return JsdkRemoteJNI.ClientNative_getNotifySize(swigCPtr);
  }

  /**
   * client_id goes through the same check as the descriptors in reqLogFragment, and only
   * afterwards is its pointer read with getPointer, so the pointer passed to native code reflects
   * any change the check made.
   */
  public byte[] getNotify(final InstanceDescriptor client_id) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(client_id, swigCPtr);
    return JsdkRemoteJNI.ClientNative_getNotify(swigCPtr, InstanceDescriptor.getPointer(client_id));
  }

  /**
   * startFind has one form only and passes every search parameter unchanged; cancelFind below
   * takes just a sequence number.
   */
  public void startFind(long sequence_number, String start_path, long options, String text, int data_type, byte[] data)
    throws MibException {
    JsdkRemoteJNI.ClientNative_startFind(swigCPtr, sequence_number, start_path, options, text, data_type, data);
  }

  public void cancelFind(long sequence_number) throws MibException {
    JsdkRemoteJNI.ClientNative_cancelFind(swigCPtr, sequence_number);
  }
}
