/*
 * Bit flags, each a distinct power of two, so they combine with bitwise OR; for example
 * MIB_BNF_LOCAL | MIB_BNF_RECURSIVE gives 0x9.
 */
package com.bralatec.mib.local.interfaces;

public interface BnfFlags {
	
	static final int MIB_BNF_LOCAL = 0x00000001;
	
	static final int MIB_BNF_NEEDLESS_CHANGE = 0x00000002;
	
	static final int MIB_BNF_NEEDLESS_CHANGING = 0x00000004;
	
	static final int MIB_BNF_RECURSIVE = 0x00000008;
	
	static final int MIB_BNF_SELF_NOTIFY = 0x00000010;
}
