/*
 * Empty public class in the remote package; it declares no members.
 */
package ru.bralatec.mibsdk.remote;

public class JsdkRemote {
}
