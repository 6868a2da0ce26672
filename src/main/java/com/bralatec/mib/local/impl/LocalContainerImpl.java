/*
 * Builds and owns the local-side components, wires them to each other, and can switch each one
 * between its plain implementation and a dynamic proxy from ImplFactory. The constructor creates
 * the instance manager first, links the local client to the connection point container, and
 * registers four sender-change listeners on the instance manager. It then registers itself with
 * its Options for proxy switching and with ShutdownHook. close, or release directly, drops those
 * registrations and releases the components.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.local.interfaces.AdvancedTrace;
import com.bralatec.mib.local.interfaces.AdvancedTrace2;
import com.bralatec.mib.local.interfaces.AliveRequest;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.ConnectionPointContainer;
import com.bralatec.mib.local.interfaces.InstanceManager;
import com.bralatec.mib.local.interfaces.InstanceManager2;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.local.interfaces.LocalClient;
import com.bralatec.mib.local.interfaces.LocalClientExt;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.NetCommandSenderObserver;
import com.bralatec.mib.local.interfaces.Resurrection;
import com.bralatec.mib.local.interfaces.SmartNotification;
import com.bralatec.mib.local.interfaces.SmartNotificationSignaller;
import com.bralatec.mib.local.interfaces.Trace;
import com.bralatec.mib.utils.Closeable;
import com.bralatec.mib.utils.ShutdownHook;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;
import com.bralatec.mib.utils.SystemUtils;

import java.lang.reflect.Proxy;

public class LocalContainerImpl implements LocalContainer, Proxying, Closeable {
    /**
     * Each component field holds either the plain object or its proxy, depending on the last
     * enableProxy or disableProxy call.
     */
    private LocalClient localClient;
    private Trace trace;
    private InstanceManager instanceManager;
    private InstanceManager2 instanceManager2;
    private ConnectionPointContainer connectionPointContainer;
    private SmartNotification smartNotification;
    private AdvancedTrace advancedTrace;
    private AdvancedTrace2 advancedTrace2;
    private AliveRequest aliveRequest;
    private Resurrection resurrection;

    // Proxying implementation
    @Override
    public void enableProxy() {
        // The Options were created for this container in the constructor and are looked up by the
        // container itself.
        Options options = Options.getOptions(this);
        // A field is wrapped only if it is not already a Proxy, so repeated calls do not stack
        // proxies. The extra interfaces given to createProxy are the ones other code casts to,
        // such as LocalClientExt and NetCommandSenderObserver; a JDK proxy implements only the
        // interfaces it is given, so leaving one out would make those casts fail.
        if (!(localClient instanceof Proxy))  localClient = (LocalClient)ImplFactory.createProxy(localClient, options, LocalClient.class, LocalClientExt.class, Proxying.class);
        if (!(instanceManager instanceof Proxy)) instanceManager = (InstanceManager)ImplFactory.createProxy(instanceManager, options, InstanceManager.class, InstanceManagerExt.class, NetCommandSenderObserver.class,  Proxying.class);
        if (!(instanceManager2 instanceof Proxy)) instanceManager2 = (InstanceManager2)ImplFactory.createProxy(instanceManager2, options, InstanceManager2.class);
        if (!(trace instanceof Proxy)) trace = (Trace)ImplFactory.createProxy(trace, options, Trace.class, ChangeNetCommandSenderListener.class);
        // The proxy also carries Reasonable, so after this block the local client can be handed
        // this same proxied object as its Reasonable.
        if (!(connectionPointContainer instanceof Proxy))  connectionPointContainer = (ConnectionPointContainer)ImplFactory.createProxy(connectionPointContainer, options, ConnectionPointContainer.class, Reasonable.class);
        if (!(smartNotification instanceof  Proxy)) smartNotification = (SmartNotification)ImplFactory.createProxy(smartNotification, options, SmartNotification.class, Proxying.class, SmartNotificationSignaller.class);
        if (!(advancedTrace instanceof Proxy)) advancedTrace = (AdvancedTrace)ImplFactory.createProxy(advancedTrace, options, AdvancedTrace.class, ChangeNetCommandSenderListener.class, Proxying.class);
        if (!(advancedTrace2 instanceof Proxy)) advancedTrace2 = (AdvancedTrace2)ImplFactory.createProxy(advancedTrace2, options, AdvancedTrace2.class, Proxying.class);
        if (!(aliveRequest instanceof Proxy)) aliveRequest = (AliveRequest)ImplFactory.createProxy(aliveRequest, options, AliveRequest.class);
        if (!(resurrection instanceof Proxy)) resurrection = (Resurrection)ImplFactory.createProxy(resurrection, options, Resurrection.class);
        ((LocalClientExt)localClient).setReasonable((Reasonable)connectionPointContainer);
    }

    @Override
    public void disableProxy() {
        // Unwrapping relies on each proxy's handler being a MibHandler whose getImpl returns the
        // wrapped object; the local client is then re-linked to the unwrapped container, as in
        // enableProxy.
        if (localClient instanceof Proxy) localClient = (LocalClient)((MibHandler)Proxy.getInvocationHandler(localClient)).getImpl();
        if (instanceManager instanceof Proxy) instanceManager = (InstanceManager)((MibHandler)Proxy.getInvocationHandler(instanceManager)).getImpl();
        if (instanceManager2 instanceof Proxy) instanceManager2 = (InstanceManager2)((MibHandler)Proxy.getInvocationHandler(instanceManager2)).getImpl();
        if (trace instanceof Proxy) trace = (Trace)((MibHandler)Proxy.getInvocationHandler(trace)).getImpl();
        if (connectionPointContainer instanceof Proxy) connectionPointContainer = (ConnectionPointContainer)((MibHandler)Proxy.getInvocationHandler(connectionPointContainer)).getImpl();
        if (smartNotification instanceof Proxy) smartNotification = (SmartNotification)((MibHandler)Proxy.getInvocationHandler(smartNotification)).getImpl();
        if (advancedTrace instanceof Proxy) advancedTrace = (AdvancedTrace)((MibHandler)Proxy.getInvocationHandler(advancedTrace)).getImpl();
        if (advancedTrace2 instanceof  Proxy) advancedTrace2 = (AdvancedTrace2)((MibHandler)Proxy.getInvocationHandler(advancedTrace2)).getImpl();
        if (aliveRequest instanceof Proxy) aliveRequest = (AliveRequest)((MibHandler)Proxy.getInvocationHandler(aliveRequest)).getImpl();
        if (resurrection instanceof Proxy) resurrection = (Resurrection)((MibHandler)Proxy.getInvocationHandler(resurrection)).getImpl();
        ((LocalClientExt)localClient).setReasonable((Reasonable) connectionPointContainer);
    }

    // constructors
    public LocalContainerImpl() {
        // The current process id becomes the instance manager's process id.
        this(SystemUtils.getPid());
    }

    private LocalContainerImpl(long processId)
    {
        // Options must exist before the components are built, because TraceImpl and
        // ResurrectionImpl take them directly.
        Options options = Options.createNewOptions(this);
        // The instance manager comes first: instanceManager2 and smartNotification are built on
        // it, and it is the observer that the listeners below register with.
        instanceManager = new InstanceManagerImpl(this, processId);
        localClient = new LocalClientImpl(this);
        instanceManager2 = new InstanceManager2Impl(this, (InstanceManagerExt)instanceManager);
        trace = new TraceImpl(options);
        // The local client gets this container as its Reasonable right after creation; enableProxy
        // and disableProxy repeat this link whenever the fields change.
        connectionPointContainer = new ConnectionPointContainerImpl();
        ((LocalClientExt)localClient).setReasonable((Reasonable) connectionPointContainer);
        smartNotification = new SmartNotificationImpl(this, (NetCommandSenderObserver)instanceManager);
        advancedTrace = new AdvancedTraceImpl(this);
        advancedTrace2 = new AdvancedTrace2Impl(this);
        aliveRequest = new AliveRequestImpl(this);
        resurrection = new ResurrectionImpl(options);

        // define listeners
        ((NetCommandSenderObserver)instanceManager).addChangeNetCommandSenderListener(((LocalClientExt)localClient).getSenderListener());
        ((NetCommandSenderObserver)instanceManager).addChangeNetCommandSenderListener(trace);
        ((NetCommandSenderObserver)instanceManager).addChangeNetCommandSenderListener(advancedTrace);
        ((NetCommandSenderObserver)instanceManager).addChangeNetCommandSenderListener(advancedTrace2);

        // define proxying
        options.addProxying(this);
        ShutdownHook.addShutdownListener(this);
    }

    public void init(String app_name, String app_version) throws MibException {
        instanceManager.init(app_name, app_version);
    }

    public void close()
    {
        // done runs first, so instanceManager2.done is called while no component has been released
        // yet.
        done();
        release();
    }

    // LocalContainer implementation
    public void release() {
        // Both registrations made by the constructor are dropped before any component is released.
        ShutdownHook.removeShutdownListener(this);
        Options options = Options.getOptions(this);
        // After closeOptions below, the options are gone, so a later call finds null and skips the
        // removal.
        if (options != null)  options.removeProxying(this);
        // Components are released roughly in reverse of their creation; the listener registrations
        // are removed before the local client is released, since one of them is the local client's
        // sender listener.
        resurrection.release();
        advancedTrace2.release();
        advancedTrace.release();
        smartNotification.release();
        connectionPointContainer.release();
        trace.release();
        instanceManager2.release();
        ((NetCommandSenderObserver)instanceManager).removeChangeNetCommandSenderListener(advancedTrace2);
        ((NetCommandSenderObserver)instanceManager).removeChangeNetCommandSenderListener(advancedTrace);
        ((NetCommandSenderObserver)instanceManager).removeChangeNetCommandSenderListener(trace);
        ((NetCommandSenderObserver)instanceManager).removeChangeNetCommandSenderListener(((LocalClientExt)localClient).getSenderListener());
        localClient.release();
        // Closing the options last keeps them available to every release call above.
        Options.closeOptions(this);
    }

    public void done() {
        try {
            // A MibException from instanceManager2.done is ignored, so close always goes on to
            // release.
            instanceManager2.done();
        } catch (MibException ignored) {}
    }

    public LocalClient getLocalClient() {
        // Getters return the field's current value, so a reference taken before enableProxy or
        // disableProxy keeps the earlier plain or proxied object.
        return localClient;
    }

    public Trace getTrace() {
        return trace;
    }

    public InstanceManager getInstanceManager() {
        return instanceManager;
    }

    public ConnectionPointContainer getConnectionPointContainer() {
        return connectionPointContainer;
    }

    public InstanceManager2 getInstanceManager2() { return instanceManager2; }

    public AliveRequest getAliveRequest() { return aliveRequest; }

    public AdvancedTrace getAdvancedTrace() {return advancedTrace;}

    public AdvancedTrace2 getAdvancedTrace2() {return advancedTrace2;}

    public Resurrection getResurrection() {return resurrection;}

    public SmartNotification getSmartNotification() {return smartNotification;}
}
