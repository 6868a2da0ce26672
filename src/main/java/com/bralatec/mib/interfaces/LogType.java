/*
 * Log types are separate bits from 1 to 64, so a filter can OR them together; for example,
 * LT_ERROR | LT_FATAL gives 9.
 */
package com.bralatec.mib.interfaces;

public class LogType {
	  public final static int LT_ERROR					= 0x00000001;
	  public final static int LT_WARNING				= 0x00000002;
	  public final static int LT_INFORMATION			= 0x00000004;
	  public final static int LT_FATAL				    = 0x00000008;
	  public final static int LT_DEBUG					= 0x00000010;
	  public final static int LT_STAT					= 0x00000020;
	  public final static int LT_AUDIT					= 0x00000040;
}
