package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.BnfFlags;

/**
 * BNF flags
 */
public final class MibBnfFlags implements BnfFlags
{
}
