/*
 * Integer return codes: 0 means success, and the error codes run without gaps from 2001 to 2011.
 * One more code sits at 2666, so a range test of 2001..2011 does not match it.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsRetcode {
  public final static int NMS_OK = 0;
  public final static int NMS_HOST_NOT_FOUND = 2001;
  public final static int NMS_CLNT_EXIST = 2002;
  public final static int NMS_CLNT_NOT_FOUND = 2003;
  public final static int NMS_NOT_CONNECTED = 2004;
  public final static int NMS_ALREADY_CONNECTED = 2005;
  public final static int NMS_NETWORK_ERROR = 2006;
  public final static int NMS_UNSUPPORTED_VERSION = 2007;
  public final static int NMS_CALL_REFUSED = 2008;
  public final static int NMS_INVALID_PARAMETER = 2009;
  public final static int NMS_VALUE_ALREADY_UPDATED = 2010;
  public final static int NMS_TIMEOUT = 2011;
  public final static int NMS_BULLSHIT = 2666;
}
