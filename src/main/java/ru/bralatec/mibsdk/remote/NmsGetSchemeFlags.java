/*
 * Holds the scheme-retrieval flags, and NMS_SYNC_GET_SCHEME (bit 0) is the only one.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsGetSchemeFlags {
	public final static int NMS_SYNC_GET_SCHEME = 0x00000001;
}
