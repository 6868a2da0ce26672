/*
 * Forwards trace messages from the public API to the container's trace implementation. Each write
 * method unwraps the instance descriptor and message parts to their implementation objects,
 * narrows the message type to int, and rethrows implementation failures as the public
 * MibException. The overloads without a flags argument call the matching shorter implementation
 * method.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibException;

public class Trace {
	/**
	 * Fetched from the container on each call, so every method uses whatever trace the container
	 * holds at that moment.
	 */
	private com.bralatec.mib.local.interfaces.Trace getImpl() {
		return parent.getTrace();
	}

	private final LocalContainer parent;

	/* package */Trace(LocalContainer container) {
		parent = container;
	}

	public void writeMessageString(
	    InstanceDescriptor instance_handle, long poType,
	    String poMessage) throws ru.bralatec.mibsdk.MibException {
		try {
			// poType is cast from long to int, which keeps only its low 32 bits. For example,
			// 4294967297 becomes 1, and the same applies in every write method.
			getImpl().writeMessageString(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    poMessage);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void writeMessageBytes(
	    InstanceDescriptor instance_handle, long poType,
	    byte[] poMessage) throws ru.bralatec.mibsdk.MibException {
		try {
			getImpl().writeMessageBytes(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    poMessage);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void writeMessage(
	    InstanceDescriptor instance_handle, long poType,
	    long poMessageId, MessageParts poParts, long poFlags)
	    throws ru.bralatec.mibsdk.MibException {
		// Only the parts argument is null-checked; the instance handle and message id pass through
		// as given.
		if (poParts == null)
			throw new NullPointerException();
		try {
			getImpl().writeMessage(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    poMessageId, MessageParts.getImpl(poParts), poFlags);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void writeMessage(
	    InstanceDescriptor instance_handle, long poType,
	    long poMessageId, MessageParts poParts)
	    throws ru.bralatec.mibsdk.MibException {
		if (poParts == null)
			throw new NullPointerException();
		try {
			getImpl().writeMessage(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    poMessageId, MessageParts.getImpl(poParts));
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	/**
	 * Sends raw bytes together with a decoder id instead of prebuilt parts; raw_data is passed
	 * through without a null check.
	 */
	public void writeMessageEx(
	    InstanceDescriptor instance_handle, long poType,
	    long decoder_id, byte[] raw_data, long flags)
	    throws ru.bralatec.mibsdk.MibException {
		try {
			getImpl().writeMessageEx(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    decoder_id, raw_data, flags);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void writeMessageEx(
	    InstanceDescriptor instance_handle, long poType,
	    long decoder_id, byte[] raw_data)
	    throws ru.bralatec.mibsdk.MibException {
		try {
			getImpl().writeMessageEx(
			    InstanceDescriptor.getImpl(instance_handle), (int) poType,
			    decoder_id, raw_data);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void release() {
		getImpl().release();
	}

	/**
	 * Same as release: both end in the implementation's release.
	 */
	public void delete() {
		release();
	}

}
