/*
 * Final class exposing the inherited OptionCodes members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.OptionCodes;

public final class MibOptions extends OptionCodes {
	
}
