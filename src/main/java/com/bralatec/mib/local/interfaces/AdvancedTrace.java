/*
 * Declares a trace sink that writes messages for an instance through decoding schemes.
 * newDecodingScheme builds a scheme from a string, the scheme can become the default for a whole
 * class or for one instance, and writeMessageUsingDecodingScheme takes it explicitly for a single
 * message. Each operation has one form with a trailing flags argument and one without. It also
 * receives sender changes as a ChangeNetCommandSenderListener.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;

public interface AdvancedTrace extends ChangeNetCommandSenderListener  {
	
	void release();
	
	void setDefaultDecodingSchemeForClass(ClassDescriptor classDescr, SchemeDescriptor schemeDescr, long flags) throws MibException ;
	
	void writeMessageUsingDecodingScheme(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr, int messageId, byte[] body, long flags) throws MibException;
	
	void setDefaultDecodingSchemeForInstance(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr, long flags) throws MibException ;
	
	/**
	 * The returned SchemeDescriptor is the value that the set-default and write methods take, so
	 * create it before calling them.
	 */
	SchemeDescriptor newDecodingScheme(String str, long flags) throws MibException;

	void setDefaultDecodingSchemeForClass(ClassDescriptor classDescr, SchemeDescriptor schemeDescr) throws MibException;

	void writeMessageUsingDecodingScheme(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr, int messageId, byte[] body) throws MibException;

	void setDefaultDecodingSchemeForInstance(InstanceDescriptor instanceDescr, SchemeDescriptor schemeDescr) throws MibException;

	SchemeDescriptor newDecodingScheme(String str) throws MibException;
	
	
}
