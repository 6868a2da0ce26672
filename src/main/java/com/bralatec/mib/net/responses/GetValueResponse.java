/*
 * Parses a value reply: on MIB_OK the body holds a U32 length and that many value bytes; on
 * MIB_INCORRECT_LEN it holds the required length instead.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.interfaces.RetCode;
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
		if (retCode == RetCode.MIB_OK) {
			NetInputStream nis;
			try {
				nis = netPackage.getBodyStream();
				long len = nis.readU32();
				valueLen = (int) len;
				// The length must fit in the bytes still buffered, e.g. a length of 8 with 5 bytes
				// left gives MIB_SEND_ERROR and no value array.
				if (len < 0 || len > nis.available()) {
					retCode = RetCode.MIB_SEND_ERROR;
				} else {
					value  = new byte[valueLen];
					int readCount = nis.read(value);
					if (readCount < valueLen) {
						retCode = RetCode.MIB_SEND_ERROR;
					}
				}
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			}
		} else if (retCode == RetCode.MIB_INCORRECT_LEN) {
			// incorrect length: the body carries the required length
			NetInputStream nis = netPackage.getBodyStream();
			try {
				valueLen = nis.readInt();
			} catch (IOException ex) {
				retCode = RetCode.MIB_SEND_ERROR;
			}
		}
	}

	/**
	 * True whenever no value array was stored, which includes failures before the array is made,
	 * not only MIB_INCORRECT_LEN.
	 */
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
