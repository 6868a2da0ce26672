/*
 * Declares the native entry points of a MIB client library and the static callbacks through which
 * native code reaches back into Java listener objects. Calls into native code pass a native
 * object's address as a long, together with primitives, Strings, byte arrays or an ArrayList. They
 * return primitives, strings, byte arrays, further addresses or plain Objects. Calls out of native
 * code arrive at the SwigDirector_ methods, which turn byte[] values into Strings and forward them
 * to the listener's own methods. The static initializer runs the native module setup once, when
 * the class is first initialized.
 */
package ru.bralatec.mibsdk.local;

import java.util.ArrayList;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;

/**
 * Package-private, so only code in ru.bralatec.mibsdk.local can reach these methods, and every
 * member is static, so no instance is ever created. In methods named Type_member, jarg1 is the
 * address of a live native object of that Type, following SWIG's proxy convention. Each Java name
 * and parameter list must match a symbol exported by the loaded native library. Renaming a method
 * or changing a parameter type breaks that link, and the first call then fails with
 * UnsatisfiedLinkError.
 */
class JsdkLocalJNI {

  /**
   * Each delete_ method destroys the native object at the given address. Nothing in this class
   * records that it was freed, so the same long must never be passed again to any method here.
   */
  public final static native void delete_LocalClient(long jarg1);
  public final static native void LocalClient_release(long jarg1);
  /**
   * An overload ending __SWIG_0 takes one more trailing argument than the matching __SWIG_1. This
   * is how SWIG splits a native method whose last parameter has a default, so calling __SWIG_1
   * lets the native default apply. The same pairing holds for the LocalClient setters, getters and
   * group methods below.
   */
  public final static native void LocalClient_getObject__SWIG_0(long jarg1, String jarg2, long jarg3, int jarg4)
	throws MibException;
  public final static native void LocalClient_getObject__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native void LocalClient_freeObject(long jarg1, long jarg2)
	throws MibException;
  /**
   * String values cross as byte[] rather than String, so the caller chooses the encoding. The long
   * jarg3_ after the array is not computed from the array here; the caller supplies it, just as
   * the other setters take a long after their value.
   */
  public final static native void LocalClient_setStringValueBytes__SWIG_0(long jarg1, String jarg2, byte[] jarg3, long jarg3_,
      int jarg4) throws MibException;
  public final static native void LocalClient_setStringValueBytes__SWIG_1(long jarg1, String jarg2, byte[] jarg3, long jarg3_)
	throws MibException;
  /**
   * The Java type of each setter's value equals the return type of the getter with the same name:
   * short for Byte, int for Word, long for Dword, char for Short. A value read back can therefore
   * be passed to the setter without conversion.
   */
  public final static native void LocalClient_setByteValue__SWIG_0(long jarg1, String jarg2, short jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setByteValue__SWIG_1(long jarg1, String jarg2, short jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setWordValue__SWIG_0(long jarg1, String jarg2, int jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setWordValue__SWIG_1(long jarg1, String jarg2, int jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setDwordValue__SWIG_0(long jarg1, String jarg2, long jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setDwordValue__SWIG_1(long jarg1, String jarg2, long jarg3, long jarg4)
	throws MibException;
  /**
   * Java char is an unsigned 16-bit type, so the values that can cross here run from 0 to 65535. A
   * negative int must be cast by the caller, which keeps only the low 16 bits.
   */
  public final static native void LocalClient_setShortValue__SWIG_0(long jarg1, String jarg2, char jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setShortValue__SWIG_1(long jarg1, String jarg2, char jarg3, long jarg4)
	throws MibException;
  /**
   * setIntValue carries a 16-bit Java short and setLongValue a 32-bit Java int. A wider Java value
   * must be narrowed by the caller before the call, and narrowing keeps only the low bits.
   */
  public final static native void LocalClient_setIntValue__SWIG_0(long jarg1, String jarg2, short jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setIntValue__SWIG_1(long jarg1, String jarg2, short jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setLongValue__SWIG_0(long jarg1, String jarg2, int jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setLongValue__SWIG_1(long jarg1, String jarg2, int jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setFloatValue__SWIG_0(long jarg1, String jarg2, float jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setFloatValue__SWIG_1(long jarg1, String jarg2, float jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setDoubleValue__SWIG_0(long jarg1, String jarg2, double jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setDoubleValue__SWIG_1(long jarg1, String jarg2, double jarg3, long jarg4)
	throws MibException;
  /**
   * setInt64Value and setDword64Value share Java long, so only the method chosen, not the argument
   * type, tells the native side which kind of value it receives.
   */
  public final static native void LocalClient_setInt64Value__SWIG_0(long jarg1, String jarg2, long jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setInt64Value__SWIG_1(long jarg1, String jarg2, long jarg3, long jarg4)
	throws MibException;
  public final static native void LocalClient_setDword64Value__SWIG_0(long jarg1, String jarg2, long jarg3, long jarg4,
      int jarg5) throws MibException;
  public final static native void LocalClient_setDword64Value__SWIG_1(long jarg1, String jarg2, long jarg3, long jarg4)
	throws MibException;
  /**
   * The date, time and date-time setters take their value as a String. They are the only
   * LocalClient setters that also declare InvalidArgException, so callers must handle that checked
   * exception besides MibException.
   */
  public final static native void LocalClient_setDateValue__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4,
      int jarg5) throws MibException, InvalidArgException;
  public final static native void LocalClient_setDateValue__SWIG_1(long jarg1, String jarg2, String jarg3, long jarg4)
	throws MibException, InvalidArgException;
  public final static native void LocalClient_setTimeValue__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4,
      int jarg5) throws MibException, InvalidArgException;
  public final static native void LocalClient_setTimeValue__SWIG_1(long jarg1, String jarg2, String jarg3, long jarg4)
	throws MibException, InvalidArgException;
  public final static native void LocalClient_setDateTimeValue__SWIG_0(long jarg1, String jarg2, String jarg3, 
      long jarg4, int jarg5) throws MibException, InvalidArgException;
  public final static native void LocalClient_setDateTimeValue__SWIG_1(long jarg1, String jarg2, String jarg3, 
      long jarg4) throws MibException, InvalidArgException;
  /**
   * Password values cross as byte[] with a separate long after the array, like
   * setStringValueBytes, and the caller again chooses the encoding.
   */
  public final static native void LocalClient_setPasswordValueBytes__SWIG_0(long jarg1, String jarg2, byte[] jarg3,
      long jarg3_, int jarg4) throws MibException;
  public final static native void LocalClient_setPasswordValueBytes__SWIG_1(long jarg1, String jarg2, byte[] jarg3,
      long jarg3_) throws MibException;
  public final static native void LocalClient_setBoolValue__SWIG_0(long jarg1, String jarg2, boolean jarg3,
      long jarg4, int jarg5) throws MibException;
  public final static native void LocalClient_setBoolValue__SWIG_1(long jarg1, String jarg2, boolean jarg3, long jarg4)
	throws MibException;
  /**
   * The int following the array is passed exactly as given. Nothing here derives it from the
   * array's length.
   */
  public final static native void LocalClient_setCustomValue__SWIG_0(long jarg1, String jarg2, byte[] jarg3,
      int jarg4, long jarg5, int jarg6) throws MibException;
  public final static native void LocalClient_setCustomValue__SWIG_1(long jarg1, String jarg2, byte[] jarg3,
      int jarg4, long jarg5) throws MibException;
  /**
   * The getters repeat the setter's argument list without the value: the address, the String, the
   * long that the setter takes after its value, and on __SWIG_0 the trailing int.
   */
  public final static native byte[] LocalClient_getStringValueBytes__SWIG_0(long jarg1, String jarg2, 
	long jarg3, int jarg4) throws MibException;
  public final static native byte[] LocalClient_getStringValueBytes__SWIG_1(long jarg1, String jarg2, 
	long jarg3) throws MibException;
  public final static native short LocalClient_getByteValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native short LocalClient_getByteValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native int LocalClient_getWordValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native int LocalClient_getWordValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native long LocalClient_getDwordValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native long LocalClient_getDwordValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native char LocalClient_getShortValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native char LocalClient_getShortValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native short LocalClient_getIntValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native short LocalClient_getIntValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native int LocalClient_getLongValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native int LocalClient_getLongValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native float LocalClient_getFloatValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native float LocalClient_getFloatValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native double LocalClient_getDoubleValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native double LocalClient_getDoubleValue__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  /**
   * The date, time and date-time getters return String and, unlike their setters, declare only
   * MibException.
   */
  public final static native String LocalClient_getDateValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native String LocalClient_getDateValue__SWIG_1(long jarg1, String jarg2,
      long jarg3) throws MibException;
  public final static native String LocalClient_getTimeValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native String LocalClient_getTimeValue__SWIG_1(long jarg1, String jarg2,
      long jarg3) throws MibException;
  public final static native String LocalClient_getDateTimeValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native String LocalClient_getDateTimeValue__SWIG_1(long jarg1, String jarg2,
      long jarg3) throws MibException;
  /**
   * The password getter returns raw bytes, so decoding them to text is left to the caller.
   */
  public final static native byte[] LocalClient_getPasswordValueBytes__SWIG_0(long jarg1, String jarg2,
      long jarg3, int jarg4) throws MibException;
  public final static native byte[] LocalClient_getPasswordValueBytes__SWIG_1(long jarg1, String jarg2,
      long jarg3) throws MibException;
  public final static native boolean LocalClient_getBoolValue__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native boolean LocalClient_getBoolValue__SWIG_1(long jarg1, String jarg2, 
      long jarg3) throws MibException;
  /**
   * getCustomValue takes an int in the same position that setCustomValue uses for the int after
   * its array.
   */
  public final static native byte[] LocalClient_getCustomValue__SWIG_0(long jarg1, String jarg2, int jarg3,
      long jarg4, int jarg5) throws MibException;
  public final static native byte[] LocalClient_getCustomValue__SWIG_1(long jarg1, String jarg2, int jarg3,
      long jarg4) throws MibException;
  /**
   * The 64-bit getters both return Java long, a signed type, so Java cannot show every unsigned
   * 64-bit value as a positive number.
   */
  public final static native long LocalClient_getInt64Value__SWIG_0(long jarg1, String jarg2, long jarg3, int jarg4)
	throws MibException;
  public final static native long LocalClient_getInt64Value__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  public final static native long LocalClient_getDword64Value__SWIG_0(long jarg1, String jarg2, long jarg3,
      int jarg4) throws MibException;
  public final static native long LocalClient_getDword64Value__SWIG_1(long jarg1, String jarg2, long jarg3)
	throws MibException;
  /**
   * Rename takes two Strings and remove takes one. Each has the optional trailing int on __SWIG_0,
   * and the group calls below follow the same layout.
   */
  public final static native void LocalClient_renameValue__SWIG_0(long jarg1, String jarg2, String jarg3, int jarg4) throws MibException;
  public final static native void LocalClient_renameValue__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException;
  public final static native void LocalClient_removeValue__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native void LocalClient_removeValue__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void LocalClient_createGroup__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native void LocalClient_createGroup__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void LocalClient_removeGroup__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native void LocalClient_removeGroup__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void LocalClient_renameGroup__SWIG_0(long jarg1, String jarg2, String jarg3, int jarg4) throws MibException;
  public final static native void LocalClient_renameGroup__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException;
  /**
   * setNotify has a single form, so its String, boolean and int are always required.
   */
  public final static native void LocalClient_setNotify(long jarg1, String jarg2, boolean jarg3, int jarg4)
	throws MibException;
  /**
   * sendNotify hands the byte array to native code as is, with no encoding step on the Java side.
   */
  public final static native void LocalClient_sendNotify(long jarg1, byte[] jarg2) throws MibException;
  public final static native void LocalClient_setEventFilter(long jarg1, int jarg2) throws MibException;
  /**
   * setFlags writes with an int and a boolean, while getFlags returns an int and takes the
   * optional int only on __SWIG_0.
   */
  public final static native void LocalClient_setFlags(long jarg1, String jarg2, int jarg3, boolean jarg4)
	throws MibException;
  public final static native int LocalClient_getFlags__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native int LocalClient_getFlags__SWIG_1(long jarg1, String jarg2) throws MibException;
  /**
   * Options are exchanged as byte arrays keyed by an int id. getOption declares no checked
   * exception, so it can be called outside a try block.
   */
  public final static native void LocalClient_setOption(long jarg1, int jarg2, byte[] jarg3) throws MibException;
  public final static native byte[] LocalClient_getOption(long jarg1, int optionId);
  /**
   * beginGroupUpdate and endGroupUpdate take the same arguments, including the optional int on
   * __SWIG_0.
   */
  public final static native void LocalClient_beginGroupUpdate__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native void LocalClient_beginGroupUpdate__SWIG_1(long jarg1, String jarg2) throws MibException;
  public final static native void LocalClient_endGroupUpdate__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException;
  public final static native void LocalClient_endGroupUpdate__SWIG_1(long jarg1, String jarg2) throws MibException;
  /**
   * new_MessageParts returns the address that the MessageParts_set*Part calls take as jarg1. That
   * native object stays allocated until delete_MessageParts receives the same address.
   */
  public final static native long new_MessageParts(int jarg1);
  public final static native void delete_MessageParts(long jarg1);
  /**
   * Unsigned part kinds take the next wider Java type, as SWIG maps unsigned native types. Uint8
   * takes short, so 255 crosses as 255 rather than as byte -1. Uint16 takes int, so 65535 fits,
   * and Uint32 takes long, so 4294967295L fits. The trailing long is passed as given.
   */
  public final static native void MessageParts_setUint8Part(long jarg1, short jarg2, long jarg3);
  public final static native void MessageParts_setInt8Part(long jarg1, byte jarg2, long jarg3);
  public final static native void MessageParts_setUint16Part(long jarg1, int jarg2, long jarg3);
  public final static native void MessageParts_setInt16Part(long jarg1, short jarg2, long jarg3);
  public final static native void MessageParts_setUint32Part(long jarg1, long jarg2, long jarg3);
  public final static native void MessageParts_setInt32Part(long jarg1, int jarg2, long jarg3);
  /**
   * Uint64 and Int64 both take Java long, since no wider primitive exists. Values past
   * 9223372036854775807 therefore cannot be written as positive Java numbers.
   */
  public final static native void MessageParts_setUint64Part(long jarg1, long jarg2, long jarg3);
  public final static native void MessageParts_setInt64Part(long jarg1, long jarg2, long jarg3);
  public final static native void MessageParts_setFloatPart(long jarg1, float jarg2, long jarg3);
  public final static native void MessageParts_setDoublePart(long jarg1, double jarg2, long jarg3);
  public final static native void MessageParts_setBoolPart(long jarg1, boolean jarg2, long jarg3);
  /**
   * The ByteString, CharBytes and Octetstring parts all take byte[], so the method name alone
   * selects how native code stores the bytes.
   */
  public final static native void MessageParts_setByteStringPart(long jarg1, byte[] jarg2, long jarg3);
  public final static native void MessageParts_setEnumPart(long jarg1, int jarg2, long jarg3);
  public final static native void MessageParts_setCharPartBytes(long jarg1, byte[] jarg2, long jarg3);
  public final static native void MessageParts_setOctetstringPart(long jarg1, byte[] jarg2, long jarg3);
  /**
   * Three longs come before the payload array, and this single form has no overload.
   */
  public final static native void Trace_writeMessageBytes(long jarg1, long jarg2, long jarg3, byte[] jarg4)
	throws MibException;
  /**
   * __SWIG_0 takes six longs and __SWIG_1 takes five, leaving the last one to its native default.
   */
  public final static native void Trace_writeMessage__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4,
      long jarg5, long jarg6) throws MibException;
  public final static native void Trace_writeMessage__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4,
      long jarg5) throws MibException;
  /**
   * writeMessageEx places the byte array after four longs and makes the final long optional
   * through the __SWIG_1 form.
   */
  public final static native void Trace_writeMessageEx__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4,
      byte[] jarg5, long jarg6) throws MibException;
  public final static native void Trace_writeMessageEx__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4,
      byte[] jarg5) throws MibException;
  /**
   * Trace_release and delete_Trace both take only the address but are separate native entry
   * points.
   */
  public final static native void Trace_release(long jarg1);
  public final static native void delete_Trace(long jarg1);
  /**
   * ClassInfo exposes the class name and version as Strings and the instance count as a long.
   */
  public final static native String ClassInfo_getClassName(long jarg1);
  public final static native String ClassInfo_getClassVersion(long jarg1);
  public final static native long ClassInfo_getInstanceCount(long jarg1);
  public final static native void delete_ClassInfo(long jarg1);
  /**
   * The spelling of getClassDesctiptor is part of the native symbol name. It returns a long rather
   * than an object.
   */
  public final static native long InstanceInfo_getClassDesctiptor(long jarg1);
  public final static native String InstanceInfo_getInstanceName(long jarg1);
  public final static native boolean InstanceInfo_isActive(long jarg1);
  public final static native String InstanceInfo_getHomeGroup(long jarg1);
  public final static native void delete_InstanceInfo(long jarg1);
  /**
   * The three init forms drop trailing arguments one at a time. __SWIG_0 takes three Strings and a
   * long, __SWIG_1 takes the three Strings, and __SWIG_2 takes the first two.
   */
  public final static native void InstanceManager_init__SWIG_0(long jarg1, String jarg2, String jarg3, String jarg4,
      long jarg5) throws MibException, InvalidArgException;
  public final static native void InstanceManager_init__SWIG_1(long jarg1, String jarg2, String jarg3, String jarg4) 
	throws MibException, InvalidArgException;
  public final static native void InstanceManager_init__SWIG_2(long jarg1, String jarg2, String jarg3) 
	throws MibException, InvalidArgException;
  public final static native void InstanceManager_done(long jarg1) throws MibException;
  /**
   * registerClass and findClass return a long rather than an object, and both may raise
   * InvalidArgException as well as MibException.
   */
  public final static native long InstanceManager_registerClass(long jarg1, String jarg2, String jarg3, long jarg4)
	throws MibException, InvalidArgException;
  public final static native long InstanceManager_findClass(long jarg1, String jarg2, 
      String jarg3) throws MibException, InvalidArgException;
  public final static native long InstanceManager_getClassInfo(long jarg1, long jarg2)
	throws MibException;
  /**
   * enumClass returns a plain Object whose concrete Java type is set by native code, so the caller
   * must cast it.
   */
  public final static native Object InstanceManager_enumClass(long jarg1) throws MibException;
  /**
   * newInstance returns a long, and deleteInstance and getInstanceInfo each take a second long
   * after the manager's address.
   */
  public final static native long InstanceManager_newInstance(long jarg1, long jarg2,
      String jarg3, String jarg4, long jarg5) throws MibException;
  public final static native void InstanceManager_deleteInstance(long jarg1, long jarg2)
	throws MibException;
  public final static native long InstanceManager_getInstanceInfo(long jarg1, long jarg2)
	throws MibException;
  /**
   * enumInstance returns an Object like enumClass, and takes a second long after the manager's
   * address.
   */
  public final static native Object InstanceManager_enumInstance(long jarg1, long jarg2) throws MibException;
  public final static native void delete_InstanceManager(long jarg1);
  public final static native void delete_NotificationListener(long jarg1);
  /**
   * These two call the native listener method on the object at jarg1. Calls coming from native
   * code into Java travel through the SwigDirector_ methods at the end of this class instead.
   */
  public final static native boolean NotificationListener_onChanging(long jarg1, int jarg2, String jarg3, short jarg4, byte[] jarg5);
  public final static native void NotificationListener_onChange(long jarg1, int jarg2, String jarg3, short jarg4, byte[] jarg5);
  public final static native long new_NotificationListener();
  /**
   * director_connect links the Java listener obj to its native counterpart at cptr, so native
   * events reach the SwigDirector_ callbacks. mem_own says whether Java owns the native memory.
   * weak_global says whether native code holds obj through a weak global reference, which leaves
   * obj collectable by the garbage collector.
   */
  public final static native void NotificationListener_director_connect(NotificationListener obj, long cptr, 
	boolean mem_own, boolean weak_global);
  /**
   * Passing true for take_or_release gives ownership of the native object to the Java side; false
   * gives it back to native code.
   */
  public final static native void NotificationListener_change_ownership(NotificationListener obj, long cptr, 
	boolean take_or_release);
  /**
   * AgentStateListener repeats the NotificationListener scheme of construct, connect and change
   * ownership, with callbacks that carry no arguments.
   */
  public final static native void delete_AgentStateListener(long jarg1);
  public final static native void AgentStateListener_onAgentDie(long jarg1);
  public final static native void AgentStateListener_onAgentAlive(long jarg1);
  public final static native long new_AgentStateListener();
  public final static native void AgentStateListener_director_connect(AgentStateListener obj,
	long cptr, boolean mem_own, boolean weak_global);
  public final static native void AgentStateListener_change_ownership(AgentStateListener obj, 
	long cptr, boolean take_or_release);
  public final static native void delete_AliveRequestListener(long jarg1);
  /**
   * onAliveRequest returns a boolean that native code receives as the listener's answer.
   */
  public final static native boolean AliveRequestListener_onAliveRequest(long jarg1);
  public final static native long new_AliveRequestListener();
  public final static native void AliveRequestListener_director_connect(AliveRequestListener obj,
	long cptr, boolean mem_own, boolean weak_global);
  public final static native void AliveRequestListener_change_ownership(AliveRequestListener obj, 
	long cptr, boolean take_or_release);
  /**
   * The three bind/unbind pairs share the Java signature (long, long), so the suffix, not the
   * argument type, selects the native overload. A pointer of the wrong kind is not caught on the
   * Java side.
   */
  public final static native void ConnectionPointContainer_release(long jarg1);
  public final static native void ConnectionPointContainer_bind__SWIG_0(long jarg1, long jarg2)
	throws MibException;
  public final static native void ConnectionPointContainer_unbind__SWIG_0(long jarg1, long jarg2)
	throws MibException;
  public final static native void ConnectionPointContainer_bind__SWIG_1(long jarg1, long jarg2)
	throws MibException;
  public final static native void ConnectionPointContainer_unbind__SWIG_1(long jarg1, long jarg2)
	throws MibException;
  public final static native void ConnectionPointContainer_bind__SWIG_2(long jarg1, long jarg2)
	throws MibException;
  public final static native void ConnectionPointContainer_unbind__SWIG_2(long jarg1, long jarg2)
	throws MibException;
  public final static native void delete_ConnectionPointContainer(long jarg1);
  /**
   * InitInfo returns names and versions as Strings and the application, class and instance
   * descriptors as longs.
   */
  public final static native String InitInfo_getAppName(long jarg1);
  public final static native String InitInfo_getAppVersion(long jarg1);
  public final static native long InitInfo_getAppDescriptor(long jarg1);
  public final static native String InitInfo_getClassName(long jarg1);
  public final static native String InitInfo_getClassVersion(long jarg1);
  public final static native long InitInfo_getClassDescriptor(long jarg1);
  public final static native String InitInfo_getInstanceName(long jarg1);
  public final static native long InitInfo_getInstanceDescriptor(long jarg1);
  public final static native String InitInfo_getHomeGroup(long jarg1);
  public final static native void delete_InitInfo(long jarg1);
  /**
   * ClassInfo2 adds the application name, version and descriptor to the three values that
   * ClassInfo offers.
   */
  public final static native String ClassInfo2_getAppName(long jarg1);
  public final static native String ClassInfo2_getAppVersion(long jarg1);
  public final static native long ClassInfo2_getAppDescriptor(long jarg1);
  public final static native String ClassInfo2_getClassName(long jarg1);
  public final static native String ClassInfo2_getClassVersion(long jarg1);
  public final static native long ClassInfo2_getInstanceCount(long jarg1);
  public final static native void delete_ClassInfo2(long jarg1);
  /**
   * InstanceManager2_init __SWIG_0 takes six Strings and a long, __SWIG_1 drops the long, and
   * __SWIG_2 also drops the sixth String.
   */
  public final static native void InstanceManager2_release(long jarg1);
  public final static native void InstanceManager2_init__SWIG_0(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, long jarg8) throws MibException, InvalidArgException;
  public final static native void InstanceManager2_init__SWIG_1(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7) throws MibException, InvalidArgException;
  public final static native void InstanceManager2_init__SWIG_2(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6) throws MibException, InvalidArgException;
  /**
   * done and getInitInfo each have a __SWIG_0 form with one extra long and a __SWIG_1 form without
   * it.
   */
  public final static native void InstanceManager2_done__SWIG_0(long jarg1, long jarg2);
  public final static native void InstanceManager2_done__SWIG_1(long jarg1);
  public final static native long InstanceManager2_getInitInfo__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native long InstanceManager2_getInitInfo__SWIG_1(long jarg1) throws MibException;
  /**
   * findClass takes four Strings and two longs, and __SWIG_1 drops the last long.
   */
  public final static native long InstanceManager2_findClass__SWIG_0(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6, long jarg7) throws MibException, InvalidArgException;
  public final static native long InstanceManager2_findClass__SWIG_1(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6) throws MibException, InvalidArgException;
  public final static native long InstanceManager2_getClassInfo__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native long InstanceManager2_getClassInfo__SWIG_1(long jarg1, long jarg2) throws MibException;
  /**
   * The Object returned by enumClass must be cast by the caller, as with
   * InstanceManager_enumClass.
   */
  public final static native Object InstanceManager2_enumClass__SWIG_0(long jarg1, long jarg2) throws MibException;
  public final static native Object InstanceManager2_enumClass__SWIG_1(long jarg1) throws MibException;
  public final static native void delete_InstanceManager2(long jarg1);
  /**
   * enableAliveRequest takes a long, and getAliveRequestTimeout returns a long without declaring a
   * checked exception.
   */
  public final static native void AliveRequest_release(long jarg1);
  public final static native void AliveRequest_enableAliveRequest(long jarg1, long jarg2) throws MibException;
  public final static native void AliveRequest_disableAliveRequest(long jarg1) throws MibException;
  public final static native long AliveRequest_getAliveRequestTimeout(long jarg1);
  public final static native void delete_AliveRequest(long jarg1);
  /**
   * Only a constructor and destructor exist for SchemeDescriptor here, so such an object is
   * handled only by its address.
   */
  public final static native long new_SchemeDescriptor();
  public final static native void delete_SchemeDescriptor(long jarg1);
  public final static native void AdvancedTrace_release(long jarg1);
  /**
   * newDecodingScheme returns a long, and __SWIG_1 omits the trailing long argument.
   */
  public final static native long AdvancedTrace_newDecodingScheme__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException;
  public final static native long AdvancedTrace_newDecodingScheme__SWIG_1(long jarg1, String jarg2) throws MibException;
  /**
   * The class and instance default-scheme setters take the same argument layout, three longs with
   * an optional fourth.
   */
  public final static native void AdvancedTrace_setDefaultDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void AdvancedTrace_setDefaultDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native void AdvancedTrace_setDefaultDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException;
  public final static native void AdvancedTrace_setDefaultDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException;
  /**
   * The payload byte array follows three longs, and the last long is optional.
   */
  public final static native void AdvancedTrace_writeMessageUsingDecodingScheme__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, byte[] jarg5, long jarg6) throws MibException;
  public final static native void AdvancedTrace_writeMessageUsingDecodingScheme__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, byte[] jarg5) throws MibException;
  public final static native void delete_AdvancedTrace(long jarg1);
  public final static native void AdvancedTrace2_release(long jarg1);
  /**
   * packStdMessage turns two longs into a byte array, while unpackStdMessage and getStdMessageId
   * take a byte array and return a long.
   */
  public final static native byte[] AdvancedTrace2_packStdMessage(long jarg1, long jarg2, long jarg3) throws MibException;
  public final static native long AdvancedTrace2_unpackStdMessage(long jarg1, byte[] jarg2) throws MibException;
  public final static native long AdvancedTrace2_getStdMessageId(long jarg1, byte[] jarg2) throws MibException;
  /**
   * The raw ArrayList carries no element type, so the compiler checks nothing about its contents
   * and native code alone decides what it accepts.
   */
  public final static native void AdvancedTrace2_writeMixedMessage__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, long jarg7, ArrayList jarg8, long jarg9) throws MibException;
  public final static native void AdvancedTrace2_writeMixedMessage__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, long jarg7, ArrayList jarg8) throws MibException;
  public final static native void delete_AdvancedTrace2(long jarg1);
  public final static native void Resurrection_release(long jarg1);
  /**
   * Resurrection reads and writes a single int setting, and both calls may raise MibException.
   */
  public final static native void Resurrection_setResurrection(long jarg1, int jarg2) throws MibException;
  public final static native int Resurrection_getResurrection(long jarg1) throws MibException;
  public final static native void delete_Resurrection(long jarg1);
  public final static native void delete_SmartNotificationListener(long jarg1);
  /**
   * SmartNotificationListener has the same callbacks as NotificationListener plus a trailing long,
   * which the upcalls below forward as user_data.
   */
  public final static native boolean SmartNotificationListener_onChanging(long jarg1, int jarg2, String jarg3, short jarg4, byte[] jarg5, long jarg6);
  public final static native void SmartNotificationListener_onChange(long jarg1, int jarg2, String jarg3, short jarg4, byte[] jarg5, long jarg6);
  public final static native long new_SmartNotificationListener();
  public final static native void SmartNotificationListener_director_connect(SmartNotificationListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SmartNotificationListener_change_ownership(SmartNotificationListener obj, long cptr, boolean take_or_release);
  /**
   * Unlike the other constructors here, new_NotifyDescriptor takes an argument, a long.
   */
  public final static native long new_NotifyDescriptor(long jarg1);
  public final static native void delete_NotifyDescriptor(long jarg1);
  /**
   * NotifyInfo returns a String, an int mask and two longs.
   */
  public final static native String NotifyInfo_getPath(long jarg1);
  public final static native int NotifyInfo_getMask(long jarg1);
  public final static native long NotifyInfo_getUserData(long jarg1);
  public final static native long NotifyInfo_getFlags(long jarg1);
  public final static native void delete_NotifyInfo(long jarg1);
  public final static native void SmartNotification_release(long jarg1);
  /**
   * bindNotify returns a long, and unbindNotify and getNotifyInfo each take one long after the
   * address.
   */
  public final static native long SmartNotification_bindNotify__SWIG_0(long jarg1, String jarg2, int jarg3, long jarg4, long jarg5, long jarg6) throws MibException;
  public final static native long SmartNotification_bindNotify__SWIG_1(long jarg1, String jarg2, int jarg3, long jarg4, long jarg5) throws MibException;
  public final static native void SmartNotification_unbindNotify(long jarg1, long jarg2) throws MibException;
  public final static native long SmartNotification_getNotifyInfo(long jarg1, long jarg2) throws MibException;
  /**
   * enumNotifyHandle returns an Object that the caller must cast.
   */
  public final static native Object SmartNotification_enumNotifyHandle(long jarg1) throws MibException;
  public final static native void delete_SmartNotification(long jarg1);
  /**
   * new_MibContainer and new_MibContainer2 are the only constructors here that declare
   * MibException, so creating a container can fail.
   */
  public final static native long new_MibContainer() throws MibException;
  public final static native void delete_MibContainer(long jarg1);
  public final static native void MibContainer_release(long jarg1);
  /**
   * init takes two Strings and may raise InvalidArgException, while done declares no exception.
   */
  public final static native void MibContainer_init(long jarg1, String jarg2, String jarg3) throws MibException, InvalidArgException;
  public final static native void MibContainer_done(long jarg1);
  /**
   * Each getter returns, as a long, the address of the sub-object named in the method, and none of
   * them declares an exception.
   */
  public final static native long MibContainer_getLocalClient(long jarg1);
  public final static native long MibContainer_getTrace(long jarg1);
  public final static native long MibContainer_getInstanceManager(long jarg1);
  public final static native long MibContainer_getConnectionPointContainer(long jarg1);
  public final static native long MibContainer_getInstanceManager2(long jarg1);
  public final static native long MibContainer_getAliveRequest(long jarg1);
  public final static native long MibContainer_getAdvancedTrace(long jarg1);
  public final static native long MibContainer_getAdvancedTrace2(long jarg1);
  public final static native long MibContainer_getResurrection(long jarg1);
  public final static native long MibContainer_getSmartNotification(long jarg1);
  public final static native long new_MibContainer2() throws MibException;
  public final static native void delete_MibContainer2(long jarg1);
  /**
   * SWIG's upcast converts a MibContainer2 address into the address of its MibContainer base. The
   * two can differ under native multiple inheritance, so the upcast result must be what is passed
   * to MibContainer_ methods.
   */
  public final static native long SWIGMibContainer2Upcast(long jarg1);
 
  // Upcalls from native code; byte values are decoded as Cp1251.
  static public void SwigDirector_NotificationListener_onChange(NotificationListener self, 
      int event, String path, short type, byte[] value) {
    // The UnsupportedEncodingException is swallowed. If the runtime lacks Cp1251, the listener is
    // not called and native code sees a normal return.
    try {
      // value must not be null, because the String constructor throws NullPointerException, which
      // then becomes a pending exception in the native caller.
      self.onChange(event, path, type, new String(value, "Cp1251"));
    } catch (java.io.UnsupportedEncodingException e) {}
  }
  static public boolean SwigDirector_NotificationListener_onChanging(NotificationListener self, 
      int event, String path, short type, byte[] value) {
    try {
      // The listener's boolean goes back to native code unchanged.
      return self.onChanging(event, path, type, new String(value, "Cp1251"));
    } catch (java.io.UnsupportedEncodingException e) {
      // If decoding fails, true is returned without consulting the listener.
      return true;
    }
  }
  /**
   * No catch here, so any exception thrown by the listener becomes pending in the native caller.
   */
  static public void SwigDirector_AgentStateListener_onAgentDie(AgentStateListener self) {
    self.onAgentDie();
  }
  static public void SwigDirector_AgentStateListener_onAgentAlive(AgentStateListener self) {
    self.onAgentAlive();
  }
  /**
   * The listener's answer is returned to native code unchanged.
   */
  static public boolean SwigDirector_AliveRequestListener_onAliveRequest(AliveRequestListener self) {
    return self.onAliveRequest();
  }
  static public void SwigDirector_SmartNotificationListener_onChange(SmartNotificationListener self, 
      int event, String path, short type, byte[] value, long user_data) {
    try {
      // user_data is forwarded unchanged; only value is converted.
      self.onChange(event, path, type, new String(value, "Cp1251"), user_data);
    } catch (java.io.UnsupportedEncodingException e) {}
  }
  static public boolean SwigDirector_SmartNotificationListener_onChanging(SmartNotificationListener self, 
      int event, String path, short type, byte[] value, long user_data) {
    try {
      // As in the NotificationListener version, the listener's result is returned unchanged, and
      // user_data passes through as received.
      return self.onChanging(event, path, type, new String(value, "Cp1251"), user_data);
    } catch (java.io.UnsupportedEncodingException e) {
      // Decoding failure again yields true without calling the listener.
      return true;
    }
  }
  /**
   * swig_module_init is itself native, so it resolves only if the native library is already loaded
   * into the JVM.
   */
  private final static native void swig_module_init();
  static {
    // This runs once, when the class is initialized and before any other member is used. If the
    // library is not loaded, the resulting UnsatisfiedLinkError fails class initialization, and
    // later uses of the class throw NoClassDefFoundError.
    swig_module_init();
  }
}
