/*
 * Read-only view of a class's name, version and instance count. It is built either from those
 * values through LocalImplFactory or by wrapping an existing implementation object, and every
 * getter forwards to that object.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalImplFactory;

public class ClassInfo
{
	private final com.bralatec.mib.local.interfaces.ClassInfo impl;
    
	
	
	protected ClassInfo(String className,
						String classVersion,
						long instanceCount)
	{
		// The final argument to the factory is passed as null.
		this(LocalImplFactory.createClassInfo(className, classVersion, instanceCount, null));
	}
	

	ClassInfo(com.bralatec.mib.local.interfaces.ClassInfo impl)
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
		// Formats as name followed by version in parentheses, for example "Foo(1.2)".
		return getClassName() + "(" + getClassVersion() + ")";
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
}
