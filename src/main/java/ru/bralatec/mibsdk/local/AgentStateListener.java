/*
 * Base listener for agent state whose callbacks do nothing; subclasses override onAgentDie or
 * onAgentAlive and register through ConnectionPointContainer.bind.
 */
package ru.bralatec.mibsdk.local;

public class AgentStateListener implements com.bralatec.mib.local.interfaces.AgentStateListener
{
    public void delete()
    {
    }

    public void onAgentDie()
    {
		
    }
    
    public void onAgentAlive()
    {
		
    }
}
