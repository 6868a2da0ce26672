package com.bralatec.mib.interfaces;

public class Access {
	 /**
	  * Single-bit values meant to be combined with OR.
	  */
	 public static final int MIB_READ             =  1;    //чтение
	 public static final int MIB_WRITE            =  2;    //запись
	 public static final int MIB_REMOVE           =  4;    //удаление
	 public static final int MIB_VIEW             =  8;    //просмотр
	 public static final int MIB_PERMISSION       = 16;    //права
	 /**
	  * Outside MIB_FULL, so full access and "no access" never share a bit.
	  */
	 public static final int MIB_NOTHING_ACCESS   = 32;    //нет доступа
	 public static final int MIB_NOT_DEFINED_ACCESS = 0;    //доступ не определен
	 /**
	  * 31 is 1|2|4|8|16, the OR of every right above.
	  */
	 public static final int MIB_FULL             = 31;    //полный доступ

}
