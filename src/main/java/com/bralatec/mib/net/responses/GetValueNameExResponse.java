package com.bralatec.mib.net.responses;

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
		if (retCode == 0) {
			NetInputStream nis;
			try {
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
				if (type == 18) {
					
				}
			} catch (IOException ex) {
				retCode = 1500;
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
