/*
 * Callback invoked for an alive request, which answers it with a boolean.
 */
package com.bralatec.mib.local.interfaces;

public interface AliveRequestListener {
	boolean onAliveRequest();
}
