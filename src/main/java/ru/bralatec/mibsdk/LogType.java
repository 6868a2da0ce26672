/*
 * Final class exposing the inherited LogType members here, adding none.
 */
package ru.bralatec.mibsdk;

public final class LogType extends com.bralatec.mib.interfaces.LogType {
	
}
