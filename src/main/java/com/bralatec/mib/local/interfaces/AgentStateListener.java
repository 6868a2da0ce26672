/*
 * Callback pair for an agent going down (onAgentDie) and coming back (onAgentAlive).
 */
package com.bralatec.mib.local.interfaces;

public interface AgentStateListener {
	void onAgentDie();
	
	void onAgentAlive();
}
