/*
 * Reply that matched no known command: its command is UNKNOWN_COMMAND, and it carries the cause,
 * which may be null.
 */
package com.bralatec.mib.net.responses;

public class UnknownResponse extends AgentResponse {
	private final Throwable e;
	public UnknownResponse(Throwable e) {
		super(AgentResponse.UNKNOWN_COMMAND);
		this.e = e;
	}
	public Throwable getException() {
		return e;
	}	
}
