/*
 * Final class exposing the inherited Access members here, adding none.
 */
package ru.bralatec.mibsdk;

import com.bralatec.mib.interfaces.Access;

public final class MibAccess extends Access {

}
