package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class HelloResponse extends CommandResponse {

	private String agentVersion;
	private long agentArchitecture;
	private long osType;
	
	
	public HelloResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == 0) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				agentVersion = nis.readVersionStr();
				agentArchitecture= nis.readU32();
				osType=nis.readU32();
			} catch (IOException ex) {
				retCode = 1500;
			}
		}
	}

	public long getAgentArchitecture() {
		return agentArchitecture;
	}

	
	public String getAgentVersion() {
		return agentVersion;
	}
	
	public long getOsType() {
		return osType;
	}
}
