/*
 * Packs MessageParts into byte arrays, unpacks them back, reads a message id from packed bytes,
 * and writes mixed messages through a decoding scheme. Like AdvancedTrace, it asks the parent
 * LocalContainer for the implementation on every call and converts the underlying MibException to
 * the SDK one. Unlike AdvancedTrace, delete and release are separate calls, and finalize calls
 * delete when the wrapper is garbage collected.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.ArrayList;

import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibException;

public class AdvancedTrace2
{
	private final LocalContainer parent;
    
	
    private com.bralatec.mib.local.interfaces.AdvancedTrace2 getImpl()
	{
		return parent.getAdvancedTrace2();
	}
		
	

	protected AdvancedTrace2(LocalContainer parent)
	{
		this.parent = parent;
	}

    
    
    /**
     * Calls delete before super.finalize, so the underlying delete runs when the wrapper is
     * collected; the parent is asked for the implementation again at that moment.
     */
    @Override
    protected void finalize() throws Throwable
    {
		delete();
		super.finalize();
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
     * message_parts is unwrapped to its handle, and message_id is passed as a long without
     * narrowing.
     */
    public byte[] packStdMessage(long message_id, MessageParts message_parts) throws MibException
    {
        if( message_parts == null )
            throw new NullPointerException();
        
        try
        {
            return getImpl().packStdMessage( message_id, 
                     MessageParts.getImpl(message_parts) );
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }
    
    /**
     * src is not null-checked here, unlike message_parts in packStdMessage; the result is wrapped
     * in a new MessageParts.
     */
    public MessageParts unpackStdMessage(byte[] src) throws MibException
    {
        try
        {
            return new MessageParts( getImpl().unpackStdMessage(src) );
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }
    
    /**
     * Reads the id straight from the packed bytes without creating a MessageParts wrapper.
     */
    public long getStdMessageId(byte[] src) throws MibException
    {
        try
		{
			return getImpl().getStdMessageId(src);
		}
		catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }
    
    /**
     * Only message_parts and raw_data are null-checked; both descriptors may be null and go
     * through their getImpl helpers. The raw ArrayList is passed on as is, and type is narrowed to
     * int.
     */
    public void writeMixedMessage(InstanceDescriptor instance_handle, 
                                SchemeDescriptor scheme_handle, 
                                long type, 
                                long decoder_id, 
                                long message_id,
                                MessageParts message_parts,  
                                ArrayList raw_data, 
                                long flags) throws MibException
    {
        if( message_parts == null || raw_data == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().writeMixedMessage(InstanceDescriptor.getImpl(instance_handle), 
                              SchemeDescriptor.getImpl(scheme_handle), 
                              (int)type, decoder_id, message_id,
                              MessageParts.getImpl(message_parts), 
                              raw_data, 
                              flags);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

    /**
     * Same as the flagged overload but calls the implementation's variant without flags.
     */
    public void writeMixedMessage(InstanceDescriptor instance_handle, 
                                SchemeDescriptor scheme_handle, 
                                long type, 
                                long decoder_id, 
                                long message_id, 
                                MessageParts message_parts, 
                                ArrayList raw_data) throws MibException
    {
        if( message_parts == null || raw_data == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().writeMixedMessage(InstanceDescriptor.getImpl(instance_handle), 
                              SchemeDescriptor.getImpl(scheme_handle), 
                              (int)type, decoder_id, message_id, 
                              MessageParts.getImpl(message_parts), 
                              raw_data);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
		{
			throw new MibException(ex);
		}
    }

}
