/*
 * Final class exposing the inherited Flags members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.Flags;

public final class MibFlags extends Flags {
	
}
