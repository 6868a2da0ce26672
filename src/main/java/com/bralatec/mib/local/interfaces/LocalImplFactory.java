/*
 * Static factory for the local implementation objects. Each method builds the concrete class from
 * the impl package, and when ImplFactory.isDebug() is true it replaces that object with
 * ImplFactory.createProxy, which gets the Options and the interfaces the proxy should expose.
 * isDebug() is checked on every call, so the plain-or-proxy choice is made per object. The return
 * types are interfaces, so code that receives these objects should rely only on the interfaces
 * listed for each proxy.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.local.impl.ClassInfo2Impl;
import com.bralatec.mib.local.impl.ClassInfoImpl;
import com.bralatec.mib.local.impl.ConnectionPointContainerImpl;
import com.bralatec.mib.local.impl.InitInfoImpl;
import com.bralatec.mib.local.impl.InstanceInfoImpl;
import com.bralatec.mib.local.impl.InstanceManager2Impl;
import com.bralatec.mib.local.impl.InstanceManagerImpl;
import com.bralatec.mib.local.impl.LocalClientImpl;
import com.bralatec.mib.local.impl.LocalContainerImpl;
import com.bralatec.mib.local.impl.MessagePartsImpl;
import com.bralatec.mib.local.impl.SchemeDescriptorImpl;
import com.bralatec.mib.utils.Options;

public class LocalImplFactory {
	
	private static final String CLASS_INFO =  "com.bralatec.mib.local.impl.ClassInfoImpl";
	private static final String CLASS_INFO2 =  "com.bralatec.mib.local.impl.ClassInfo2Impl";
	private static final String INSTANCE_INFO =  "com.bralatec.mib.local.impl.InstanceInfoImpl";
	private static final String INIT_INFO =  "com.bralatec.mib.local.impl.InitInfoImpl";
	private static final String LOCAL_CONTAINER =  "com.bralatec.mib.local.impl.LocalContainerImpl";
	private static final String LOCAL_CLIENT =  "com.bralatec.mib.local.impl.LocalClientImpl";
	private static final String INSTANCE_MANAGER =  "com.bralatec.mib.local.impl.InstanceManagerImpl";
	private static final String INSTANCE_MANAGER2 =  "com.bralatec.mib.local.impl.InstanceManager2Impl";
	private static final String TRACE  =  "com.bralatec.mib.local.impl.TraceImpl";
	private static final String CONNECTION_POINT_CONTAINER =  "com.bralatec.mib.local.impl.ConnectionPointContainerImpl";
	private static final String MESSAGE_PARTS =  "com.bralatec.mib.local.impl.MessagePartsImpl";
	private static final String SCHEME_DESCRIPTOR =  "com.bralatec.mib.local.impl.SchemeDescriptorImpl";
	
	/**
	 * The handle goes straight into SchemeDescriptorImpl, and the debug proxy exposes only
	 * SchemeDescriptor.
	 */
	public static SchemeDescriptor createSchemeDescriptor(long handle, Options o) {
		SchemeDescriptor res = new SchemeDescriptorImpl(handle);
		if (ImplFactory.isDebug()) {
			res = (SchemeDescriptor) ImplFactory.createProxy(res, o, SchemeDescriptor.class);
		}
		return res;
	}
	
	/**
	 * Writable is listed next to MessageParts, so the debug object still offers that interface;
	 * size goes to MessagePartsImpl.
	 */
	public static MessageParts createMessageParts(int size, Options o) {
		MessageParts res = new MessagePartsImpl(size);
		if (ImplFactory.isDebug()) {
			res = (MessageParts) ImplFactory.createProxy(res, o, MessageParts.class, Writable.class);
		}
		return res;
	}

	public static ClassInfo createClassInfo(String name, String version, long count, Options o) {
		ClassInfo res = new ClassInfoImpl(name, version, count);
		if (ImplFactory.isDebug()) {
			res = (ClassInfo) ImplFactory.createProxy(res, o, ClassInfo.class);
		}
		return res;
	}
	
	/**
	 * The proxy lists both ClassInfo and ClassInfo2, so it can be used through either interface.
	 */
	public static ClassInfo2 createClassInfo(String appName, String appVersion, ClassDescriptor appDescriptor, String className, String classVersion, long instanceCount, Options o) {
		ClassInfo2 res = new ClassInfo2Impl(appName, appVersion, appDescriptor, className, classVersion, instanceCount);
		if (ImplFactory.isDebug()) {
			res = (ClassInfo2) ImplFactory.createProxy(res, o, ClassInfo.class, ClassInfo2.class);
		}
		return res;
	}
	
	public static InstanceInfo createInstanceInfo(ClassDescriptor classDescr, String instanceName, boolean active, String homeGroup, Options o) {
		InstanceInfo res = new InstanceInfoImpl(classDescr, instanceName, active, homeGroup);
		if (ImplFactory.isDebug()) {
			res = (InstanceInfo) ImplFactory.createProxy(res, o, InstanceInfo.class);
		}
		return res;
	}
	
	/**
	 * LocalClientExt is listed for the proxy, so its extra methods stay reachable on the debug
	 * object; parent is handed to LocalClientImpl.
	 */
	public static LocalClient createLocalClient(LocalContainer parent, Options o) {
		LocalClient res = new LocalClientImpl(parent);
		if (ImplFactory.isDebug()) {
			res = (LocalClient) ImplFactory.createProxy(res, o, LocalClient.class, LocalClientExt.class);
		}
		return res;
	}
	
	/**
	 * The proxy carries four interfaces: InstanceManager, InstanceManagerExt,
	 * NetCommandSenderObserver and Proxying. Listing InstanceManagerExt keeps a cast to it
	 * possible on the proxy, which createInstanceManager2's parameter type calls for.
	 */
	public static InstanceManager createInstanceManager(LocalContainer lc, long processId, Options o) {
		InstanceManager res = new InstanceManagerImpl(lc, processId);
		if (ImplFactory.isDebug()) {
			res = (InstanceManager) ImplFactory.createProxy(res, o, InstanceManager.class, InstanceManagerExt.class, NetCommandSenderObserver.class, Proxying.class);
		}
		return res;
	}

	/**
	 * Takes the container and an InstanceManagerExt, and its debug proxy exposes only
	 * InstanceManager2.
	 */
	public static InstanceManager2 createInstanceManager2(LocalContainer lc, InstanceManagerExt im, Options o) {
		InstanceManager2 res = new InstanceManager2Impl(lc, im);
		if (ImplFactory.isDebug()) {
			res = (InstanceManager2) ImplFactory.createProxy(res, o, InstanceManager2.class );
		}
		return res;
	}
	
	/**
	 * Unlike the other methods, this also passes ImplFactory.isDebug() and the Options into the
	 * constructor, together with raw long handles where the getters return descriptors. It then
	 * proxies the result when debug is on.
	 */
	public static InitInfo createInitInfo(String appName, String appVersion, long appHandle, String className, String classVersion, long classHandle, String instanceName, long instanceHandle, String homeGroup, long initFlags, Options o) {
		InitInfo res = new InitInfoImpl(appName, appVersion, appHandle, className, classVersion, classHandle, instanceName, instanceHandle, homeGroup, initFlags, ImplFactory.isDebug(), o);
		if (ImplFactory.isDebug()) {
			res = (InitInfo) ImplFactory.createProxy(res, o, InitInfo.class);
		}
		return res;
	}
	
	/**
	 * Builds a fresh ConnectionPointContainerImpl with no arguments, and only the Options are
	 * used, for the proxy.
	 */
	public static ConnectionPointContainer createConnectionPointContainer(Options o) {
		ConnectionPointContainer res = new ConnectionPointContainerImpl();
		if (ImplFactory.isDebug()) {
			res = (ConnectionPointContainer) ImplFactory.createProxy(res, o, ConnectionPointContainer.class);
		}
		return res;
	}

	/**
	 * The proxy adds Proxying next to LocalContainer, as createInstanceManager does for its
	 * object.
	 */
	public static LocalContainer createLocalContainer( Options o) {
		LocalContainer res = new LocalContainerImpl();
		if (ImplFactory.isDebug()) {
			res = (LocalContainer) ImplFactory.createProxy(res, o, LocalContainer.class, Proxying.class);
		}
		return res;
	}

}
