/*
 * Connects this process to an agent and sends it class and instance commands over a
 * NetCommandSender. init validates its arguments, opens an AgentConnector and sends Hello, then
 * looks up the app and class descriptors, starts the watchdog and hands the new sender to
 * listeners; done and clearInit say Bye and detach, while onDie resets state after the agent is
 * lost. Each request method takes the live sender from checkConnected, sends one command and turns
 * timeouts, non-OK return codes and unexpected response types into MibException. The volatile ac
 * field is the connection state that all these methods share.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.impl.ClassDescriptorImpl;
import com.bralatec.mib.impl.InstanceDescriptorImpl;
import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.ClassInfo;
import com.bralatec.mib.local.interfaces.InstanceInfo;
import com.bralatec.mib.local.interfaces.InstanceManager;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.local.interfaces.LocalClient;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.NetCommandSenderObserver;
import com.bralatec.mib.net.AgentConnector;
import com.bralatec.mib.net.AgentDieWorker;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.requests.AgentCommand;
import com.bralatec.mib.net.requests.ByeCommand;
import com.bralatec.mib.net.requests.DeleteInstanceCommand;
import com.bralatec.mib.net.requests.EnumClassCommand;
import com.bralatec.mib.net.requests.EnumInstanceCommand;
import com.bralatec.mib.net.requests.FindClassCommand;
import com.bralatec.mib.net.requests.GetClassInfoCommand;
import com.bralatec.mib.net.requests.GetInstanceInfoCommand;
import com.bralatec.mib.net.requests.HelloCommand;
import com.bralatec.mib.net.requests.NewInstanceCommand;
import com.bralatec.mib.net.requests.RegisterClassCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.net.responses.GetClassInfoResponse;
import com.bralatec.mib.net.responses.GetInstanceInfoResponse;
import com.bralatec.mib.net.responses.HandleResponse;
import com.bralatec.mib.net.responses.HelloResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.net.responses.UnknownResponse;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FinalizeDeclaration")
public class InstanceManagerImpl implements InstanceManager, InstanceManagerExt, NetCommandSenderObserver,
        Proxying {

    /**
     * Source of the options and the local client; it is also handed to the watchdog, the agent
     * connector and Configuration.
     */
    private final LocalContainer parent;
    private final Options options;
    /**
     * Records each instance that newInstance creates, with the caller's arguments; the constructor
     * registers it with the watchdog, and delete clears it.
     */
    private final InstancesCache ic;
    /**
     * Enabled by initWatchDog, disabled by closeWatchDog, and flagged by onDie when the agent is
     * lost.
     */
    private final WatchDog wd;

    /**
     * Built with this manager; inDieProcess and onAgentDie delegate to it.
     */
    private final AgentDieWorker adw;

    /**
     * Null means not connected; intInit sets it, and onDie, clearInit and done clear it. Methods
     * copy it into a local before testing it, so a concurrent clear cannot turn a passed null
     * check into a null dereference.
     */
    private volatile AgentConnector ac;
    private final long processId;
    /**
     * A plain ArrayList with no locking; notifyChangeNetCommandSenderListeners iterates over a
     * copy of it.
     */
    private final List<ChangeNetCommandSenderListener> listeners;

    /**
     * Hex form of the app descriptor's handle, set by initMainVariables and reset to empty by
     * onDie and clearInit; it is sent with the register, find, class-info and enum-class commands.
     */
    String classNamePrefix = "";

    /**
     * Filled in by initMainVariables and initClassVariables once Hello succeeds; until then they
     * keep these empty defaults.
     */
    String homeGroup = "";
    String appName = "";
    String appVersion = "";
    String className = "";
    String classVersion = "";
    String instanceName = "";
    long initFlags = 0;
    ClassDescriptor appDescriptor = null;
    ClassDescriptor classDescriptor = null;

    public InstanceManagerImpl(LocalContainer parent, long processId) {
        this.parent = parent;
        // The options must be fetched before the cache is built, because the cache takes them.
        this.options = Options.getOptions(parent);
        this.processId = processId;
        this.listeners = new ArrayList<>();
        adw = new AgentDieWorker(this);
        ic = new InstancesCache(this, options);
        wd = new WatchDog(parent);
        // Registers this manager as a Proxying target with the options; delete removes it again.
        options.addProxying(this);
        // Makes the instance cache one of the objects the watchdog restores.
        addRestored(ic);
    }

    @SuppressWarnings("FinalizeDeclaration")
    @Override
    protected void finalize() throws Throwable {
        // Only local cleanup happens here; no Bye is sent and the connector is left as it is.
        delete();
        super.finalize();
    }

    /**
     * Returns the same sender it checked, so callers never read ac twice. Throws MIB_NOT_CONNECTED
     * when there is no connector, when the connector has no sender, or when the sender reports
     * isDie.
     */
    @Override
    public NetCommandSender checkConnected() throws MibException {

        AgentConnector connector = ac;
        if (connector == null) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }

        NetCommandSender ncs = connector.getNCS();
        if (ncs == null || ncs.isDie()) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }

        return ncs;
    }

    /**
     * A listener that is added twice is stored once. If a sender already exists, the listener is
     * called with it at once, so a late registrant still sees the current connection.
     */
    @Override
    public void addChangeNetCommandSenderListener(ChangeNetCommandSenderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        AgentConnector connector = ac;
        if (connector != null) {
            NetCommandSender ncs = connector.getNCS();
            if (ncs != null) {
                listener.onChange(ncs);
            }
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    @Override
    public void removeChangeNetCommandSenderListener(ChangeNetCommandSenderListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void notifyChangeNetCommandSenderListeners(NetCommandSender ncs) {

        // Iterating over a copy lets a listener add or remove listeners from inside onChange
        // without a ConcurrentModificationException. A null ncs tells listeners the connection is
        // gone.
        List<ChangeNetCommandSenderListener> copy = new ArrayList<>(listeners);
        for (ChangeNetCommandSenderListener listener : copy) {
            listener.onChange(ncs);
        }
    }

    @Override
    public void addRestored(Object obj) {
        wd.addRestored(obj);
    }

    @Override
    public void initClassVariables(String className, String classVersion, ClassDescriptor classDescriptor) {
        this.className = className;
        this.classVersion = classVersion;
        this.classDescriptor = classDescriptor;
    }

    /**
     * appDescriptor must not be null, because its handle is read first.
     */
    @Override
    public void initMainVariables(String appName, String appVersion, ClassDescriptor appDescriptor, String instanceName, String homeGroup, long flags) {
        // The prefix is the low eight hex digits of the handle, e.g. handle 0x1A2B gives
        // "00001a2b".
        this.classNamePrefix = toHexString(appDescriptor.getHandle(), 8);
        this.appName = appName;
        this.appVersion = appVersion;
        this.appDescriptor = appDescriptor;
        this.homeGroup = homeGroup;
        this.instanceName = instanceName;
        this.initFlags = flags;
    }

    /**
     * Linear search that needs a connection and costs one info request per instance of
     * classDescriptor. It returns the handle of the first instance whose name equals instanceName,
     * or 0 when none matches.
     */
    @Override
    public long getInstanceHandle() throws MibException {
        List<InstanceDescriptor> instances = enumInstance(classDescriptor);
        for (InstanceDescriptor id : instances) {
            InstanceInfo ii = getInstanceInfo(id);
            if (instanceName.equals(ii.getInstanceName())) {
                return id.getHandle();
            }
        }
        return 0;
    }

    @Override
    public void initWatchDog() {
        // If reading either setting throws MibException, that setting becomes false, so a missing
        // configuration value leaves the feature off.
        boolean autoRecover;
        LocalClient lc = parent.getLocalClient();
        try {
            autoRecover = lc.getBoolValue("/Agent/Configuration/AutoRecover", null);
        } catch (MibException ex) {
            autoRecover = false;
        }
        wd.setAutoRecover(autoRecover);
        boolean autoReboot;
        try {
            // The AutoStart setting drives setAutoReboot.
            autoReboot = lc.getBoolValue("/Agent/Configuration/AutoStart", null);
        } catch (MibException ex) {
            autoReboot = false;
        }
        wd.setAutoReboot(autoReboot);

        wd.active(true);
    }

    @Override
    public void closeWatchDog() {
        wd.active(false);
    }

    @Override
    public void intInit(String name, String version, String group, long flags) throws MibException {

        // A connector that already exists is refused here, and init skips clearInit for this code,
        // so a live connection is left untouched.
        if (null != ac) {
            throw new MibException(RetCode.MIB_ALREADY_CONNECTED);
        }

        if (name == null || "".equals(name)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        if (!MibUtils.mibValidClassName(name)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        MibUtils.checkVersion(version);

        // A group is rejected only when it is non-empty and fails the path check; null and ""
        // pass. The limits 255 and 253 are fixed here, while newInstance takes its limits from the
        // options.
        if (!MibUtils.mibValidPath(group, 255, 253) && group != null && !"".equals(group)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        // Only flags 0 and 1 are accepted; bit 1 chooses the Hello form below.
        if (!(flags == 0 || flags == 1)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        try {
            // From here on a failure leaves ac set, so init's catch calls clearInit to close it.
            ac = AgentConnector.getAgentConnector(parent, Options.isNio());
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_AGENT_NOT_FOUND, ex);
        }

        NetCommandSender ncs = ac.getNCS();

        String className = name;

        HelloCommand hc;
        try {
            // With flag bit 0 clear, the class name is the part of name before the first ':', e.g.
            // "app:one" gives class "app" while name stays "app:one". With the bit set, Hello
            // carries no class name or version.
            if ((flags & 1) == 0) {
                if (className.indexOf(':') >= 0) {
                    className = className.substring(0, className.indexOf(':'));
                }
                hc = new HelloCommand(name, version, group, className,
                        version, processId, (int) flags, Options.isLocal());
            } else {
                hc = new HelloCommand(name, version, group,
                        processId, (int) flags, Options.isLocal());
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }

        // Waits up to the command timeout. A timeout becomes MIB_TIMEOUT; an UnknownResponse
        // carrying an exception is wrapped; any other non-Hello response becomes MIB_UNKNOWN.
        AgentResponse ar = ncs.sendRequest(hc, options.getCommandTimeout());
        if (ar instanceof TimeOutResponse) {
            throw new MibException(RetCode.MIB_TIMEOUT);
        }
        if (!(ar instanceof HelloResponse)) {
            if (!(ar instanceof UnknownResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            UnknownResponse ur = (UnknownResponse) ar;
            if (ur.getException() == null) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            throw new MibException(RetCode.MIB_UNKNOWN, ur.getException());
        }
        HelloResponse hr = (HelloResponse) ar;
        if (hr.getRetCode() != RetCode.MIB_OK) {
            throw new MibException(hr.getRetCode());
        }
        ac.setAgentInfo(hr);
        int[] ver = MibUtils.getVersion(hr.getAgentVersion());
        // Large paths are enabled only if the parsed agent version has at least four parts and the
        // fourth is at least 205, e.g. {1,0,0,205} enables them and {1,0,0} does not.
        options.enableLargeMibPath(ver.length >= 4 && ver[3] >= 205);
        // Marks that Hello succeeded; clearInit sends Bye only when this flag is false.
        options.setFirstInit(false);
        // The app class is looked up without a prefix, because the prefix is derived from this
        // very handle. The class lookup below runs only after initMainVariables has set the
        // prefix, so the order of these steps matters.
        ClassDescriptor ad = findClass(name, version, false);
        ClassDescriptor cd = ad;

        // The full name doubles as the instance name, and the home group comes back from the Hello
        // command.
        initMainVariables(name, version, ad, name, hc.getHomeGroup(), flags);
        cd = findClass(className, version);
        initClassVariables(className, version, cd);
        initWatchDog();

        // Listeners hear of the sender only after the descriptors and the watchdog are ready.
        notifyChangeNetCommandSenderListeners(ncs);
        if (Options.isSynchTraces()) {
            new Configuration(parent).saveMode();
        }
    }

    @Override
    public void onDie() {
        classNamePrefix = "";
        try {
            if (ac != null) {
                ac.close();
            }
        } catch (IOException ex) {
            // ignore - client die already
        }
        ac = null;
        notifyChangeNetCommandSenderListeners(null);
        options.setFirstInit(true);
        wd.setAgentDie(true);
    }

    @Override
    public void clearInit() {
        closeWatchDog();
        classNamePrefix = "";
        AgentConnector aci = ac;
        ac = null;
        if (aci != null) {
            if (!options.isFirstInit()) {
                try {
                    ByeCommand bc = new ByeCommand();
                    NetCommandSender ncs = aci.getNCS();
                    if (ncs != null) {
                        ncs.sendRequest(bc);
                    }
                } catch (MibException ex) {
                    // ignore - client die already
                } catch (IOException ex) {
                }
            }
            try {
                aci.close();
            } catch (IOException ex) {
            }
            notifyChangeNetCommandSenderListeners(null);
        }
        options.setFirstInit(true);
    }

    /**
     * The parameter shadows the ac field; the handle comes from MibUtils.getHandle on the sender
     * that checkConnected returns.
     */
    long getHandle(AgentCommand ac) throws MibException {
        NetCommandSender ncs = checkConnected();
        return MibUtils.getHandle(ncs, ac);
    }

    /**
     * Renders all 8 bytes big-endian, two hex digits each, giving 16 characters, then left-pads
     * with zeros or keeps the rightmost digits. For example, 0x12345 with digits 8 becomes
     * "0000000000012345" and then "00012345"; -1 becomes "ffffffff".
     */
    String toHexString(long handler, int digits) {

        byte[] bs = new byte[8];
        bs[7] = (byte) handler;
        bs[6] = (byte) (handler >> 8);
        bs[5] = (byte) (handler >> 16);
        bs[4] = (byte) (handler >> 24);
        bs[3] = (byte) (handler >> 32);
        bs[2] = (byte) (handler >> 40);
        bs[1] = (byte) (handler >> 48);
        bs[0] = (byte) (handler >> 56);

        StringBuilder hsb = new StringBuilder();
        for (byte b : bs) {
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                // could use a for loop, but we're only dealing with a single byte
                hsb.append('0');
            }
            hsb.append(hex);
        }
        String hex = hsb.toString();
        while (hex.length() < digits) {
            hex = '0' + hex;
        }

        if (hex.length() > digits) {
            hex = hex.substring(hex.length() - digits);
        }

        return hex;
    }

    @Override
    public void init(String app_name, String app_version, String home_group, long flags) throws MibException {
        try {
            intInit(app_name, app_version, home_group, flags);
        } catch (MibException ex) {
            if (ex.getErrorCode() != RetCode.MIB_ALREADY_CONNECTED) {
                clearInit();
            }
            throw ex;
        }
    }

    @Override
    public void init(String app_name, String app_version, String home_group) throws MibException {
        init(app_name, app_version, home_group, 0);
    }

    @Override
    public void init(String app_name, String app_version) throws MibException {
        init(app_name, app_version, null, 0);
    }

    @Override
    public void delete() {
        options.removeProxying(this);
        ic.clear();
        closeWatchDog();
    }

    /**
     * This follows the same detach-first order as clearInit, but failures are reported. If both
     * sending Bye and closing fail, the first failure is the one thrown, an IOException wrapped in
     * 2; the connection is closed either way. When no connector exists, 3 is thrown without
     * touching options or listeners.
     */
    @Override
    public void done() throws MibException {

        closeWatchDog();

        AgentConnector connector = ac;
        ac = null;

        if (connector != null) {
            Exception e = null;
            try {
                NetCommandSender ncs = connector.getNCS();
                if (ncs == null) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                // Unlike clearInit, Bye is attempted whatever the firstInit state.
                ByeCommand bc = new ByeCommand();
                ncs.sendRequest(bc);
            } catch (IOException | MibException ex) {
                e = ex;
            }
            try {
                connector.close();
            } catch (IOException ex) {
                e = (e == null ? ex : e);
            }
            options.setFirstInit(true);
            notifyChangeNetCommandSenderListeners(null);
            if (e != null) {
                throw e instanceof MibException ? (MibException) e : new MibException(RetCode.MIB_UNKNOWN, e);
            }
            return;
        }
        throw new MibException(RetCode.MIB_NOT_CONNECTED);
    }

    @Override
    public ClassDescriptor registerClass(String class_name, String class_version, long flags) throws MibException {
        if (!(flags == 0 || flags == 8)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        if (class_name == null || class_version == null || "".equals(class_version)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        if (!MibUtils.mibValidClassName(class_name)
                || class_name.indexOf("..") >= 0
                || class_name.indexOf("::") >= 0) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        // Checking first reports MIB_NOT_CONNECTED before the command is built; getHandle checks
        // again for the sender it uses.
        checkConnected();

        try {
            RegisterClassCommand rcc = new RegisterClassCommand(class_name, class_version, classNamePrefix, (int) flags);
            long handle = getHandle(rcc);
            return createClassDescriptor(handle);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public ClassDescriptor findClass(String className, String classVersion, boolean withPrefix) throws MibException {

        if (className == null || (classVersion == null && withPrefix) || "".equals(classVersion)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        if (!MibUtils.mibValidClassName(className)
                || className.indexOf("..") >= 0
                || className.indexOf("::") >= 0) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        checkConnected();

        try {
            FindClassCommand fcc = new FindClassCommand(className, classVersion, withPrefix ? classNamePrefix : "");
            long handle = getHandle(fcc);
            return createClassDescriptor(handle);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public ClassDescriptor findClass(String className, String classVersion) throws MibException {
        return findClass(className, classVersion, true);
    }

    @Override
    public ClassInfo getClassInfo(ClassDescriptor class_descriptor) throws MibException {

        if (class_descriptor == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        NetCommandSender ncs = checkConnected();

        try {

            GetClassInfoCommand gcic = new GetClassInfoCommand(class_descriptor.getHandle(), classNamePrefix);
            AgentResponse ar = ncs.sendRequest(gcic);
            // The checks run in a fixed order: timeout, then response class, then return code,
            // then the concrete response type, so an agent error code is reported even when the
            // response is not a GetClassInfoResponse.
            if (ar instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }
            if (!(ar instanceof CommandResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
                throw new MibException(((CommandResponse) ar).getRetCode());
            }
            if (!(ar instanceof GetClassInfoResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            GetClassInfoResponse gcir = (GetClassInfoResponse) ar;

            return createClassInfo(gcir.getClassName(), gcir.getClassVersion(), gcir.getInstanceCount());
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public List<ClassDescriptor> enumClass() throws MibException {

        checkConnected();

        List<ClassDescriptor> result = new ArrayList<>();

        NetCommandSender ncs = checkConnected();
        for (int i = 0;; i++) {
            try {
                EnumClassCommand ecc = new EnumClassCommand(i, classNamePrefix);
                AgentResponse ar = ncs.sendRequest(ecc);
                if (ar instanceof TimeOutResponse) {
                    throw new MibException(RetCode.MIB_TIMEOUT);
                }
                if (!(ar instanceof CommandResponse)) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
                    if (((CommandResponse) ar).getRetCode() == RetCode.MIB_NO_MORE) {
                        return result;
                    }
                    throw new MibException(((CommandResponse) ar).getRetCode());
                }
                if (!(ar instanceof HandleResponse)) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                long handle = ((HandleResponse) ar).getHandle();
                result.add(createClassDescriptor(handle));
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
        }
    }

    @Override
    public InstanceDescriptor newInstance(ClassDescriptor class_descriptor, String instance_name, String home_group, long flags) throws MibException {

        if (class_descriptor == null || instance_name == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        checkConnected();

        if (!MibUtils.mibValidClassName(instance_name)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        // The cache keeps what the caller passed, so a restore expands it once again.
        final String givenHomeGroup = home_group;
        // A given group must fit the path limits from the options. With flag bit 4, the group's
        // first character is dropped and the rest is appended to this app's homeGroup, e.g.
        // homeGroup "G" and "/sub" give "Gsub".
        if (home_group != null && !"".equals(home_group)) {
            if (!MibUtils.mibValidPath(home_group, options.getMaxPathLen(), options.getMaxTreeNameLen())) {
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }
            if ((flags & 4) > 0) {
                home_group = this.homeGroup + home_group.substring(1);
            }
        } else {
            home_group = "";
        }

        try {
            long classHandle = class_descriptor.getHandle();
            NewInstanceCommand nic = new NewInstanceCommand(classHandle, instance_name, home_group, flags);
            long handle = getHandle(nic);
            InstanceDescriptor id = createInstanceDescriptor(class_descriptor, handle);
            // The cache records the instance only after the agent has returned a handle, and it
            // keeps the group as the caller gave it.
            ic.addInstance(classHandle, handle, flags, instance_name, givenHomeGroup);
            return id;
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void deleteInstance(InstanceDescriptor instance_descriptor) throws MibException {

        if (instance_descriptor == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        long handle = instance_descriptor.getHandle();

        // checkConnected throws when there is no connector, so the else branch runs only if ac is
        // cleared between these two reads.
        NetCommandSender ncs = checkConnected();
        if (ac != null) {
            try {
                DeleteInstanceCommand dis = new DeleteInstanceCommand(handle);
                AgentResponse ar = ncs.sendRequest(dis);
                if (ar instanceof TimeOutResponse) {
                    throw new MibException(RetCode.MIB_TIMEOUT);
                }
                if (!(ar instanceof CommandResponse)) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
                    throw new MibException(((CommandResponse) ar).getRetCode());
                }
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
            // The cache entry is dropped only after the agent confirms the deletion; on any error
            // it stays.
            ic.removeInstance(handle);
        } else {
            // The cached entry is dropped anyway, and MIB_NOT_CONNECTED is thrown unless the
            // restore flags include MIB_RESTORE_SOURCE.
            ic.removeInstance(handle);
            if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SOURCE) == 0) {
                throw new MibException(RetCode.MIB_NOT_CONNECTED);
            }
        }
    }

    @Override
    public InstanceInfo getInstanceInfo(InstanceDescriptor instance_descriptor) throws MibException {

        if (instance_descriptor == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        NetCommandSender ncs = checkConnected();

        try {

            GetInstanceInfoCommand giic = new GetInstanceInfoCommand(instance_descriptor.getHandle());
            AgentResponse ar = ncs.sendRequest(giic);
            if (ar instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }
            if (!(ar instanceof CommandResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
                throw new MibException(((CommandResponse) ar).getRetCode());
            }
            if (!(ar instanceof GetInstanceInfoResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
            GetInstanceInfoResponse giir = (GetInstanceInfoResponse) ar;

            // A state above 0 is reported as active, and the class descriptor is rebuilt from the
            // handle in the response.
            return createInstanceInfo(createClassDescriptor(giir.getClassHandle()), giir.getInstanceName(), giir.getState() > 0, giir.getHomeGroup());
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public List<InstanceDescriptor> enumInstance(ClassDescriptor class_descriptor) throws MibException {

        if (class_descriptor == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        NetCommandSender ncs = checkConnected();

        List<InstanceDescriptor> result = new ArrayList<>();
        for (long i = 0, classHandle = class_descriptor.getHandle();; i++) {
            try {
                EnumInstanceCommand eic = new EnumInstanceCommand(classHandle, i);
                AgentResponse ar = ncs.sendRequest(eic);
                if (ar instanceof TimeOutResponse) {
                    throw new MibException(RetCode.MIB_TIMEOUT);
                }
                if (!(ar instanceof CommandResponse)) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                if (((CommandResponse) ar).getRetCode() != RetCode.MIB_OK) {
                    if (((CommandResponse) ar).getRetCode() == RetCode.MIB_NO_MORE) {
                        return result;
                    }
                    throw new MibException(((CommandResponse) ar).getRetCode());
                }
                if (!(ar instanceof HandleResponse)) {
                    throw new MibException(RetCode.MIB_UNKNOWN);
                }
                long handle = ((HandleResponse) ar).getHandle();
                result.add(createInstanceDescriptor(class_descriptor, handle));
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
        }
    }

    @Override
    public AgentConnector getAgentConnector() {
        return ac;
    }

    /**
     * Replaces the connector without closing the old one and without notifying listeners.
     */
    @Override
    public void setAgentConnector(AgentConnector ac) {
        this.ac = ac;
    }

    @Override
    public long getProcessId() {
        return this.processId;
    }

    @Override
    public String getAppName() {
        return this.appName;
    }

    @Override
    public String getAppVersion() {
        return this.appVersion;
    }

    @Override
    public ClassDescriptor getAppDescriptor() {
        return this.appDescriptor;
    }

    @Override
    public String getClassName() {
        return this.className;
    }

    @Override
    public String getClassVersion() {
        return this.classVersion;
    }

    @Override
    public ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public String getInstanceName() {
        return instanceName;
    }

    @Override
    public InstanceDescriptor getInstanceDescriptor() {
        try {
            return this.createInstanceDescriptor(this.classDescriptor, getInstanceHandle());
        } catch (MibException ex) {
            return null;
        }
    }

    @Override
    public String getHomeGroup() {
        return this.homeGroup;
    }

    @Override
    public long getInitFlags() {
        return this.initFlags;
    }

    @Override
    public ClassDescriptor createClassDescriptor(long handle) {
        ClassDescriptor res = new ClassDescriptorImpl(handle);
        return proxyEnabled ? (ClassDescriptor) ImplFactory.createProxy(
                res, this.options, ClassDescriptor.class) : res;
    }

    @Override
    public ClassInfo createClassInfo(String className, String classVersion,
            long instanceCount) {
        ClassInfo res = new ClassInfoImpl(className, classVersion,
                instanceCount);
        return proxyEnabled ? (ClassInfo) ImplFactory.createProxy(res,
                this.options, ClassInfo.class) : res;
    }

    @Override
    public InstanceDescriptor createInstanceDescriptor(
            ClassDescriptor class_descriptor, long handle) {
        InstanceDescriptor id = new InstanceDescriptorImpl(class_descriptor,
                handle);
        return proxyEnabled ? (InstanceDescriptor) ImplFactory.createProxy(id,
                this.options, InstanceDescriptor.class) : id;
    }

    @Override
    public InstanceInfo createInstanceInfo(ClassDescriptor classDescriptor,
            String instanceName, boolean active, String homeGroup) {

        InstanceInfo ii = new InstanceInfoImpl(classDescriptor, instanceName,
                active, homeGroup);
        return proxyEnabled ? (InstanceInfo) ImplFactory.createProxy(ii,
                this.options, InstanceInfo.class) : ii;

    }

    /**
     * Switched by enableProxy and disableProxy.
     */
    private boolean proxyEnabled = false;

    @Override
    public void enableProxy() {
        this.proxyEnabled = true;
    }

    @Override
    public void disableProxy() {
        this.proxyEnabled = false;
    }

    @Override
    public LocalContainer getParent() {
        return parent;
    }

    @Override
    public boolean inDieProcess() {
        return adw.dieProcess();
    }

    @Override
    public void onAgentDie() {
        adw.onAgentDie();
    }

}
