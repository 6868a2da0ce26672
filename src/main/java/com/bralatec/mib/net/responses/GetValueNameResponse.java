package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetValueNameResponse extends CommandResponse {

	private String valueName = null;
	
	public GetValueNameResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == 0) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				valueName = nis.readString();
			} catch (IOException ex) {
				retCode = 1500;
			}
		}
	}

	public String getValueName() {
		return valueName;
	}
	
}
