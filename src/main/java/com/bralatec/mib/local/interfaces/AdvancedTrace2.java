/*
 * Declares a second trace interface for an instance. It writes mixed messages built from a scheme,
 * an id, a type, a code, MessageParts and a list of byte arrays. It also converts between a
 * standard message body and its parts: packStdMessage builds a body from a code and parts, and
 * unpackStdMessage and getStdMessageId read a body back.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;

import java.util.List;

public interface AdvancedTrace2 extends ChangeNetCommandSenderListener {
	void release();

	void delete();

	void writeMixedMessage(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr, int messageId, long messageType, long messageCode, MessageParts messageParts, List<byte[]> body, long flags) throws MibException;

	void writeMixedMessage(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr, int messageId, long messageType, long messageCode, MessageParts messageParts, List<byte[]> body) throws MibException;

	long getStdMessageId(byte[] body) throws MibException;

	MessageParts unpackStdMessage(byte[] body) throws MibException;

	byte[] packStdMessage(long messageCode, MessageParts messageParts) throws MibException;
	
}
