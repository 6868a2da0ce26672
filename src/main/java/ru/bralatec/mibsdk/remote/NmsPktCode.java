/*
 * Packet code constants. Request codes are literal numbers, and most response codes are aliases
 * equal to a request code, so a received code alone does not tell a request from its response.
 */
package ru.bralatec.mibsdk.remote;

public final class NmsPktCode {
  /**
   * The literal codes come in blocks: 17–23, 33–37, 49–50, 81–82 and 97–101, then the single codes
   * 113 and 129, then 256–266, 272–276 and 304.
   */
  public final static int ID_GET_AGENT_INFO = 1;
  public final static int ID_CREATE_VALUE = 17;
  public final static int ID_GET_VALUE = 18;
  public final static int ID_SET_VALUE = 19;
  public final static int ID_REMOVE_VALUE = 20;
  public final static int ID_GET_VALUE_NAME = 21;
  public final static int ID_GET_VALUE_LIST = 22;
  public final static int ID_RENAME_VALUE = 23;
  public final static int ID_CREATE_GROUP = 33;
  public final static int ID_REMOVE_GROUP = 34;
  public final static int ID_GET_GROUP_NAME = 35;
  public final static int ID_GET_GROUP_LIST = 36;
  public final static int ID_RENAME_GROUP = 37;
  public final static int ID_GET_SECURITY = 49;
  public final static int ID_SET_SECURITY = 50;
  public final static int ID_LOGIN = 81;
  public final static int ID_LOGOUT = 82;
  public final static int ID_GET_USER_LIST = 97;
  public final static int ID_ADD_USER = 98;
  public final static int ID_REMOVE_USER = 99;
  public final static int ID_GET_USER_INFO = 100;
  public final static int ID_SET_USER_INFO = 101;
  public final static int ID_GET_LOG_FRAGMENT = 113;
  public final static int ID_SET_TRACE_FILTER = 129;
  public final static int ID_QUEUE_CANCEL = 256;
  public final static int ID_GROUP_CHANGE = 257;
  public final static int ID_START_FIND = 258;
  public final static int ID_CANCEL_FIND = 259;
  public final static int ID_NEW_CLASS = 260;
  public final static int ID_NEW_INSTANCE = 261;
  public final static int ID_ACTIVATED_INSTANCE = 262;
  public final static int ID_DEACTIVATED_INSTANCE = 263;
  public final static int ID_SET_INSTANCE_STATE = 264;
  public final static int ID_TRACE2 = 265;
  public final static int ID_TRACE3 = 266;
  public final static int ID_ADD_DECODING_SCHEME = 272;
  public final static int ID_SET_DS_FOR_CLASS = 273;
  public final static int ID_LOCK_DS_FOR_CLASS = 274;
  public final static int ID_SET_DS_FOR_INSTANCE = 275;
  public final static int ID_LOCK_DS_FOR_INSTANCE = 276;
  public final static int ID_NTP_LITE = 304;
  /**
   * From here on, a constant that references another name shares its value; for example,
   * ID_GET_VALUE_RESP equals ID_GET_VALUE, 18. A switch cannot list both as case labels, because
   * Java rejects duplicate case constants.
   */
  public final static int ID_GET_AGENT_INFO_RESP = ID_GET_AGENT_INFO;
  public final static int ID_CREATE_VALUE_RESP = ID_CREATE_VALUE;
  public final static int ID_GET_VALUE_RESP = ID_GET_VALUE;
  public final static int ID_SET_VALUE_RESP = ID_SET_VALUE;
  public final static int ID_REMOVE_VALUE_RESP = ID_REMOVE_VALUE;
  public final static int ID_GET_VALUE_NAME_RESP = ID_GET_VALUE_NAME;
  public final static int ID_GET_VALUE_LIST_RESP = ID_GET_VALUE_LIST;
  public final static int ID_CREATE_GROUP_RESP = ID_CREATE_GROUP;
  public final static int ID_REMOVE_GROUP_RESP = ID_REMOVE_GROUP;
  public final static int ID_GET_GROUP_NAME_RESP = ID_GET_GROUP_NAME;
  public final static int ID_GET_GROUP_LIST_RESP = ID_GET_GROUP_LIST;
  public final static int ID_GET_SECURITY_RESP = ID_GET_SECURITY;
  public final static int ID_SET_SECURITY_RESP = ID_SET_SECURITY;
  /**
   * ID_RESPONSE takes the value of ID_ADD_USER, 98, rather than a value of its own, so any
   * comparison against it also matches ID_ADD_USER.
   */
  public final static int ID_RESPONSE = ID_ADD_USER;
  public final static int ID_LOGIN_RESP = ID_LOGIN;
  public final static int ID_LOGOUT_RESP = ID_LOGOUT;
  public final static int ID_GET_LOG_FRAGMENT_RESP = ID_GET_LOG_FRAGMENT;
  /**
   * ID_TRACE equals ID_SET_TRACE_FILTER, 129, and differs from ID_TRACE2 and ID_TRACE3, which are
   * 265 and 266.
   */
  public final static int ID_TRACE = ID_SET_TRACE_FILTER;
  /**
   * Written in hex; 0x91 is 145, a value no other constant here uses.
   */
  public final static int ID_CHANGE_USER_INFO = 0x91;
  public final static int ID_GROUP_CHANGE_RESP = ID_GROUP_CHANGE;
  /**
   * ID_FIND_RESULT_RESP shares 260 with ID_NEW_CLASS, not 258 with ID_START_FIND.
   */
  public final static int ID_FIND_RESULT_RESP = ID_NEW_CLASS;
  public final static int ID_ADD_DECODING_SCHEME_RESP = ID_ADD_DECODING_SCHEME;
  public final static int ID_SET_DS_FOR_CLASS_RESP = ID_SET_DS_FOR_CLASS;
  public final static int ID_LOCK_DS_FOR_CLASS_RESP = ID_LOCK_DS_FOR_CLASS;
  public final static int ID_SET_DS_FOR_INSTANCE_RESP = ID_SET_DS_FOR_INSTANCE;
  public final static int ID_LOCK_DS_FOR_INSTANCE_RESP = ID_LOCK_DS_FOR_INSTANCE;
  /**
   * These two have literal values, 288 and 289, that match no request code in this class.
   */
  public final static int ID_GET_LOG_FRAGMENT_STATE_RESP = 288;
  public final static int ID_GET_LOG_FRAGMENT_INFO_RESP = 289;
  public final static int ID_NTP_LITE_RESP = ID_NTP_LITE;
}
