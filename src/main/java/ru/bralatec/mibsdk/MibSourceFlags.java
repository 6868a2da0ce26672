/*
 * Final class exposing the inherited SourceFlags members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.SourceFlags;

public final class MibSourceFlags  extends SourceFlags {

}
