/*
 * Declares two parameterless void methods, enableProxy and disableProxy.
 */
package com.bralatec.mib.interfaces;

public interface Proxying {
	public void enableProxy();
	public void disableProxy();
}
