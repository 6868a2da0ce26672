/*
 * Parses a value-name reply with type details: after a MIB_OK return code, the body holds the name
 * string, a U8 type and a 4-byte size.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetValueNameExResponse extends CommandResponse {

	private String valueName = null;
	private int  type = 0;
	private int valueSize = 0;
	
	public GetValueNameExResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis;
			try {
				// Each shortfall is raised as an IOException, so a single handler sets
				// MIB_SEND_ERROR. The name has no length check before it, so a failure reading it
				// lands there too. valueName stays null until read.
				nis = netPackage.getBodyStream();
				valueName = nis.readString();
				if (nis.available() < 1) {
					throw new IOException();
				}
				type = nis.readU8();
				
				if (nis.available() < 4) {
					throw new IOException();
				}
				valueSize = nis.readInt();
				if (type == Type.MIB_WIDE_STRING) {
					
				}
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			}
		}
	}

	public String getValueName() {
		return valueName;
	}
	
	public int getValueType() {
		return type;
	}

	public int getValueSize() {
		return valueSize;
	}
}
