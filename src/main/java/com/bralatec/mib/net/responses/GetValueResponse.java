package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.IOException;

public class GetValueResponse extends CommandResponse {

	private int valueLen = 0;
	private byte[] value = null;
	
	public GetValueResponse() {
		super(AgentResponse.AGENT_OK_COMMAND);
	}

	@Override
	public void setBodyPackages(NetPackage netPackage) {
		super.setBodyPackages(netPackage);
		if (retCode == 0) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				long len = nis.readU32();
				valueLen = (int) len;
				if (len < 0 || len > nis.available()) {
					retCode = 1500;
				} else {
					value  = new byte[valueLen];
					int readCount = nis.read(value);
					if (readCount < valueLen) {
						retCode = 1500;
					}
				}
			} catch (IOException ex) {
				retCode = 1500;
			}
		} else if (retCode == 1007) {
			// incorrect length: the body carries the required length
			NetInputStream nis = netPackage.getBodyStream();
			try {
				valueLen = nis.readInt();
			} catch (IOException ex) {
				retCode = 1500;
			}
		}
	}

	public boolean isIncorrectLength() {
		return (value == null);
	}
	
	public int getValueLen() {
		return valueLen;
	}

	public byte[] getValue() {
		return value;
	}
}
