/*
 * Default listener that answers every alive request with true; subclasses override onAliveRequest
 * to give another answer.
 */
package ru.bralatec.mibsdk.local;

public class AliveRequestListener implements com.bralatec.mib.local.interfaces.AliveRequestListener
{
	public void delete()
	{
		
	}
	
    
    public boolean onAliveRequest()
	{
		return true;
	}
	
}
