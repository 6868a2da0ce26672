/*
 * Package-level exception over the interfaces MibException. Every constructor forwards to the
 * parent, and the wrapping one copies the error code and keeps the original as its cause.
 */
package ru.bralatec.mibsdk;

public class MibException extends com.bralatec.mib.interfaces.MibException {

	public MibException(com.bralatec.mib.interfaces.MibException me) {
		super(me.getErrorCode(), me);
	}
	
	public MibException(String error) {
		super(error);
	}
		
	public MibException(int errorCode) {
		super(errorCode);
	}
	
	public MibException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
	
	public MibException(int errorCode, String error) {
		super(errorCode, error);
	}
	
	public MibException(int errorCode, String error, Throwable cause) {
		super(errorCode, error, cause);
	}
	
}
