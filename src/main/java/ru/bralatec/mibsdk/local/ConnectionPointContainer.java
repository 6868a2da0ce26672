/*
 * Registers and unregisters listeners on a LocalContainer's connection point. NotificationListener
 * objects are not passed on directly: each one is wrapped in a NotificationListenerAdapter kept in
 * a lock-guarded map. The map ensures that unbind hands the implementation the same adapter object
 * that bind registered. Agent-state and alive-request listeners implement the underlying
 * interfaces themselves and are passed through unchanged.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

public class ConnectionPointContainer
{
	private final LocalContainer parent;
    
	
    private com.bralatec.mib.local.interfaces.ConnectionPointContainer getImpl()
	{
		return parent.getConnectionPointContainer();
	}
		
	

	ConnectionPointContainer(LocalContainer parent)
	{
		this.parent = parent;
	}

	
	
    public void release()
    {
        getImpl().release();
    }
    

    /**
     * Remove an instanse before garbage collecting
     */
	public void delete()
	{
		release();
	}

    
    
    /**
     * Maps each listener to its single adapter; lookups use the listener's equals and hashCode.
     */
    private Map<NotificationListener, 
            NotificationListenerAdapter> adaptList = new HashMap<NotificationListener, 
                    NotificationListenerAdapter>();
    
    /**
     * Guards adaptList so that concurrent bind and unbind calls see a consistent map.
     */
    private ReentrantLock adaptLock = new ReentrantLock();
    
    /**
     * A listener that is already in the map gets its existing adapter back, so binding it twice
     * reuses one adapter. A null listener yields null, and that null is passed to the
     * implementation's bind.
     */
    private NotificationListenerAdapter createAdapt(NotificationListener listener)
    {
        if( listener == null )
            return null;

        try
        {
            adaptLock.lock();
                
            if( !adaptList.containsKey(listener) )
                adaptList.put(listener, 
                        new NotificationListenerAdapter(listener));
            return adaptList.get(listener);
        }
        finally
        {
            adaptLock.unlock();
        }
    }
    
    /**
     * Throws MibException with MIB_NOBIND when the listener has no adapter, and otherwise removes
     * and returns it; a null listener returns null.
     */
    private NotificationListenerAdapter removeAdapt(NotificationListener listener) throws MibException
    {
        if( listener == null )
            return null;
        
        try
        {
            adaptLock.lock();
                
            if( !adaptList.containsKey(listener) )
                throw new MibException( MibRetcode.MIB_NOBIND );
            return adaptList.remove(listener);
        }
        finally
        {
            adaptLock.unlock();
        }
    }
    
    /**
     * The adapter is added to the map before the implementation's bind runs, and it stays there if
     * that call throws.
     */
    public void bind(NotificationListener listener) throws MibException
    {
		try
		{
            getImpl().bind( createAdapt(listener) );
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    /**
     * The entry is removed before the implementation's unbind runs. A MIB_NOBIND from removeAdapt
     * is already the SDK MibException, so the catch, which handles only the underlying type, lets
     * it pass unchanged.
     */
    public void unbind(NotificationListener listener) throws MibException
    {
		try
		{
            getImpl().unbind( removeAdapt(listener) );
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    /**
     * AgentStateListener implements the underlying interface, so it is bound directly without an
     * adapter.
     */
    public void bind(AgentStateListener listener) throws MibException
    {
		try
		{
            getImpl().bind(listener);
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    public void unbind(AgentStateListener listener) throws MibException
    {
		try
		{
            getImpl().unbind(listener);
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    /**
     * AliveRequestListener also implements the underlying interface and needs no adapter.
     */
    public void bind(AliveRequestListener listener) throws MibException
    {
		try
		{
            getImpl().bind(listener);
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    public void unbind(AliveRequestListener listener) throws MibException
    {
		try
		{
            getImpl().unbind(listener);
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }


}
