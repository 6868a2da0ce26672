/*
 * Parses an instance-info reply: after a MIB_OK return code, the body holds a U32 class handle,
 * the instance name string, a U32 state and the home group string, in that order.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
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
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis = netPackage.getBodyStream();
			try {
				// Before each field the remaining byte count is checked: four for the U32 fields
				// and one for the strings. The first shortfall sets MIB_SEND_ERROR, keeping
				// earlier fields and leaving later ones at their empty or zero defaults.
				if (nis.available() < 4) {
					retCode = RetCode.MIB_SEND_ERROR;					
				} else {
					classHandle = nis.readU32();
					if (nis.available() < 1) {
						retCode = RetCode.MIB_SEND_ERROR;					
					} else {
						instanceName = nis.readString();
						if (nis.available() < 4) {
							retCode = RetCode.MIB_SEND_ERROR;					
						} else {
							state = nis.readU32();
							if (nis.available() < 1) {
								retCode = RetCode.MIB_SEND_ERROR;					
							} else {
								homeGroup = nis.readString();
							}
						}
					}
				}
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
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
