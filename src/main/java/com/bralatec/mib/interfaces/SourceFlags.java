package com.bralatec.mib.interfaces;

public class SourceFlags {
	/**
	 * Bit flags that can be ORed.
	 */
	public static final  int MIB_SOURCE_SIMPLE_APP_NAME 	= 0x0001; 			///< устанавливает способ формирования названия app - универсальный
	public static final  int MIB_SOURCE_DONT_CREATE_GROUP 	= 0x0002; 			///< не создавать группу MIB_GROUP_APP
	public static final  int MIB_SOURCE_LOCAL 				= 0x0004; 			///< все установки работают локально только в рамках данной активизации, не сохраняясь и не засвечиваясь на других местах
	/**
	 * A bit with no description of its own.
	 */
	public static final  int MIB_SOURCE_GLOBAL_CLASS 		= 0x0008;
	
}
