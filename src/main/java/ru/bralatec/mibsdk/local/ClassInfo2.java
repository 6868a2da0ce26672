/*
 * Read-only view of a class together with its owning application's name, version and descriptor.
 * It is created through LocalImplFactory or from an existing implementation. Getters forward to
 * that implementation, and finalize deletes it when the wrapper is collected.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

import ru.bralatec.mibsdk.ClassDescriptor;

public class ClassInfo2
{
	/**
	 * Not final, unlike ClassInfo, but it is only assigned in the constructor.
	 */
	private com.bralatec.mib.local.interfaces.ClassInfo2 impl;
    
	
	
	protected ClassInfo2(String appName,
			String appVersion,
			ClassDescriptor appDesc, 
			String className,
			String classVersion,
			long instanceCount)
	{
		// appDesc is unwrapped through ClassDescriptor.getImpl; this createClassInfo overload
		// returns a ClassInfo2 implementation.
		this(LocalImplFactory.createClassInfo(appName, appVersion, 
				ClassDescriptor.getImpl(appDesc), className, classVersion, instanceCount, null));
	}
	

	protected ClassInfo2(com.bralatec.mib.local.interfaces.ClassInfo2 impl)
	{
		this.impl = impl;
	}
	

    /**
     * Runs delete before super.finalize, so the implementation is deleted when the wrapper is
     * collected.
     */
    @Override
    protected void finalize() throws Throwable
	{
		delete();
		super.finalize();
	}
	
	
	
	public void delete()
    {
		impl.delete();
    }
	
	
	public String   getAppName()
	{
        return impl.getAppName();
	}

	public String   getAppVersion()
	{
		return impl.getAppVersion();
	}

	public ClassDescriptor getAppDescriptor()
	{
        // Each call wraps the returned handle in a new ClassDescriptor.
        return new ClassDescriptor( impl.getAppDescriptor() );
	}
	
    public String   getClassName()
    {
        return impl.getClassName();
    }
    
    public String   getClassVersion()
    {
        return impl.getClassVersion();
    }
    
    public long     getInstanceCount()
    {
        return impl.getInstanceCount();
    }

    

    /**
     * Returns null for a null argument, so callers can unwrap an optional ClassInfo2 without
     * checking it first.
     */
    protected static com.bralatec.mib.local.interfaces.ClassInfo2 getImpl(ClassInfo2 ci)
	{
		return ci == null ? null : ci.impl;
	}
}
