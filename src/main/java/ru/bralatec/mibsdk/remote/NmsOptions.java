/*
 * Integer option identifiers numbered 1 through 12 with no gaps, kept as plain int constants that
 * can serve as switch case labels.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsOptions {
  public final static int OPT_AGENTNAME = 1;
  public final static int OPT_USERNAME = 2;
  public final static int OPT_PASSWORD = 3;
  public final static int OPT_GETAGENTVER = 4;
  public final static int OPT_GETARCHITECTURE = 5;
  public final static int OPT_GETOSTYPE = 6;
  public final static int OPT_GETOSVERSION = 7;
  public final static int OPT_GETIPADDR = 8;
  public final static int OPT_VERSIONREQUESTED = 9;
  public final static int OPT_CUSTOMDATA = 10;
  public final static int OPT_MIB_UUID = 11;
  public final static int OPT_AGENT_SESSION_UUID = 12;
}
