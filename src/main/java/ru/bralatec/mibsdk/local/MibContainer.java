/*
 * Builds one LocalContainer implementation and hands it to a fixed set of facade objects, so every
 * facade talks to the same underlying container. instance() returns a lazily created static
 * instance. The constructor is package-private, so code outside the package gets a container
 * through instance() or MibContainer2. init checks the application name and version with
 * InstanceManager's static checks before calling the container. release frees the facades in
 * reverse order of construction and the container last.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.LocalImplFactory;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

/**
 * Container of local singletons
 */
public class MibContainer
{
    /**
     * Shared by all the facades below and released after them.
     */
    private final LocalContainer impl;

    private final LocalClient lc;
    private final Trace trace;
    private final InstanceManager im;
    private final ConnectionPointContainer cpc;
    private final InstanceManager2 im2;
    private final AdvancedTrace at;
    private final AdvancedTrace2 at2;
    private final AliveRequest ar;
    private final Resurrection r;
    private final SmartNotification sn;

    /**
     * Created on the first call to instance() and returned by every later call.
     */
    private static MibContainer instance = null;

    public static MibContainer instance()
    {
        if (instance == null)
            instance = new MibContainer();
        return instance;
    }
    MibContainer()
    {
        impl = LocalImplFactory.createLocalContainer(null);
        lc = new LocalClient(impl);
        trace = new Trace(impl);
        im = new InstanceManager(impl);
        cpc = new ConnectionPointContainer(impl);
        im2 = new InstanceManager2(impl);
        at = new AdvancedTrace(impl);
        at2 = new AdvancedTrace2(impl);
        ar = new AliveRequest(impl);
        r = new Resurrection(impl);
        sn = new SmartNotification(impl);
    }

    /**
     * Facades are released in reverse construction order and the container last, so no facade is
     * freed after the container it forwards to. InstanceManager has no release method, so its
     * delete is called instead.
     */
    public void release()
    {
        sn.release();
        r.release();
        ar.release();
        at2.release();
        at.release();
        im2.release();
        cpc.release();
        im.delete();
        trace.release();
        lc.release();
        impl.release();
    }
    public void delete() {
        release();
    }
    public void init(String app_name, String app_version) throws MibException, InvalidArgException
    {
        try {
            if (!InstanceManager.checkNullNameAndVersion(app_name, app_version))
                throw new NullPointerException();
            if (!InstanceManager.checkVersion(app_version))
                throw new InvalidArgException(new MibException(MibRetcode.MIB_INVALID_ARG).getErrorDescription());
            impl.init(app_name, app_version);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            // Copies the error code, message and cause into the SDK exception.
            throw new MibException(ex.getErrorCode(), ex.getMessage(), ex.getCause());
        }
    }
    /**
     * Unlike init, this declares no checked exception.
     */
    public void done()
    {
        impl.done();
    }

    public LocalClient getLocalClient()
    {
        return lc;
    }
    public Trace getTrace()
    {
        return trace;
    }
    public InstanceManager getInstanceManager()
    {
        return im;
    }
    public ConnectionPointContainer getConnectionPointContainer()
    {
        return cpc;
    }
    public InstanceManager2 getInstanceManager2()
    {
        return im2;
    }
    public AliveRequest getAliveRequest()
    {
        return ar;
    }
    public AdvancedTrace getAdvancedTrace()
    {
        return at;
    }
    public AdvancedTrace2 getAdvancedTrace2()
    {
        return at2;
    }
    public Resurrection getResurrection()
    {
        return r;
    }
    public SmartNotification getSmartNotification()
    {
        return sn;
    }
}
