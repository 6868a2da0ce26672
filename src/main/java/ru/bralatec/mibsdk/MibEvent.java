/*
 * Final class exposing the inherited Event members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.Event;

public final class MibEvent extends Event {
	
}
