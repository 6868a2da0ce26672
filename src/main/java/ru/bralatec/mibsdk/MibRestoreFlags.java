/*
 * Final class exposing the inherited RestoreFlags members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.RestoreFlags;

public final class MibRestoreFlags extends RestoreFlags {

}
