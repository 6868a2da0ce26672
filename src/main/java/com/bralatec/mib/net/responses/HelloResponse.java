/*
 * Parses the hello reply: after a MIB_OK return code, the body holds the agent version string,
 * then a U32 architecture and a U32 OS type.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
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
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis;
			// No length checks are made; any read failure sets MIB_SEND_ERROR. Fields read before
			// the failure keep their values and the rest stay unset.
			try {
				nis = netPackage.getBodyStream();
				agentVersion = nis.readVersionStr();
				agentArchitecture= nis.readU32();
				osType=nis.readU32();
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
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
