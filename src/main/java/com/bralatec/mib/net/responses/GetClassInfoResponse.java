/*
 * Parses a class-info reply: after a MIB_OK return code, the body holds a class name string, a
 * version string and a U32 instance count, read in that order.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetClassInfoResponse extends CommandResponse {

	private String className = "";
	private String classVersion = "";
	private long instanceCount = 0L;
	
 
	public GetClassInfoResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		// Each field is guarded by an available() check, and the first shortfall sets
		// MIB_SEND_ERROR and stops. Fields already read keep their values and later ones keep
		// their defaults, e.g. an empty version and zero count if only the name arrived.
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis = netPackage.getBodyStream();
			try {
				if (nis.available() < 1) {
					retCode = RetCode.MIB_SEND_ERROR;					
				} else {
					className = nis.readString();
					if (nis.available() < 1) {
						retCode = RetCode.MIB_SEND_ERROR;					
					} else {
						classVersion = nis.readVersionStr();
						if (nis.available() < 4) {
							retCode = RetCode.MIB_SEND_ERROR;	
						} else {
							instanceCount = nis.readU32();
						}
					}
				}
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			} 
		}
	}

	public String getClassName() {
		return className;
	}

	public String getClassVersion() {
		return classVersion;
	}

	public long getInstanceCount() {
		return instanceCount;
	}

}
