/*
 * Manages decoding schemes on a connected agent: it creates a scheme from text, assigns a default
 * scheme to a class or an instance, and writes messages tagged with a scheme. Each create or
 * assign call sends one command through the NetCommandSender supplied by onChange, and each reply
 * goes through the same checks. A timeout becomes MIB_TIMEOUT, a reply that is not a
 * CommandResponse becomes MIB_UNKNOWN, and a non-OK return code is rethrown as is. Writing with a
 * scheme sends nothing itself and delegates to the parent's Trace. The constructor registers the
 * object with the parent's Options, and release removes it again.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.AdvancedTrace;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.SchemeDescriptor;
import com.bralatec.mib.local.interfaces.Trace;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.requests.AgentCommand;
import com.bralatec.mib.net.requests.NewDecodingSchemeCommand;
import com.bralatec.mib.net.requests.SetDecodingSchemeForClassCommand;
import com.bralatec.mib.net.requests.SetDecodingSchemeForInstanceCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.net.responses.HandleResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.utils.Options;

import java.io.IOException;

public class AdvancedTraceImpl implements AdvancedTrace, Proxying {

    private final LocalContainer parent;
    private NetCommandSender ncs;

    public AdvancedTraceImpl(LocalContainer parent) {
        this.parent = parent;

        Options.getOptions(parent).addProxying(this);
    }

    public void release() {
        Options o = Options.getOptions(parent);
        if (o != null){
            o.removeProxying(this);
        }
    }

    /**
     * Reads the field once, so the check and the returned value use the same reference; it is null
     * before the first onChange.
     */
    private NetCommandSender checkConnected() throws MibException {
        NetCommandSender n = this.ncs;
        if (n == null || n.isDie()) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }
        return n;
    }

    public SchemeDescriptor newDecodingScheme(String scheme, long flags) throws MibException {

        // The connection is checked before the scheme text, so an empty scheme while disconnected
        // reports MIB_NOT_CONNECTED rather than MIB_INVALID_ARG.
        NetCommandSender n = this.checkConnected();

        if (scheme == null || "".equals(scheme)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        try {
            AgentCommand ac = new NewDecodingSchemeCommand(scheme, flags);

            AgentResponse result = n.sendRequest(ac);

            if (result instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }

            // A null result also ends up here, because instanceof is false for null.
            if (!(result instanceof CommandResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }

            if (((CommandResponse) result).getRetCode() != RetCode.MIB_OK) {
                throw new MibException(((CommandResponse) result).getRetCode());
            }


            long handle;

            // An OK reply must also carry a handle; an OK CommandResponse without one is treated
            // as MIB_UNKNOWN.
            if (result instanceof HandleResponse) {
                handle = ((HandleResponse) result).getHandle();
            } else {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }

            // The handle is wrapped, and proxied when enabled, so callers can pass it back to the
            // set and write methods.
            return createSchemeDescriptor(handle);

        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    public SchemeDescriptor newDecodingScheme(String scheme) throws MibException {
        return newDecodingScheme(scheme, 0);
    }

    public void setDefaultDecodingSchemeForClass(ClassDescriptor classDescriptor, SchemeDescriptor schemeDescriptor, long flags) throws MibException {

        NetCommandSender n = this.checkConnected();


        // A null class or scheme is sent as handle 0 instead of being rejected.
        long classHandle = 0;
        long schemeHandle = 0;

        if (classDescriptor != null) {
            classHandle = classDescriptor.getHandle();
        }

        if (schemeDescriptor != null) {
            schemeHandle = schemeDescriptor.getHandle();
        }

        try {

            AgentCommand ac = new SetDecodingSchemeForClassCommand(classHandle, schemeHandle, flags);

            AgentResponse result = n.sendRequest(ac);

            if (result instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }

            if (!(result instanceof CommandResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }

            if (((CommandResponse) result).getRetCode() != RetCode.MIB_OK) {
                throw new MibException(((CommandResponse) result).getRetCode());
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    public void setDefaultDecodingSchemeForClass(ClassDescriptor classDescriptor, SchemeDescriptor schemeDescriptor) throws MibException {
        setDefaultDecodingSchemeForClass(classDescriptor, schemeDescriptor, 0);
    }

    public void setDefaultDecodingSchemeForInstance(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor, long flags) throws MibException {

        NetCommandSender n = this.checkConnected();

        // Same null-to-0 handling and reply checks as the class variant, with an instance handle
        // in place of the class handle.
        long instanceHandle = 0;
        long schemeHandle = 0;

        if (instanceDescriptor != null) {
            instanceHandle = instanceDescriptor.getHandle();
        }

        if (schemeDescriptor != null) {
            schemeHandle = schemeDescriptor.getHandle();
        }
        try {
            AgentCommand ac = new SetDecodingSchemeForInstanceCommand(instanceHandle, schemeHandle, flags);

            AgentResponse result = n.sendRequest(ac);

            if (result instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            }

            if (!(result instanceof CommandResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }

            if (((CommandResponse) result).getRetCode() != RetCode.MIB_OK) {
                throw new MibException(((CommandResponse) result).getRetCode());
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    public void setDefaultDecodingSchemeForInstance(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor) throws MibException {
        setDefaultDecodingSchemeForInstance(instanceDescriptor, schemeDescriptor, 0);
    }

    public void writeMessageUsingDecodingScheme(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor, int messageType, byte[] message, long flags) throws MibException {


        // The returned sender is not used; the call only fails early when disconnected, before the
        // message is validated.
        checkConnected();


        if (message == null || message.length == 0) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }

        long schemeHandle = 0;



        if (schemeDescriptor != null) {
            schemeHandle = schemeDescriptor.getHandle();
        }

        Trace trace = parent.getTrace();

        // Delegates to the parent Trace with decoder id 0 and the scheme handle, and always passes
        // 0x01 as the last argument. instanceDescriptor is forwarded unchanged, null included.
        trace.writeMessageEx(instanceDescriptor, messageType, 0, message, schemeHandle, flags, 0x01);
    }

    public void writeMessageUsingDecodingScheme(InstanceDescriptor instanceDescriptor, SchemeDescriptor schemeDescriptor, int message_type, byte[] message) throws MibException {
        writeMessageUsingDecodingScheme(instanceDescriptor, schemeDescriptor, message_type, message, 0);
    }

    private SchemeDescriptor createSchemeDescriptor(long handle) {
        SchemeDescriptor res = new SchemeDescriptorImpl(handle);
        // The descriptor is proxied only if enableProxy was called before it was created, and the
        // proxy exposes SchemeDescriptor alone.
        return proxyEnabled ? (SchemeDescriptor) ImplFactory.createProxy(res, Options.getOptions(parent), SchemeDescriptor.class) : res;
    }

    private boolean proxyEnabled = false;

    @Override
    public void enableProxy() {
        proxyEnabled = true;
    }

    @Override
    public void disableProxy() {

        proxyEnabled = false;
    }

    @Override
    public void onChange(NetCommandSender ncs) {

        // Stores the sender that checkConnected reads on each later call.
        this.ncs = ncs;
    }


}
