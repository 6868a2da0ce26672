/*
 * Adds a return code, read as a 4-byte int from the start of the body; subclasses call this first
 * and parse their own fields only when the code is MIB_OK.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class CommandResponse extends AgentResponse {
	/**
	 * Stays MIB_SEND_ERROR, or the value given to the second constructor, unless the body holds at
	 * least four bytes; a read failure is ignored and keeps the current value.
	 */
	protected int retCode = RetCode.MIB_SEND_ERROR;

	public CommandResponse(byte command) {
		super(command);
	}

	public CommandResponse(byte agentOkCommand,int retCode) {
		super(agentOkCommand);
		this.retCode = retCode;
	}
	public int getRetCode() {
		return retCode;
	}
	
	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (netPackage != null) {

			NetInputStream nis = netPackage.getBodyStream();
			try {
				if (nis.available() > 3)
					retCode = nis.readInt();
			} catch (IOException ex) {
			}
		}
	}
	
}
