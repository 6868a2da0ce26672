/*
 * Integer ids for remote commands on values, groups, status and login or logout. They are plain
 * int constants numbered 1 to 14 in order, not an enum, so any int compiles where one is expected.
 */
package ru.bralatec.mibsdk.remote;

public final class CommandId {
  public final static int CID_GETVALUE = 1;
  public final static int CID_CREATEVALUE = 2;
  public final static int CID_SETVALUE = 3;
  public final static int CID_DELETEVALUE = 4;
  public final static int CID_RENAMEVALUE = 5;
  public final static int CID_CREATEGROUP = 6;
  public final static int CID_DELETEGROUP = 7;
  public final static int CID_RENAMEGROUP = 8;
  public final static int CID_GETGROUPLIST = 9;
  public final static int CID_GETVALUELIST = 10;
  public final static int CID_UPDATEGROUP = 11;
  public final static int CID_CHANGESTATUS = 12;
  public final static int CID_LOGIN = 13;
  public final static int CID_LOGOUT = 14;
}
