/*
 * Turns alive requests on with a timeout or off, and reports the current timeout. release and
 * delete dispose of the object.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;

public interface AliveRequest {
	
	long getAliveRequestTimeout();
	
	void disableAliveRequest() throws MibException;

	void enableAliveRequest(long timeout) throws MibException;

	void release();
	
	void delete();
}
