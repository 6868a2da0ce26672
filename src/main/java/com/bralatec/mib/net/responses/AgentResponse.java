/*
 * Base reply: holds the command byte the reply was classified with and the chain of body packages,
 * which subclasses parse by overriding setBodyPackages.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetPackage;

public class AgentResponse {
	public static final byte  UNKNOWN_COMMAND	= 0;	
	public static final byte  AGENT_OK_COMMAND		= 1;
	

	private final byte command;
	protected NetPackage first = null;
	
	public AgentResponse(byte command) {
		this.command = command;
	}
	
	public void setBodyPackages(NetPackage first) {
		this.first = first;
	}
	
	public byte getCommand() {
		return command;
	}
	
	public NetPackage getBody() {
		return first;
	}
}
