/*
 * Reuses the frame parsing of AgentBaseResponse for callback data, fed either through the pipe or
 * through a supplied stream.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetPackage;

import java.io.InputStream;

public class NotifyCallbackResponse extends AgentBaseResponse {
	public NotifyCallbackResponse() {
		super();
	}
	public NotifyCallbackResponse(InputStream dataStream) {
		super(dataStream);
	}
	
	/**
	 * Walks to the last package in the chain and returns its body stream, or null when no package
	 * has arrived yet.
	 */
	public NetInputStream getStream() {
		NetPackage netPackage = getPackages();
		if (netPackage == null) {
			return null;
		}
		while (netPackage.getNext() != null) {
			netPackage = netPackage.getNext();
		}
		return netPackage.getBodyStream();
	}
}
