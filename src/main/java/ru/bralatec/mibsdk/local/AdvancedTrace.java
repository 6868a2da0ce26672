/*
 * Wraps the decoding-scheme operations of a LocalContainer behind the SDK's own types. Every call
 * fetches the underlying AdvancedTrace from the parent container and unwraps SDK descriptors to
 * their underlying handles. Any underlying MibException is rethrown as
 * ru.bralatec.mibsdk.MibException. A caller usually creates a SchemeDescriptor with
 * newDecodingScheme, then either sets it as the default for a class or instance or passes it
 * straight to writeMessageUsingDecodingScheme. The parent reference is the only state.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibException;

public class AdvancedTrace
{
	/**
	 * Set once in the constructor; every operation reaches the underlying object through this
	 * container.
	 */
	private final LocalContainer parent;
    
	
    /**
     * The implementation is looked up on every call instead of being cached, so each operation
     * uses whatever the parent returns at that moment.
     */
    private com.bralatec.mib.local.interfaces.AdvancedTrace getImpl()
	{
		return parent.getAdvancedTrace();
	}
		
	

	/**
	 * Protected, so instances can only be made from this package or from subclasses, each tied to
	 * one container.
	 */
	protected AdvancedTrace(LocalContainer parent)
	{
		this.parent = parent;
	}

    

    /**
     * Forwards to the underlying release; delete goes through here as well.
     */
    public void release()
    {
        getImpl().release();
    }
    

    /**
     * Remove an instanse before garbage collecting
     */
	public void delete()
	{
		// Here delete has no behaviour of its own and does exactly what release does; unlike
		// AdvancedTrace2 there is no finalize, so nothing runs at collection time.
		release();
	}
	
	

    /**
     * decoding_flags is passed to the implementation unchanged.
     */
    public SchemeDescriptor newDecodingScheme(String filename, long decoding_flags) throws MibException
    {
        // A null filename fails here with NullPointerException before the implementation is
        // reached, not with MibException.
        if( filename == null )
            throw new NullPointerException();
        
        try
        {
            // The returned handle is wrapped in a new SchemeDescriptor, so each call gives a
            // distinct wrapper object.
            return new SchemeDescriptor( getImpl().newDecodingScheme(
                                                    filename, decoding_flags) );
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            // Converting the exception keeps the underlying type out of this API; callers only
            // need to catch the SDK MibException.
            throw new MibException(ex);
        }
    }

    /**
     * Same as the flagged overload but calls the implementation's variant without flags.
     */
    public SchemeDescriptor newDecodingScheme(String filename) throws MibException
    {
        if( filename == null )
            throw new NullPointerException();
        
        try
        {
            return new SchemeDescriptor( getImpl().newDecodingScheme(filename) );
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    /**
     * Both descriptors are unwrapped through their static getImpl helpers; context_depth is passed
     * unchanged.
     */
    public void setDefaultDecodingSchemeForClass(ClassDescriptor class_handle, SchemeDescriptor scheme_handle, long context_depth) throws MibException
    {
        // Both arguments are required; either one being null ends the call before the
        // implementation is reached.
        if( class_handle == null || scheme_handle == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().setDefaultDecodingSchemeForClass(
                                        ClassDescriptor.getImpl(class_handle), 
                                        SchemeDescriptor.getImpl(scheme_handle),
                                        context_depth);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    public void setDefaultDecodingSchemeForClass(ClassDescriptor class_handle, SchemeDescriptor scheme_handle) throws MibException
    {
        if( class_handle == null || scheme_handle == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().setDefaultDecodingSchemeForClass(
                                        ClassDescriptor.getImpl(class_handle), 
                                        SchemeDescriptor.getImpl(scheme_handle));
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    /**
     * Instance counterpart of setDefaultDecodingSchemeForClass, with the same null checks and
     * exception conversion.
     */
    public void setDefaultDecodingSchemeForInstance(InstanceDescriptor instance_handle, SchemeDescriptor scheme_handle, long context_depth) throws MibException
    {
        if( instance_handle == null || scheme_handle == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().setDefaultDecodingSchemeForInstance(
                                        InstanceDescriptor.getImpl(instance_handle),
                                        SchemeDescriptor.getImpl(scheme_handle),
                                        context_depth);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    public void setDefaultDecodingSchemeForInstance(InstanceDescriptor instance_handle, SchemeDescriptor scheme_handle) throws MibException
    {
        if( instance_handle == null || scheme_handle == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().setDefaultDecodingSchemeForInstance(
                                        InstanceDescriptor.getImpl(instance_handle),
                                        SchemeDescriptor.getImpl(scheme_handle));
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    /**
     * Only scheme_handle and message are null-checked; instance_handle is passed to
     * InstanceDescriptor.getImpl as given.
     */
    public void writeMessageUsingDecodingScheme(InstanceDescriptor instance_handle, SchemeDescriptor scheme_handle, long type, byte[] message, long flags) throws MibException
    {
        if( scheme_handle == null || message == null )
            throw new NullPointerException();
        
        try
        {
            // type is narrowed from long to int, so only its low 32 bits reach the implementation:
            // 4294967297L arrives as 1.
            getImpl().writeMessageUsingDecodingScheme(
                                        InstanceDescriptor.getImpl(instance_handle),
                                        SchemeDescriptor.getImpl(scheme_handle),
                                        (int)type, message, flags);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

    /**
     * Same as the flagged overload but calls the implementation's variant without flags.
     */
    public void writeMessageUsingDecodingScheme(InstanceDescriptor instance_handle, SchemeDescriptor scheme_handle, long type, byte[] message) throws MibException
    {
        if( scheme_handle == null || message == null )
            throw new NullPointerException();
        
        try
        {
            getImpl().writeMessageUsingDecodingScheme(
                                        InstanceDescriptor.getImpl(instance_handle),
                                        SchemeDescriptor.getImpl(scheme_handle),
                                        (int)type, message);
        }
        catch(com.bralatec.mib.interfaces.MibException ex)
        {
            throw new MibException(ex);
        }
    }

}
