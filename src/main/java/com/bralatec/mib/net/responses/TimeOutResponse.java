/*
 * Marks a timed-out request as an UnknownResponse whose exception is null.
 */
package com.bralatec.mib.net.responses;

public class TimeOutResponse extends UnknownResponse {
	public TimeOutResponse() {
		super(null);
	}
}
