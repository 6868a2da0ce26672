package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class HandleResponse extends CommandResponse {
	private long handle = 0L;

	public HandleResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == 0) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				handle = nis.readU32();
			} catch (IOException ex) {
				retCode = 1500;
			}
		}
	}

	public long getHandle() {
		return handle;
	}
}
