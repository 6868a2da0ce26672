/*
 * Parses a reply that may carry extra text: when the return code is MIB_UNKNOWN, a string
 * following it is kept as the additional result.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class SetV3XmlPathResponse extends CommandResponse {
	private String additionalResult = null;

	public SetV3XmlPathResponse(byte agentOkCommand) {
		super(agentOkCommand);
	}
	
	public SetV3XmlPathResponse(byte agentOkCommand,int retCode) {
		super(agentOkCommand,retCode);
	}

	public String getAdditionalResult() {
		return additionalResult;
	}
	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (netPackage != null) {

			NetInputStream nis = netPackage.getBodyStream();
			try {
				if (getRetCode() == RetCode.MIB_UNKNOWN) {
					// An empty string is stored as null, so callers see null both for absent and
					// for empty text; a read failure is ignored and also leaves null.
					additionalResult = nis.readString();
					if (additionalResult.isEmpty())
						additionalResult = null;
				}
			} catch (IOException ex) {
			}
		}
	}	
}
