/*
 * Public subclass that exposes a public constructor for MibContainer's package-private one.
 */
package ru.bralatec.mibsdk.local;

import ru.bralatec.mibsdk.MibException;

public class MibContainer2 extends MibContainer
{
    public MibContainer2() throws MibException
    {
        super();
    }
}
