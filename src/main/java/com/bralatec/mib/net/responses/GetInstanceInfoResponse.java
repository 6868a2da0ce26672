package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetInstanceInfoResponse extends CommandResponse {

	private String instanceName = "";
	private String homeGroup = "";							
	private long classHandle = 0L;
	private long state = 0L;
	
	public GetInstanceInfoResponse() {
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
					classHandle = nis.readU32();
					if (nis.available() < 1) {
						retCode = 1500;					
					} else {
						instanceName = nis.readString();
						if (nis.available() < 4) {
							retCode = 1500;					
						} else {
							state = nis.readU32();
							if (nis.available() < 1) {
								retCode = 1500;					
							} else {
								homeGroup = nis.readString();
							}
						}
					}
				}
			} catch (IOException ex) {
				retCode = 1500;
			} 
		}
	}

	public long getClassHandle() {
		return classHandle;
	}

	public String getHomeGroup() {
		return homeGroup;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public long getState() {
		return state;
	}

}
