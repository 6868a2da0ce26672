/*
 * Parses a reply carrying one value name string after a MIB_OK return code.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetValueNameResponse extends CommandResponse {

	/**
	 * Null until a name is read, and still null when the return code is not MIB_OK; a read failure
	 * sets MIB_SEND_ERROR.
	 */
	private String valueName = null;
	
	public GetValueNameResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				valueName = nis.readString();
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			}
		}
	}

	public String getValueName() {
		return valueName;
	}
	
}
