/*
 * Final class exposing the inherited RetCode members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.RetCode;

public final class MibRetcode extends RetCode {

}
