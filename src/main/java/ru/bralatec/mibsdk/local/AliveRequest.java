/*
 * Controls alive requests on a LocalContainer: turning them on with a timeout, turning them off,
 * and reading the current timeout. Each call fetches the underlying AliveRequest from the parent
 * on demand, and the enable and disable calls convert the underlying MibException to the SDK type.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import ru.bralatec.mibsdk.MibException;

public class AliveRequest
{
	private final LocalContainer parent;
    
	
    private com.bralatec.mib.local.interfaces.AliveRequest getImpl()
	{
		return parent.getAliveRequest();
	}

	protected AliveRequest(LocalContainer parent)
	{
		this.parent = parent;
	}

    

    public void delete()
    {
        getImpl().delete();
    }
    
    public void release()
    {
        getImpl().release();
    }


    /**
     * The timeout value is passed on without checks or conversion.
     */
    public void enableAliveRequest(long timeout) throws MibException
    {
        try
        {
            getImpl().enableAliveRequest(timeout);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    public void disableAliveRequest() throws MibException
    {
        try
        {
            getImpl().disableAliveRequest();
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }
    
    /**
     * Has no exception conversion because the underlying getter is called outside any try block.
     */
    public long getAliveRequestTimeout()
    {
        return getImpl().getAliveRequestTimeout();
    }
}
