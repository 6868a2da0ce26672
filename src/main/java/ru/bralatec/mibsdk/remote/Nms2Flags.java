package ru.bralatec.mibsdk.remote;

//NMS Version 2 Flags
public final class Nms2Flags {
  // Dummy flags, to prevent conflict with NMS Version 2 flags for defining MIB_GROUP_LIST flags.
  public static final int MIB_GROUP_LIST = 0x00000000;
  // Indicate that root MIB value data not requested below. Works only with
  // MIB_GROUP_LIST flag.
  public static final int MIB_VALUE_DATA = 0x01000000;
  // Indicate that root mib value full path not requested. Works only with
  // MIB_GROUP_LIST flag.
  public static final int MIB_SKIP_FULLPATH = 0x02000000;
  // Get extended attributes of all mib objects (work only with
  // MIB_GROUP_LIST and MIB_SKIP_FULLPATH).
  public static final int MIB_GET_ATTR = 0x04000000;
}
