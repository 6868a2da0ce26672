/*
 * Declares static native methods, implemented outside Java, that return untyped Objects; the two
 * entry-list calls may throw MibException.
 */
package ru.bralatec.mibsdk.local;

import ru.bralatec.mibsdk.MibException;

// Native entry points
class JsdkProxy
{
    public final static native Object testReturnList();
    public final static native Object LocalClient_getEntryList(long lc, String path) throws MibException;
    public final static native Object LocalClient_getEntryListFlags(long lc, String path, int flags) throws MibException;
}
