/*
 * Read-only description of one instance: its class descriptor, name, active flag and home group.
 * It is built through LocalImplFactory or by wrapping an existing implementation. Getters forward
 * to that implementation, and the static getImpl unwraps it for other SDK code.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

import ru.bralatec.mibsdk.ClassDescriptor;

public class InstanceInfo
{
	private final com.bralatec.mib.local.interfaces.InstanceInfo impl;
	
	
	
	protected InstanceInfo(ClassDescriptor crr,
						   String instanceName,
						   boolean instanceActive,
						   String homeGroup)
	{
		// crr is unwrapped through ClassDescriptor.getImpl before it reaches the factory, and the
		// last argument is passed as null.
		this(LocalImplFactory.createInstanceInfo(ClassDescriptor.getImpl(crr), 
				instanceName, 
				instanceActive, 
				homeGroup, 
				null));
	}
	

	protected InstanceInfo(com.bralatec.mib.local.interfaces.InstanceInfo impl)
	{
		this.impl = impl;
	}
	
	

	public void delete()
	{
		impl.delete();
	}
	
	

	@Override
	public String toString()
	{
		// For example, an active instance "inst1" in group "g1" formats as "inst1(g1): active".
		return getInstanceName() + "(" 
			+ getHomeGroup() + "): " 
			+ (isActive() ? "active" : "not active");
	}

	
	
	/**
	 * Each call wraps the class handle in a new ClassDescriptor.
	 */
	public ClassDescriptor getClassDesctiptor()
	{
		return new ClassDescriptor(impl.getClassDesctiptor());
	}
	
	public String getInstanceName()
	{
		return impl.getInstanceName();
	}
	
	public boolean isActive()
	{
		return impl.isActive();
	}
	
	public String getHomeGroup()
	{
		return impl.getHomeGroup();
	}
	
	

	/**
	 * Public and null-tolerant: a null InstanceInfo gives a null implementation.
	 */
	public static com.bralatec.mib.local.interfaces.InstanceInfo getImpl(InstanceInfo ii)
	{
		return ii == null ? null : ii.impl;
	}
}
