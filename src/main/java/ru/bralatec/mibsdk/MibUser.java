/*
 * Integer user identifiers and a group mask bit; ID_ALL has that bit set (32772 = 0x8000 + 4).
 */
package ru.bralatec.mibsdk;

public final class MibUser {

	public final static int ID_GROUP_MASK = 0x8000;
	
	public final static int ID_CURRENT = 0;
	public final static int ID_ROOT = 1;
	public final static int ID_SYSTEM  =2;
	public final static int ID_GUEST = 3;
	public final static int ID_ALL = 32772;

}
