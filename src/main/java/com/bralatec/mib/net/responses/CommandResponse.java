package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class CommandResponse extends AgentResponse {
	protected int retCode = 1500;

	public CommandResponse(byte command) {
		super(command);
	}

	public CommandResponse(byte agentOkCommand,int resPonse) {
		super(agentOkCommand);
		retCode = resPonse;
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
