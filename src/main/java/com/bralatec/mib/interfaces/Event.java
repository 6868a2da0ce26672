/*
 * Event codes are distinct single bits, so masks combine them with OR and are tested with AND.
 */
package com.bralatec.mib.interfaces;

public class Event {
												//// value //////////**********
	public final static int EV_SET_VALUE	    = 1;
	public final static int EV_CREATE_VALUE		= 2;
	public final static int EV_REMOVE_VALUE		= 4;
	public final static int EV_RENAME_VALUE		= 8;
	
												//// group //////////**********
	public final static int EV_CREATE_GROUP		= 16;
	public final static int EV_REMOVE_GROUP		= 32;
	public final static int EV_RENAME_GROUP		= 64;

												//// notify //////////**********
	public final static int EV_GROUP			= 128;
	
												//// SDK INNER //////////**********
	public final static int EV_INNER_SDK		= 32768; 
	
	/**
	 * The value events sum to 15 and the group events, EV_GROUP included, sum to 240, so EV_ALL is
	 * 255.
	 */
	public final static int EV_VALUE_ALL        = EV_SET_VALUE | EV_CREATE_VALUE | EV_REMOVE_VALUE | EV_RENAME_VALUE;
	public final static int EV_GROUP_ALL        = EV_CREATE_GROUP | EV_REMOVE_GROUP | EV_RENAME_GROUP | EV_GROUP;
	public final static int EV_ALL				= EV_VALUE_ALL | EV_GROUP_ALL;

	public static final int EV_DEFAULT			= EV_SET_VALUE;	///< Значение по умолчанию
	
	/**
	 * EV_INNER_SDK (32768) is outside EV_ALL; only EV_INNER_SDK_ALL, which is 33023, includes it.
	 */
	public final static int EV_INNER_SDK_ALL    = EV_INNER_SDK | EV_ALL;

}
