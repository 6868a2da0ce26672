/*
 * Each mask is a different single bit, so flags combine with OR and are tested with AND;
 * MUI_ACTIVE | MUI_CLIENT gives 0x3.
 */
package ru.bralatec.mibsdk.remote;

//The Mib User Info structure flags
public final class MuiFlags {
  public static final int MUI_ACTIVE = 0x00000001;
  public static final int MUI_CLIENT = 0x00000002;
  public static final int MUI_ON_MODE = 0x00000004;
  public static final int MUI_USERS_MANAGEMENT = 0x00000008;
  public static final int MUI_CHANGE_PASSWORD_DISABLED = 0x00000010;
  public static final int MUI_USER_DISBALED = 0x00000020;
}
