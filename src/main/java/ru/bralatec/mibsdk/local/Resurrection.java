/*
 * Wraps a container's resurrection object behind a public class. It looks the implementation up
 * from the container on every call rather than caching it, and rethrows implementation-level
 * MibException as the public MibException so callers deal with one exception type.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import ru.bralatec.mibsdk.MibException;

public class Resurrection {
	private com.bralatec.mib.local.interfaces.Resurrection getImpl() {
		return parent.getResurrection();
	}

	private final LocalContainer parent;

	protected Resurrection(LocalContainer widget) {
		this.parent = widget;
	}

	public void delete() {
		getImpl().delete();
	}
	public void release() {
		getImpl().delete();
	}
	
	/**
	 * The mask is passed to the implementation unchanged; any implementation error comes back
	 * wrapped in the public exception.
	 */
	public void setResurrection(
	    int resurrection_mask) throws ru.bralatec.mibsdk.MibException {
		try {
			getImpl().setResurrection(resurrection_mask);
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	
	public int getResurrection() throws ru.bralatec.mibsdk.MibException {
		try {
			return getImpl().getResurrection();
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

}
