/*
 * Connection status codes, each defined as an offset from NS_SEARCH_HOST, so they run from 1
 * through 13 with no gaps.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsStatus {
  public final static int NS_SEARCH_HOST = 1;
  public final static int NS_SEARCH_HOST_ERROR = NS_SEARCH_HOST+1;
  public final static int NS_SEARCH_HOST_WAIT = NS_SEARCH_HOST+2;
  public final static int NS_CONNECTING = NS_SEARCH_HOST+3;
  public final static int NS_CONNECTING_ERROR = NS_SEARCH_HOST+4;
  public final static int NS_CONNECTING_WAIT = NS_SEARCH_HOST+5;
  public final static int NS_LOGINING = NS_SEARCH_HOST+6;
  public final static int NS_LOGINING_ERROR = NS_SEARCH_HOST+7;
  public final static int NS_RESUME_ERROR = NS_SEARCH_HOST+8;
  public final static int NS_ABORTED = NS_SEARCH_HOST+9;
  /**
   * NS_ONLINE is 1 + 10 = 11; changing NS_SEARCH_HOST shifts every status together and keeps their
   * order and spacing.
   */
  public final static int NS_ONLINE = NS_SEARCH_HOST+10;
  public final static int NS_CRASH = NS_SEARCH_HOST+11;
  public final static int NS_LOGOUT = NS_SEARCH_HOST+12;
}
