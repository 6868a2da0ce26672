package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetFlagsResponse extends CommandResponse {
	private long flags = 0L;

	public GetFlagsResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == 0) {
			NetInputStream nis = netPackage.getBodyStream();
			try {
				if (nis.available() < 4) {
					retCode = 1500;					
				} else {
					flags = nis.readU32();
				}
			} catch (IOException ex) {
				retCode = 1500;
			} 
		}
	}

	public long getFlags() {
		return flags;
	}
}
