/*
 * Holds one implementation scheme descriptor and exposes it through a static accessor, so the
 * public type can be passed around while only the wrapped object reaches the implementation layer.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

public class SchemeDescriptor {
	private com.bralatec.mib.local.interfaces.SchemeDescriptor impl;

	public SchemeDescriptor() {
		this(LocalImplFactory.createSchemeDescriptor(0L, null));
	}

	protected SchemeDescriptor(com.bralatec.mib.local.interfaces.SchemeDescriptor impl) {
		this.impl = impl;
	}

	public void delete() {
		impl.delete();
	}

	/**
	 * A null descriptor yields null rather than throwing, so callers can pass an absent scheme
	 * straight through.
	 */
	public static com.bralatec.mib.local.interfaces.SchemeDescriptor getImpl(
	        SchemeDescriptor desc) {
		return desc == null ? null : desc.impl;
	}
}
