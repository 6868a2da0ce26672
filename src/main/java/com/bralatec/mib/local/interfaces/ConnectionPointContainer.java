/*
 * Keeps bind/unbind pairs for notification, agent-state and alive-request listeners. Its on*
 * methods mirror those listener interfaces, so events can be delivered to the container itself.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.MibException;

public interface ConnectionPointContainer {
	void release() ;
	

	void bind(NotificationListener listener) throws MibException;

	void unbind(NotificationListener listener) throws MibException;

	void bind(AgentStateListener listener) throws MibException;

	void unbind(AgentStateListener listener) throws MibException;
	
	void bind(AliveRequestListener listener) throws MibException;
	
	void unbind(AliveRequestListener listener) throws MibException;
	
	/**
	 * Unlike onChange, this returns a boolean answer about the change.
	 */
	boolean onChanging(int event, String path, short type, byte[] buf);

	void onChange(int event, String path, short type, byte[] buf);

	void onAgentDie();

	void onAgentAlive();
	
	boolean onAliveRequest();
	

	
}
