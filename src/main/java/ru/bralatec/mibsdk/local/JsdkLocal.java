/*
 * Empty public class that declares no fields, methods or constructors of its own.
 */
package ru.bralatec.mibsdk.local;

public class JsdkLocal
{
}
