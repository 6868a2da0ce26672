/*
 * Parses a flags reply: after a MIB_OK return code, the body holds one U32 of flags.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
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
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis = netPackage.getBodyStream();
			try {
				// Fewer than four bytes, or a read failure, turn the code into MIB_SEND_ERROR and
				// leave flags at zero.
				if (nis.available() < 4) {
					retCode = RetCode.MIB_SEND_ERROR;					
				} else {
					flags = nis.readU32();
				}
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			} 
		}
	}

	public long getFlags() {
		return flags;
	}
}
