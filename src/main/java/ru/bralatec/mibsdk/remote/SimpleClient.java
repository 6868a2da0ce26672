/*
 * Wraps a native client object, held as a long address, and forwards its operations to static
 * methods of JsdkRemoteJNI, passing that address first. Typed create, set and get methods address
 * entries by a string path. Most of them also take a MibDescriptor: each first passes it to
 * MibDescriptor.checkNmsAndMorphIfNeed and then hands MibDescriptor.getPointer of it to the native
 * call. String and password values cross the boundary as Cp1251 bytes; the String-typed methods
 * convert and then delegate to their byte-array counterparts. The native object is freed by
 * delete, called directly or from finalize, only while this wrapper owns it, and afterwards the
 * stored address is zero.
 */
package ru.bralatec.mibsdk.remote;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import ru.bralatec.mibsdk.Client;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibDescriptor;
import ru.bralatec.mibsdk.MibException;

public class SimpleClient implements Client {
  /**
   * Native address of the wrapped client, or 0 once delete has run. Every forwarding method passes
   * it as the first argument without checking it, so after delete the native side receives 0.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object. delete checks it and
   * clears it, and it is protected, so subclasses can also change it.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Protected, so instances come only from code in this package or subclasses. The creator decides
   * ownership, and a zero cPtr is accepted without a check.
   */
  protected SimpleClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for a null wrapper, so callers can hand a missing client to native code as a zero
   * handle instead of dereferencing null.
   */
  protected static long getCPtr(SimpleClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
	/**
	 * Frees an owned native object when the garbage collector finalizes the wrapper, even if no
	 * caller invoked delete. If delete already ran, swigCPtr is 0 and this call does nothing.
	 */
	@Override
  protected void finalize() throws Throwable {
    delete();
    super.finalize();
  }

  /**
   * Idempotent. The first call on an owned, non-zero address frees it, and later calls find
   * swigCPtr at 0 and skip the native call.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      // Ownership is cleared before the native free. If delete_SimpleClient throws, swigCPtr keeps
      // its value but swigCMemOwn is already false, so a retry from finalize will not free the
      // same object again.
      swigCMemOwn = false;
      JsdkRemoteJNI.delete_SimpleClient(swigCPtr);
    }
    // Zeroed even when the wrapper never owned the object, so a non-owning wrapper also drops its
    // address after delete.
    swigCPtr = 0;
  }

	/**
	 * Cp1251 is a single-byte charset, so "abc" becomes 3 bytes before being sent. A null value
	 * throws NullPointerException from getBytes before any native call. The descriptor check runs
	 * here and again inside setStringValueBytes.
	 */
	@Override
  public void setStringValue(String path, String value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      setStringValueBytes(path, value.getBytes("Cp1251"), nms_overlapped);
    }
    catch(UnsupportedEncodingException ex){
      // Turns a runtime without Cp1251 into an unchecked exception, so the signature only has to
      // declare MibException.
      throw new RuntimeException(ex);
    }
  }
  
  /**
   * Same conversion as setStringValue, but it delegates to createStringValueBytes instead of the
   * set variant.
   */
  public void createStringValue(String path, String value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      createStringValueBytes(path, value.getBytes("Cp1251"), nms_overlapped);
    }
    catch(UnsupportedEncodingException ex){
      throw new RuntimeException(ex);
    }
  }
  
	/**
	 * Decodes the native bytes as Cp1251, one character per byte, so a 3-byte result gives a
	 * 3-character String. A null array from the native call would make the String constructor
	 * throw NullPointerException.
	 */
	@Override
  public String getStringValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      return new String(getStringValueBytes(path, nms_overlapped), "Cp1251");
    }
    catch(UnsupportedEncodingException ex){
      throw new RuntimeException(ex);
    }
  }
  
	/**
	 * Uses the same Cp1251 conversion as string values but goes through setPasswordValueBytes, so
	 * passwords reach a separate native entry point.
	 */
	@Override
  public void setPasswordValue(String path, String value, MibDescriptor nms_overlapped) throws MibException{
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      setPasswordValueBytes(path, value.getBytes("Cp1251"), nms_overlapped);
    }
    catch(UnsupportedEncodingException ex){
      throw new RuntimeException(ex);
    }
  }
  
  /**
   * Password counterpart of createStringValue. It converts to Cp1251 and delegates to
   * createPasswordValueBytes.
   */
  public void createPasswordValue(String path, String value, MibDescriptor nms_overlapped) throws MibException{
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      createPasswordValueBytes(path, value.getBytes("Cp1251"), nms_overlapped);
    }
    catch(UnsupportedEncodingException ex){
      throw new RuntimeException(ex);
    }
  }
  
	/**
	 * Decodes the password bytes with Cp1251, mirroring getStringValue.
	 */
	@Override
  public String getPasswordValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    try{
      return new String(getPasswordValueBytes(path, nms_overlapped), "Cp1251");
    }
    catch(UnsupportedEncodingException ex){
      throw new RuntimeException(ex);
    }
  }


  /**
   * Only passes the address to the native side. swigCPtr and swigCMemOwn stay as they were, so
   * delete will still free an owned object afterwards.
   */
  public void release() {
    JsdkRemoteJNI.SimpleClient_release(swigCPtr);
  }

  /**
   * Host name, user name and password are passed as Java strings, with no Cp1251 conversion,
   * unlike the string and password value methods.
   */
  public void login(MibDescriptor nms_overlapped, String hostname, String user_name, String password) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_login(swigCPtr, MibDescriptor.getPointer(nms_overlapped), hostname, user_name, password);
  }

  public void logout(MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_logout(swigCPtr, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes no descriptor and does no descriptor check. The command code and payload bytes go
   * through unchanged, and the native int result is returned as is.
   */
  public int sendCommand(int cmd, byte[] data) throws MibException {
    return JsdkRemoteJNI.SimpleClient_sendCommand(swigCPtr, cmd, data);
  }

  public void closeCommand(MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_closeCommand(swigCPtr, MibDescriptor.getPointer(nms_overlapped));
  }

  public void cancelCommand(MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_cancelCommand(swigCPtr, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * The timeout in milliseconds and the native int result are passed through unchanged. Unlike the
   * other command methods, this one declares no MibException.
   */
  public int getCommandResult(MibDescriptor nms_overlapped, long milliseconds) {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getCommandResult(swigCPtr, MibDescriptor.getPointer(nms_overlapped), milliseconds);
  }

  /**
   * Sends the bytes exactly as given, with no encoding step. Only the String-typed
   * createStringValue chooses Cp1251.
   */
  public void createStringValueBytes(String path, byte[] value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createStringValueBytes(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * The numeric create methods differ only in Java parameter type and native entry point. Callers
   * must supply values within the Java type's range: here a 16-bit signed short.
   */
  public void createByteValue(String path, short value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createByteValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createWordValue(String path, int value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createWordValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes a 64-bit long, so any value from 0 to 4294967295 fits without wrapping into negatives.
   */
  public void createDwordValue(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createDwordValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Java's char is unsigned 16-bit, so this accepts 0 to 65535. A signed value such as -1 has to
   * be cast, and (char) -1 arrives as 65535.
   */
  public void createShortValue(String path, char value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createShortValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes a signed 16-bit short, so the accepted range is -32768 to 32767.
   */
  public void createIntValue(String path, short value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createIntValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes a signed 32-bit int.
   */
  public void createLongValue(String path, int value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createLongValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createFloatValue(String path, float value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createFloatValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createDoubleValue(String path, double value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createDoubleValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * createInt64Value and createDword64Value both take long. Only the native method called differs,
   * so the Java side treats their ranges identically.
   */
  public void createInt64Value(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createInt64Value(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createDword64Value(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createDword64Value(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * The date value goes through as a string without parsing on the Java side. InvalidArgException
   * is declared in addition to MibException, as it is for the time and date-time variants.
   */
  public void createDateValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createDateValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createTimeValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createTimeValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  public void createDateTimeValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createDateTimeValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Password bytes go through unencoded. createPasswordValue is the path that applies Cp1251.
   */
  public void createPasswordValueBytes(String path, byte[] value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createPasswordValueBytes(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }
  
  public void createBoolValue(String path, boolean value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createBoolValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * The payload bytes and the integer type code are both forwarded unchanged.
   */
  public void createCustomValue(String path, byte[] value, int type, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createCustomValue(swigCPtr, path, value, type, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setStringValueBytes(String path, byte[] value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setStringValueBytes(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	/**
	 * The set methods use the same Java type for each kind as the matching create methods, for
	 * example char for setShortValue and short for setIntValue.
	 */
	@Override
  public void setByteValue(String path, short value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setByteValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setWordValue(String path, int value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setWordValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setDwordValue(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setDwordValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setShortValue(String path, char value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setShortValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setIntValue(String path, short value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setIntValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setLongValue(String path, int value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setLongValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setFloatValue(String path, float value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setFloatValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setDoubleValue(String path, double value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setDoubleValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setInt64Value(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setInt64Value(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setDword64Value(String path, long value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setDword64Value(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setDateValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setDateValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setTimeValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setTimeValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setDateTimeValue(String path, String value, MibDescriptor nms_overlapped) throws MibException, InvalidArgException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setDateTimeValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Byte form behind setPasswordValue, with no encoding applied here.
   */
  public void setPasswordValueBytes(String path, byte[] value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setPasswordValueBytes(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setBoolValue(String path, boolean value, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setBoolValue(swigCPtr, path, value, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void setCustomValue(String path, byte[] value, int type, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_setCustomValue(swigCPtr, path, value, type, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public byte[] getStringValueBytes(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getStringValueBytes(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public short getByteValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getByteValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public int getWordValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getWordValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public long getDwordValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getDwordValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public char getShortValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getShortValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public short getIntValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getIntValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public int getLongValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getLongValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public float getFloatValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getFloatValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public double getDoubleValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getDoubleValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public String getDateValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getDateValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public String getTimeValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getTimeValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public String getDateTimeValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getDateTimeValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Raw password bytes; getPasswordValue decodes them with Cp1251.
   */
  public byte[] getPasswordValueBytes(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getPasswordValueBytes(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public boolean getBoolValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getBoolValue(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public byte[] getCustomValue(String path, int type, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getCustomValue(swigCPtr, path, type, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public long getInt64Value(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getInt64Value(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public long getDword64Value(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    return JsdkRemoteJNI.SimpleClient_getDword64Value(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public ArrayList getEntryList(String path, int flags) throws MibException {
    return (ArrayList)JsdkRemoteJNI.SimpleClient_getEntryList__SWIG_0(swigCPtr, path, flags);
  }

	@Override
  public ArrayList getEntryList(String path) throws MibException {
    return (ArrayList)JsdkRemoteJNI.SimpleClient_getEntryList__SWIG_1(swigCPtr, path);
  }

  /**
   * Descriptor-taking overload. The other overload of renameValue takes no descriptor, skips
   * checkNmsAndMorphIfNeed and calls a different native entry point; the remove, create-group,
   * remove-group and rename-group pairs below follow the same split.
   */
  public void renameValue(String path, String new_name, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_renameValue__SWIG_0(swigCPtr, path, new_name, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void renameValue(String path, String new_name) throws MibException {
    JsdkRemoteJNI.SimpleClient_renameValue__SWIG_1(swigCPtr, path, new_name);
  }

  /**
   * Descriptor-taking removal of a single value by path.
   */
  public void removeValue(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_removeValue__SWIG_0(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void removeValue(String path) throws MibException {
    JsdkRemoteJNI.SimpleClient_removeValue__SWIG_1(swigCPtr, path);
  }

  /**
   * Creates a group at the path, using the descriptor-taking native entry point.
   */
  public void createGroup(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_createGroup__SWIG_0(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void createGroup(String path) throws MibException {
    JsdkRemoteJNI.SimpleClient_createGroup__SWIG_1(swigCPtr, path);
  }

  /**
   * Descriptor-taking group removal; removeGroup(String) is the form without a descriptor.
   */
  public void removeGroup(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_removeGroup__SWIG_0(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void removeGroup(String path) throws MibException {
    JsdkRemoteJNI.SimpleClient_removeGroup__SWIG_1(swigCPtr, path);
  }

  /**
   * Renames the group at path to new_name, using the descriptor-taking native entry point.
   */
  public void renameGroup(String path, String new_name, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_renameGroup__SWIG_0(swigCPtr, path, new_name, MibDescriptor.getPointer(nms_overlapped));
  }

	@Override
  public void renameGroup(String path, String new_name) throws MibException {
    JsdkRemoteJNI.SimpleClient_renameGroup__SWIG_1(swigCPtr, path, new_name);
  }

  /**
   * The option key is an int and the value is raw bytes, both forwarded without interpretation or
   * a descriptor.
   */
  public void setOption(int name, byte[] value) throws MibException {
    JsdkRemoteJNI.SimpleClient_setOption(swigCPtr, name, value);
  }

  /**
   * Returns the native byte array for the option key unchanged.
   */
  public byte[] getOption(int name) throws MibException {
    return JsdkRemoteJNI.SimpleClient_getOption(swigCPtr, name);
  }

  /**
   * Takes a group path, while endGroupUpdate takes only a descriptor. Both check the descriptor
   * before taking its pointer.
   */
  public void beginGroupUpdate(String path, MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_beginGroupUpdate(swigCPtr, path, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes no path; only the descriptor pointer is sent to the native side.
   */
  public void endGroupUpdate(MibDescriptor nms_overlapped) throws MibException {
    MibDescriptor.checkNmsAndMorphIfNeed(nms_overlapped);
    JsdkRemoteJNI.SimpleClient_endGroupUpdate(swigCPtr, MibDescriptor.getPointer(nms_overlapped));
  }

  /**
   * Takes a long rather than a descriptor, so no descriptor check runs, and the value is forwarded
   * unchanged.
   */
  public void cancelGroupUpdate(long res) throws MibException {
    JsdkRemoteJNI.SimpleClient_cancelGroupUpdate(swigCPtr, res);
  }

}
