/*
 * Checked, message-only exception declared by the date and time setters.
 */
package ru.bralatec.mibsdk;

public class InvalidArgException extends Exception {
	
	public InvalidArgException(String message) {
		super(message);
	}
	
}
