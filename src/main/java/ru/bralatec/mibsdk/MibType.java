/*
 * Final class exposing the inherited Type members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.Type;

public final class MibType extends Type {
}
