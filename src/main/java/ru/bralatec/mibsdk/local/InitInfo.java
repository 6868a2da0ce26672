/*
 * Read-only description of the application, class, instance and home group that initialization
 * reports. It is created package-privately from raw values through LocalImplFactory or from an
 * existing implementation. Getters forward to that implementation, and descriptor getters wrap
 * each returned handle in a new SDK descriptor.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;

public class InitInfo
{
	private final com.bralatec.mib.local.interfaces.InitInfo impl;
    
	
	/**
	 * The numeric handles are passed to the factory as longs, with a trailing null argument.
	 */
	InitInfo(String appName, String appVersion, long appHandle, 
			String className, String classVersion, long classHandle,
			String instanceName, long instanceHandle, 
			String homeGroup, long initFlags)
	{
		this(LocalImplFactory.createInitInfo(appName, appVersion, appHandle, 
				className, classVersion, classHandle, 
				instanceName, instanceHandle, 
				homeGroup, initFlags, null));
	}

	
	InitInfo(com.bralatec.mib.local.interfaces.InitInfo impl)
	{
		this.impl = impl;
	}
	

	

    /**
     * Does nothing here; it does not forward to the implementation as ClassInfo and InstanceInfo
     * do.
     */
    public void delete()
    {
    }

    
    
	@Override
	public String toString()
    {
        // Builds six labelled lines, each ending in a newline; the descriptors are left out.
        return "Application name: " + getAppName() + "\n"
                + "Application version: " + getAppVersion() + "\n"
                + "Class name: " + getClassName() + "\n"
                + "Class version: " + getClassVersion() + "\n"
                + "Instance name: " + getInstanceName() + "\n"
                + "Home group: " + getHomeGroup() + "\n";
    }

	
	public String getAppName()
	{
		return impl.getAppName();
	}
	
	public String getAppVersion()
	{
		return impl.getAppVersion();
	}
	
	/**
	 * Each call creates a new ClassDescriptor around the application handle.
	 */
	public ClassDescriptor getAppDescriptor()
	{
		return new ClassDescriptor( impl.getAppDescriptor() );
	}
	
	public String getClassName()
    {
        return impl.getClassName();
    }
    
    public String getClassVersion()
    {
        return impl.getClassVersion();
    }
    
	/**
	 * Each call creates a new ClassDescriptor around the class handle.
	 */
	public ClassDescriptor getClassDescriptor()
	{
		return new ClassDescriptor( impl.getClassDescriptor() );
	}

	
    public String getInstanceName()
    {
        return impl.getInstanceName();
    }
    
	/**
	 * Each call creates a new InstanceDescriptor around the instance handle.
	 */
	public InstanceDescriptor getInstanceDescriptor()
	{
		return new InstanceDescriptor( impl.getInstanceDescriptor() );
	}
	
    public String getHomeGroup()
    {
        return impl.getHomeGroup();
    }
}
