/*
 * Holds the integer command-code constants, and CMD_WAITPAUSE is the only one.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsCommands {
	public final static int CMD_WAITPAUSE = 1;
}
