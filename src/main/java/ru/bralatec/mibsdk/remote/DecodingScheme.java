/*
 * Wraps a native store of decoding schemes. Schemes are added by id and text, fetched, counted,
 * listed and cleared, and can be set, queried or locked for a class descriptor or an instance
 * descriptor. Every method passes swigCPtr and its arguments to JsdkRemoteJNI, and all but release
 * and getSchemeCount declare MibException. Each operation taking max_freq has a twin without it
 * that calls the other native overload. Descriptor methods first run the descriptor's
 * checkNmsAndMorphIfNeed with this scheme's address, then pass the descriptor's native pointer.
 * Only the protected constructor builds instances.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibException;

public class DecodingScheme {
  /**
   * Native object address, passed as the first argument of every call; delete sets it to 0.
   */
  private long swigCPtr;
  /**
   * True while this wrapper must free the native object; delete clears it before freeing so the
   * object is freed at most once.
   */
  protected boolean swigCMemOwn;

  protected DecodingScheme(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives other wrappers this scheme's native address; a null scheme maps to 0.
   */
  protected static long getCPtr(DecodingScheme obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Fallback when delete was never called; after an explicit delete the address is 0 and nothing
   * more happens.
   */
  protected void finalize() throws java.lang.Throwable {
    delete();
    super.finalize();
  }

  public void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JsdkRemoteJNI.delete_DecodingScheme(swigCPtr);
      }
      // Zeroed whether or not the object was owned, so this wrapper no longer refers to it.
      swigCPtr = 0;
    }
  }

  /**
   * Calls only the native release. Unlike delete, it leaves swigCPtr and ownership as they are, so
   * a later delete still frees an owned object.
   */
  public void release() {
    JsdkRemoteJNI.DecodingScheme_release(swigCPtr);
  }

  /**
   * Returns nothing here. DecodingSchemeListener declares a matching onRequestAll callback.
   */
  public void requestAll(long sequence_number, long max_freq) throws MibException {
    JsdkRemoteJNI.DecodingScheme_requestAll__SWIG_0(swigCPtr, sequence_number, max_freq);
  }

  /**
   * Same request without max_freq; the native overload decides what is used in its place.
   */
  public void requestAll(long sequence_number) throws MibException {
    JsdkRemoteJNI.DecodingScheme_requestAll__SWIG_1(swigCPtr, sequence_number);
  }

  /**
   * Returns the scheme text stored for id, as the native side produces it.
   */
  public String getScheme(long id, long max_freq) throws MibException {
    return JsdkRemoteJNI.DecodingScheme_getScheme__SWIG_0(swigCPtr, id, max_freq);
  }

  public String getScheme(long id) throws MibException {
    return JsdkRemoteJNI.DecodingScheme_getScheme__SWIG_1(swigCPtr, id);
  }

  /**
   * Count comes back as a long and does not throw, unlike the other queries.
   */
  public long getSchemeCount() {
    return JsdkRemoteJNI.DecodingScheme_getSchemeCount(swigCPtr);
  }

  /**
   * Returns the native list of ids as a Java long array.
   */
  public long[] enumSchemes() throws MibException {
    return JsdkRemoteJNI.DecodingScheme_enumSchemes(swigCPtr);
  }

  /**
   * Stores string_scheme under scheme_id. DecodingSchemeListener declares onAddScheme with res_id
   * and scheme_id as its matching callback.
   */
  public void addScheme(long sequence_number, long scheme_id, String string_scheme, long max_freq) throws MibException {
    JsdkRemoteJNI.DecodingScheme_addScheme__SWIG_0(swigCPtr, sequence_number, scheme_id, string_scheme, max_freq);
  }

  public void addScheme(long sequence_number, long scheme_id, String string_scheme) throws MibException {
    JsdkRemoteJNI.DecodingScheme_addScheme__SWIG_1(swigCPtr, sequence_number, scheme_id, string_scheme);
  }

  /**
   * Clears the store; the overload below omits max_freq and lets the native side choose.
   */
  public void clear(long max_freq) throws MibException {
    JsdkRemoteJNI.DecodingScheme_clear__SWIG_0(swigCPtr, max_freq);
  }

  public void clear() throws MibException {
    JsdkRemoteJNI.DecodingScheme_clear__SWIG_1(swigCPtr);
  }

  public void setDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id, long scheme_id, long max_freq) throws MibException {
    // Runs before getPointer, so the pointer passed on reflects any change this check makes to the
    // descriptor for this scheme.
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_setDecodingSchemeForClass__SWIG_0(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id), scheme_id, max_freq);
  }

  public void setDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id, long scheme_id) throws MibException {
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_setDecodingSchemeForClass__SWIG_1(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id), scheme_id);
  }

  /**
   * No id is returned here. DecodingSchemeListener declares onRxDecodingSchemeIdForClass with
   * res_id and scheme_id as a matching callback.
   */
  public void getDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id, long max_freq) throws MibException {
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_getDecodingSchemeForClass__SWIG_0(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id), max_freq);
  }

  public void getDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id) throws MibException {
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_getDecodingSchemeForClass__SWIG_1(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id));
  }

  /**
   * Lock counterpart of the class setter; DecodingSchemeListener declares
   * onLockDecodingSchemeForClass.
   */
  public void lockDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id, long max_freq) throws MibException {
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_lockDecodingSchemeForClass__SWIG_0(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id), max_freq);
  }

  public void lockDecodingSchemeForClass(long sequence_number, ClassDescriptor class_descriptor_id) throws MibException {
    ClassDescriptor.checkNmsAndMorphIfNeed(class_descriptor_id, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_lockDecodingSchemeForClass__SWIG_1(swigCPtr, sequence_number, ClassDescriptor.getPointer(class_descriptor_id));
  }

  /**
   * Same pattern as the class methods, using InstanceDescriptor's check and pointer instead.
   */
  public void setDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle, long scheme_id, long max_freq) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_setDecodingSchemeForInstance__SWIG_0(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle), scheme_id, max_freq);
  }

  public void setDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle, long scheme_id) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_setDecodingSchemeForInstance__SWIG_1(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle), scheme_id);
  }

  /**
   * No id is returned here either. The listener declares onRxDecodingSchemeIdForInstance as a
   * matching callback.
   */
  public void getDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle, long max_freq) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_getDecodingSchemeForInstance__SWIG_0(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle), max_freq);
  }

  public void getDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_getDecodingSchemeForInstance__SWIG_1(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle));
  }

  public void lockDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle, long max_freq) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_lockDecodingSchemeForInstance__SWIG_0(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle), max_freq);
  }

  public void lockDecodingSchemeForInstance(long sequence_number, InstanceDescriptor instance_handle) throws MibException {
    InstanceDescriptor.checkNmsAndMorphIfNeed(instance_handle, swigCPtr);
    JsdkRemoteJNI.DecodingScheme_lockDecodingSchemeForInstance__SWIG_1(swigCPtr, sequence_number, InstanceDescriptor.getPointer(instance_handle));
  }

}
