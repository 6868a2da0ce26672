/*
 * Contract for objects that carry a change reason as raw bytes that can be set and read back.
 */
package com.bralatec.mib.local.impl;

public interface Reasonable {
    public void setChangingReason(byte[] changingReason);
    public byte[] getChangingReason();
}
