/*
 * Wraps a single handle fixed at construction; delete has no effect.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.local.interfaces.SchemeDescriptor;

public class SchemeDescriptorImpl implements SchemeDescriptor {
    private long handle;

    public SchemeDescriptorImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public void delete() {
    }

    public long getHandle() {
        return this.handle;
    }
}
