/*
 * Turns typed MIB value reads and writes, tree listings, group, flag, notify and option requests
 * into agent commands, and converts agent responses into return values or MibExceptions. Every
 * network call reads the current NetCommandSender, which the connection side swaps in through the
 * listener returned by getSenderListener. When restore flags are set, getObject registers handles
 * in an ObjectCache, and notify subscriptions are written to a NotifyStateCache. Both caches are
 * handed to the parent's instance manager through addRestored. Later calls translate descriptor
 * handles back through that cache. Each typed setter encodes its value into bytes and goes through
 * setTypedValueBytes, and each typed getter goes through getTypedValueBytes and decodes the bytes
 * it returns.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.impl.ItemImpl;
import com.bralatec.mib.impl.MibDescriptorImpl;
import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.Item;
import com.bralatec.mib.interfaces.MibDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.OptionCodes;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.local.interfaces.LocalClient;
import com.bralatec.mib.local.interfaces.LocalClientExt;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.Trace;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.requests.AgentCommand;
import com.bralatec.mib.net.requests.FreeObjectCommand;
import com.bralatec.mib.net.requests.GetFlagsCommand;
import com.bralatec.mib.net.requests.GetGroupNameCommand;
import com.bralatec.mib.net.requests.GetObjectCommand;
import com.bralatec.mib.net.requests.GetValueCommand;
import com.bralatec.mib.net.requests.GetValueNameExCommand;
import com.bralatec.mib.net.requests.PathCommand;
import com.bralatec.mib.net.requests.RenameCommand;
import com.bralatec.mib.net.requests.SetEventFilterCommand;
import com.bralatec.mib.net.requests.SetFlagsCommand;
import com.bralatec.mib.net.requests.SetNotifyCommand;
import com.bralatec.mib.net.requests.SetOptionCommand;
import com.bralatec.mib.net.requests.SetV3XmlPathCommand;
import com.bralatec.mib.net.requests.SetValueCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.net.responses.GetFlagsResponse;
import com.bralatec.mib.net.responses.GetValueNameExResponse;
import com.bralatec.mib.net.responses.GetValueNameResponse;
import com.bralatec.mib.net.responses.GetValueResponse;
import com.bralatec.mib.net.responses.SetV3XmlPathResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.net.responses.UnknownResponse;
import com.bralatec.mib.utils.Options;
import com.bralatec.mib.utils.Version;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance belongs to one LocalContainer and keeps its own Options, caches and proxy switch.
 * The instance is usable for network calls only while a live sender is set.
 */
public class LocalClientImpl implements LocalClient, LocalClientExt, Proxying {

    /**
     * Replaces the sender used by all later calls. Until onChange runs, or after release sets the
     * sender to null, every call that needs the agent fails with MIB_NOT_CONNECTED.
     */
    private final ChangeNetCommandSenderListener senderListener = new ChangeNetCommandSenderListener() {
        @Override
        public void onChange(NetCommandSender netCommandSender) {
            LocalClientImpl.this.netCommandSender = netCommandSender;
        }
    };

    private final LocalContainer parent;
    private final Options options;
    private final ObjectCache objectCache;
    private final NotifyStateCache notifyStateCache;

    /**
     * Volatile because onChange may run on another thread. Readers copy it into a local, as
     * checkConnected does, so the value checked is the value used.
     */
    private volatile NetCommandSender netCommandSender;

    /**
     * Options are fetched first because both caches are built with them. The caches are then
     * registered with the instance manager, and this client is added to the options' proxying
     * list, which release undoes.
     */
    public LocalClientImpl(LocalContainer parent) {
        this.parent = parent;
        this.options = Options.getOptions(parent);
        this.objectCache = new ObjectCache(this, options);
        // The parent's instance manager must be an InstanceManagerExt, otherwise the constructor
        // fails with ClassCastException.
        InstanceManagerExt instanceManager = ((InstanceManagerExt) parent.getInstanceManager());
        this.notifyStateCache = new NotifyStateCache(this, options, instanceManager);
        instanceManager.addRestored(objectCache);
        instanceManager.addRestored(notifyStateCache);
        options.addProxying(this);
    }

    /**
     * A sender that reports isDie is treated the same as no sender. Callers send on the returned
     * snapshot, not on the field, so a concurrent swap cannot leave them holding a null.
     */
    @Override
    public NetCommandSender checkConnected() throws MibException {
        NetCommandSender sender = this.netCommandSender;
        if (sender == null || sender.isDie()) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }
        return sender;
    }
    
    /**
     * Only tests for null, so a sender whose isDie is true still counts as logged in here. A
     * following baseSendAndCheck then fails in checkConnected with MIB_NOT_CONNECTED.
     */
    private boolean isLogined() {
        return netCommandSender != null;
    }

    /**
     * Returns the response only when it is a CommandResponse carrying MIB_OK. A timeout, a non-OK
     * code, an UnknownResponse or any other response type becomes a MibException, with the
     * UnknownResponse's exception attached when there is one.
     */
    private AgentResponse baseSendAndCheck(AgentCommand command) throws MibException {
        NetCommandSender sender = checkConnected();
        AgentResponse result = sender.sendRequest(command);
        if (result instanceof TimeOutResponse) {
            throw new MibException(RetCode.MIB_TIMEOUT);
        } else if (result instanceof CommandResponse) {
            if (((CommandResponse) result).getRetCode() != RetCode.MIB_OK) {
                String message = null;
                // A failed V3 XML path command may carry extra text from the agent. When it does,
                // the error is reported as MIB_INIT_V3XML_ERROR with that text instead of the
                // agent's own return code.
                if (result instanceof SetV3XmlPathResponse) {
                    message = ((SetV3XmlPathResponse) result).getAdditionalResult();
                }
                if (message == null) {
                    throw new MibException(((CommandResponse) result).getRetCode());
                } else {
                    throw new MibException(RetCode.MIB_INIT_V3XML_ERROR, message);
                }
            }
        } else if (result instanceof UnknownResponse) {
            UnknownResponse ur = (UnknownResponse) result;
            if (ur.getException() == null)
                throw new MibException(RetCode.MIB_UNKNOWN);
            else
                throw new MibException(RetCode.MIB_UNKNOWN, ur.getException());
        } else {
            throw new MibException(RetCode.MIB_UNKNOWN);
        }
        return result;
    }

    /**
     * The string is encoded with MibUtils.DEFAULT_CHARSET and stored as MIB_STRING. A null value
     * throws NullPointerException from getBytes before anything is sent.
     */
    @Override
    public void setStringValue(String path, String value,
                               MibDescriptor groupDescriptor) throws MibException {
        setStringValueBytes(path, value.getBytes(MibUtils.DEFAULT_CHARSET), groupDescriptor);
    }

    @Override
    public void setStringValue(String path, String value,
                               MibDescriptor groupDescriptor, long flags) throws MibException {
        setStringValueBytes(path, value.getBytes(MibUtils.DEFAULT_CHARSET), groupDescriptor, flags);
    }

    @Override
    public String getStringValue(String path, MibDescriptor groupDescriptor) throws MibException {
        // Decodes with the same DEFAULT_CHARSET the setters use, after getStringValueBytes has
        // dropped one trailing zero byte.
        return NetInputStream.getString(getStringValueBytes(path, groupDescriptor), MibUtils.DEFAULT_CHARSET);
    }

    @Override
    public String getStringValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        return NetInputStream.getString(getStringValueBytes(path, groupDescriptor, flags), MibUtils.DEFAULT_CHARSET);
    }

    /**
     * Same encoding as setStringValue, but stored under type MIB_PASSWD.
     */
    @Override
    public void setPasswordValue(String path, String value, MibDescriptor groupDescriptor) throws MibException {
        setPasswordValueBytes(path, value.getBytes(MibUtils.DEFAULT_CHARSET), groupDescriptor);
    }

    @Override
    public void setPasswordValue(String path, String value, MibDescriptor groupDescriptor, long flags) throws MibException {
        setPasswordValueBytes(path, value.getBytes(MibUtils.DEFAULT_CHARSET), groupDescriptor, flags);
    }

    @Override
    public String getPasswordValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return NetInputStream.getString(getPasswordValueBytes(path, groupDescriptor), MibUtils.DEFAULT_CHARSET);
    }

    @Override
    public String getPasswordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        return NetInputStream.getString(getPasswordValueBytes(path, groupDescriptor, flags), MibUtils.DEFAULT_CHARSET);
    }

    @Override
    public List<Item> getEntryList(String path) throws MibException {
        return getEntryList(path, 0);
    }

    /**
     * Lists a group in two passes over numbered requests, each stopping at MIB_NO_MORE: first the
     * values, then the subgroups. The result holds all values first, then all groups. If both
     * passes hit MIB_NO_MORE at index 0, the result is an empty list. Timeouts and other codes
     * abort the whole listing.
     */
    @Override
    public List<Item> getEntryList(String path, long flags) throws MibException {
        NetCommandSender sender = checkConnected();
        MibUtils.checkMibPath(path, options.getMaxPathLen());

        // bits above the low 31 request loading of the values as well
        boolean loadValues = (flags & ~0x7FFFFFFFL) != 0;
        // The high bits are stripped so only the low 31 go to the agent. For example, flags
        // 0x80000001 set loadValues and leave flags equal to 1.
        flags &= 0x7FFFFFFFL;

        List<Item> res = new ArrayList<>();
        // Index 0 asks for the first entry, and each request increments it, so request n returns
        // the n-th value until the agent answers MIB_NO_MORE.
        int index = 0;
        while (true) {
            AgentCommand command;
            try {
                command = new GetValueNameExCommand(path, index++, flags);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
            AgentResponse result = sender.sendRequest(command);
            if (result instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            } else if (result instanceof CommandResponse) {
                int retCode = ((CommandResponse) result).getRetCode();
                if (retCode == RetCode.MIB_OK) {
                    if (result instanceof GetValueNameExResponse) {
                        GetValueNameExResponse valueNameEx = (GetValueNameExResponse) result;
                        byte[] value = null;
                        if (loadValues) {
                            // Each loaded value costs one extra round trip per entry, so listing a
                            // group of 10 values with values loaded sends 10 name requests, 10
                            // value requests and the closing MIB_NO_MORE request.
                            try {
                                // The value is fetched with the type and size just reported for
                                // this entry, so the agent need not resend a length correction.
                                // The handle is 0, so the group path and the name, joined by one
                                // slash, address the value.
                                command = new GetValueCommand(0, (path.endsWith("/") ? path : path + "/") + valueNameEx.getValueName(), valueNameEx.getValueType(), flags, valueNameEx.getValueSize());
                            } catch (IOException ex) {
                                throw new MibException(RetCode.MIB_UNKNOWN, ex);
                            }
                            result = sender.sendRequest(command);
                            if (result instanceof TimeOutResponse) {
                                throw new MibException(RetCode.MIB_TIMEOUT);
                            } else if (result instanceof CommandResponse) {
                                retCode = ((CommandResponse) result).getRetCode();
                                if (retCode != RetCode.MIB_OK) {
                                    // MIB_NO_MORE on the value fetch ends the value pass at once,
                                    // so the current entry is not added and the loop moves on to
                                    // the group pass.
                                    if (retCode == RetCode.MIB_NO_MORE) {
                                        break;
                                    } else {
                                        throw new MibException(((CommandResponse) result).getRetCode());
                                    }
                                }
                            } else {
                                throw new MibException(RetCode.MIB_UNKNOWN);
                            }
                            if (result instanceof GetValueResponse) {
                                value = ((GetValueResponse) result).getValue();
                            } else {
                                throw new MibException(RetCode.MIB_UNKNOWN);
                            }
                        }
                        // Without loadValues the item's value stays null. Its name, type and size
                        // still come from the name response.
                        Item item = new ItemImpl(valueNameEx.getValueName(), valueNameEx.getValueType(), valueNameEx.getValueSize(), value);
                        // Items are wrapped in a proxy only if proxying is on at the moment each
                        // item is built.
                        item = proxyEnabled ? (Item) ImplFactory.createProxy(item, options, Item.class) : item;
                        res.add(item);
                    } else {
                        throw new MibException(RetCode.MIB_UNKNOWN);
                    }
                } else {
                    if (retCode == RetCode.MIB_NO_MORE) {
                        break;
                    } else {
                        throw new MibException(((CommandResponse) result).getRetCode());
                    }
                }
            } else {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
        }

        // The index is reset because group names are numbered separately from value names,
        // starting again at 0.
        index = 0;
        while (true) {
            AgentCommand command;
            try {
                command = new GetGroupNameCommand(path, index++, flags);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
            AgentResponse result = sender.sendRequest(command);
            if (result instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            } else if (result instanceof CommandResponse) {
                int retCode = ((CommandResponse) result).getRetCode();
                if (retCode == RetCode.MIB_OK) {
                    if (result instanceof GetValueNameResponse) {
                        GetValueNameResponse valueName = (GetValueNameResponse) result;
                        // Group entries carry type MIB_TYPE_GROUP and size 0 and never a value,
                        // whatever loadValues says.
                        Item item = new ItemImpl(valueName.getValueName(), Type.MIB_TYPE_GROUP, 0);
                        item = proxyEnabled ? (Item) ImplFactory.createProxy(item, options, Item.class) : item;
                        res.add(item);
                    } else {
                        throw new MibException(RetCode.MIB_UNKNOWN);
                    }
                } else {
                    if (retCode == RetCode.MIB_NO_MORE) {
                        break;
                    } else {
                        throw new MibException(((CommandResponse) result).getRetCode());
                    }
                }
            } else {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
        }
        return res;
    }

    /**
     * After release, the caches are empty and the sender is null, so network calls fail with
     * MIB_NOT_CONNECTED until the listener supplies a new sender.
     */
    @Override
    public void release() {
        options.removeProxying(this);
        objectCache.clear();
        notifyStateCache.clear();
        netCommandSender = null;
    }

    /**
     * Read each time an Item or MibDescriptor is created. Turning it on or off affects only
     * objects made afterwards.
     */
    private boolean proxyEnabled = false;

    @Override
    public void enableProxy() {
        proxyEnabled = true;
    }

    @Override
    public void disableProxy() {
        proxyEnabled = false;
    }

    /**
     * The proxy, when enabled, wraps a fresh MibDescriptorImpl and is created with this client's
     * options.
     */
    @Override
    public MibDescriptor createMibDescriptor() {
        return proxyEnabled ? (MibDescriptor) ImplFactory.createProxy(new MibDescriptorImpl(), options, MibDescriptor.class)
                : new MibDescriptorImpl();
    }

    /**
     * The returned descriptor's handle is whatever getObject leaves in it, which is a cache-issued
     * handle when MIB_RESTORE_GET_OBJECT is set.
     */
    @Override
    public MibDescriptor getMibDescriptor(String mibPath, long flags) throws MibException {
        MibDescriptor result = createMibDescriptor();
        getObject(mibPath, result, flags);
        return result;
    }

    @Override
    public MibDescriptor getMibDescriptor(String mibPath) throws MibException {
        return getMibDescriptor(mibPath, 0);
    }

    /**
     * Fills the descriptor with the agent's handle and the flags used, without touching the
     * ObjectCache. The null check comes before path validation and the connection check, so a null
     * descriptor is reported as NullPointerException even when offline.
     */
    @Override
    public void getObjectWithoutResurrection(String mibPath, MibDescriptor groupDescriptor, long flags) throws MibException {
        if (groupDescriptor == null) {
            throw new NullPointerException("Group descriptor is null!");
        }
        checkPath(mibPath);
        NetCommandSender sender = checkConnected();
        try {
            GetObjectCommand getObjectCommand = new GetObjectCommand(mibPath, flags);
            // MibUtils.getHandle sends the command on this sender and yields the handle, so
            // connection and agent errors surface from this call.
            long handle = MibUtils.getHandle(sender,  getObjectCommand);
            groupDescriptor.setHandle(handle);
            groupDescriptor.setFlags(flags);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }
    
    /**
     * After fetching the agent handle, registers a RestoreObject when either restore flag is set.
     * Under MIB_RESTORE_GET_OBJECT the descriptor is given the cache's handle in place of the
     * agent's. For example, agent handle 17 with a cache handle such as 5 leaves the descriptor
     * holding 5. With only MIB_RESTORE_NOTIFY it keeps 17, but the entry still lets
     * cacheValueNotifyState find the path.
     */
    @Override
    public void getObject(String mibPath, MibDescriptor groupDescriptor, long flags) throws MibException {
        getObjectWithoutResurrection(mibPath, groupDescriptor, flags);
        if ((options.getRestoreFlags() & (RestoreFlags.MIB_RESTORE_GET_OBJECT | RestoreFlags.MIB_RESTORE_NOTIFY)) > 0) {
            long newHandle = objectCache.addObject(new RestoreObject(false, groupDescriptor.getHandle(), flags, mibPath));
            if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                groupDescriptor.setHandle(newHandle);
            }
        }
    }

    @Override
    public void getObject(String mibPath, MibDescriptor groupDescriptor) throws MibException {
        getObject(mibPath, groupDescriptor, 0);
    }

    /**
     * Removes by the handle the cache issued. A handle the cache does not know gives
     * MIB_UNKNOWN_HANDLE.
     */
    @Override
    public void removeObjectHandle(long handle) throws MibException {
        if (!objectCache.removeObject(handle))
            throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
    }

    /**
     * Removes by the agent handle recorded in the entry, which is what a descriptor holds when
     * only MIB_RESTORE_NOTIFY is set.
     */
    @Override
    public void removeOriginalObjectHandle(long handle) throws MibException {
        if (!objectCache.removeObjectByOriginalHandle(handle))
            throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
    }

    /**
     * Maps a cache handle to the agent handle currently stored for it. Handle 0, or
     * MIB_RESTORE_GET_OBJECT being off, returns the input unchanged. An unknown handle gives
     * MIB_UNKNOWN_HANDLE. With checkDead false a dead entry is also rejected, while with checkDead
     * true its stored handle is returned.
     */
    @Override
    public long getObjectHandle(long handle, boolean checkDead) throws MibException {
        if (handle != 0 && (options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
            RestoreObject restoreObject = objectCache.getObject(handle);
            if (restoreObject == null) {
                throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
            }
            if (!checkDead && restoreObject.isDead()) {
                throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
            }
            return restoreObject.getHandle();
        }
        return handle;
    }

    /**
     * Offline, only the cache entry is dropped. With both restore flags the descriptor's handle is
     * removed by original handle. MIB_RESTORE_GET_OBJECT alone refuses with MIB_NOT_CONNECTED.
     * Without MIB_RESTORE_GET_OBJECT the entry is removed by cache handle, and this throws
     * MIB_UNKNOWN_HANDLE if absent.
     */
    @Override
    public void freeObject(MibDescriptor groupDescriptor) throws MibException {
        if (groupDescriptor == null) {
            throw new NullPointerException("Group descriptor is null!");
        }

        long handle = groupDescriptor.getHandle();
        if (!isLogined()) {
            if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0) {
                    removeOriginalObjectHandle(handle);
                } else {
                    throw new MibException(RetCode.MIB_NOT_CONNECTED);
                }
            } else {
                removeObjectHandle(handle);
            }
        } else {
            // Dead entries are rejected here, and the agent is asked to free the object before the
            // cache entry is dropped. If the send fails, the entry stays.
            long objHandle = getObjectHandle(handle, false);
            try {
                FreeObjectCommand freeObjectCommand = new FreeObjectCommand(objHandle);
                baseSendAndCheck(freeObjectCommand);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
            // The removal method follows what the descriptor holds. Under MIB_RESTORE_GET_OBJECT
            // it holds a cache handle, and under MIB_RESTORE_NOTIFY alone it holds the agent
            // handle. With neither flag, no cache entry is touched.
            if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                removeObjectHandle(handle);
            } else if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0) {
                removeOriginalObjectHandle(handle);
            }
        }
    }
    
    /**
     * Gives the handle to put in a value command. A null descriptor yields 0, so the path alone
     * addresses the value. Unlike getObjectHandle, an unknown cache handle is not an error and
     * falls back to the descriptor's own handle, and dead entries are not checked.
     */
    private long getMIBDescriptorHandle(MibDescriptor descriptor) {
        if (descriptor == null){
            return 0;
        }
        if ((options.getRestoreFlags() & (RestoreFlags.MIB_RESTORE_GET_OBJECT | RestoreFlags.MIB_RESTORE_NOTIFY)) > 0) {
            RestoreObject restoreObject = objectCache.getObject(descriptor.getHandle());
            if (restoreObject != null) {
                if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                    return restoreObject.getHandle();
                }
            }
        }
        return descriptor.getHandle();
    }

    /**
     * Common path for every setter. The path is validated, the descriptor handle is translated,
     * and the bytes are sent with the given type code. The finally block records the notify state
     * whether the send succeeded or threw, including when path validation failed.
     */
    @Override
    public void setTypedValueBytes(String path, byte[] value, MibDescriptor groupDescriptor, long flags, int type) throws MibException {
        try {
            MibUtils.checkMibPath(path, options.getMaxPathLen());
            long mibHandle = getMIBDescriptorHandle(groupDescriptor);
            SetValueCommand command = new SetValueCommand(mibHandle, path, type, flags, value);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        } finally {
            cacheValueNotifyState(groupDescriptor, path, flags);
        }
    }

    @Override
    public void setStringValueBytes(String path, byte[] value,
                               MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, value, groupDescriptor, flags, Type.MIB_STRING);
    }

    @Override
    public void setStringValueBytes(String path, byte[] value,
                               MibDescriptor groupDescriptor) throws MibException {
        setStringValueBytes(path, value, groupDescriptor, 0);
    }

    @Override
    public void setByteValue(String path, short value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        // Only the low 8 bits of the short are kept. For example, 300 is sent as 44, which is 300
        // minus 256.
        setTypedValueBytes(path, NetOutputStream.getByte((byte) value), groupDescriptor, flags, Type.MIB_BYTE);
    }

    @Override
    public void setByteValue(String path, short value,
                             MibDescriptor groupDescriptor) throws MibException {
        setByteValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setWordValue(String path, int value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        // The cast keeps the low 16 bits. For example, 70000 is sent as 4464, which is 70000 minus
        // 65536.
        setTypedValueBytes(path, NetOutputStream.getShort((short) value), groupDescriptor, flags, Type.MIB_WORD);
    }

    @Override
    public void setWordValue(String path, int value,
                             MibDescriptor groupDescriptor) throws MibException {
        setWordValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setDwordValue(String path, long value,
                              MibDescriptor groupDescriptor, long flags) throws MibException {
        // The cast keeps the low 32 bits. For example, 4294967295 becomes int -1, whose four bytes
        // getU32 reads back as 4294967295.
        setTypedValueBytes(path, NetOutputStream.getInt((int) value), groupDescriptor, flags, Type.MIB_DWORD);
    }

    @Override
    public void setDwordValue(String path, long value,
                              MibDescriptor groupDescriptor) throws MibException {
        setDwordValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setShortValue(String path, char value,
                              MibDescriptor groupDescriptor, long flags) throws MibException {
        // The char is cut to its low 8 bits. For example, 0x141 is sent as 0x41, the same as 'A'.
        setTypedValueBytes(path, NetOutputStream.getByte((byte) value), groupDescriptor, flags, Type.MIB_SHORTINT);
    }

    @Override
    public void setShortValue(String path, char value,
                              MibDescriptor groupDescriptor) throws MibException {
        setShortValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setIntValue(String path, short value,
                            MibDescriptor groupDescriptor, long flags) throws MibException {
        // Sent as two bytes under MIB_INT, so negative shorts keep their sign in the encoding.
        setTypedValueBytes(path, NetOutputStream.getShort(value), groupDescriptor, flags, Type.MIB_INT);
    }

    @Override
    public void setIntValue(String path, short value,
                            MibDescriptor groupDescriptor) throws MibException {
        setIntValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setLongValue(String path, int value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getInt(value), groupDescriptor, flags, Type.MIB_LONGINT);
    }

    @Override
    public void setLongValue(String path, int value,
                             MibDescriptor groupDescriptor) throws MibException {
        setLongValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setFloatValue(String path, float value,
                              MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getFloat(value), groupDescriptor, flags, Type.MIB_FLOAT);
    }

    @Override
    public void setFloatValue(String path, float value,
                              MibDescriptor groupDescriptor) throws MibException {
        setFloatValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setDoubleValue(String path, double value,
                               MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getDouble(value), groupDescriptor, flags, Type.MIB_DOUBLE);
    }

    @Override
    public void setDoubleValue(String path, double value,
                               MibDescriptor groupDescriptor) throws MibException {
        setDoubleValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setInt64Value(String path, long value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        // setDword64Value encodes the same eight bytes, so the two setters differ only in the type
        // code sent.
        setTypedValueBytes(path, NetOutputStream.getLong(value), groupDescriptor, flags, Type.MIB_INT64);
    }

    @Override
    public void setInt64Value(String path, long value,
                              MibDescriptor groupDescriptor) throws MibException {
        setInt64Value(path, value, groupDescriptor, 0);
    }

    @Override
    public void setDword64Value(String path, long value,
                               MibDescriptor groupDescriptor, long flags) throws MibException {
        // Same encoding as setInt64Value, but the type code is MIB_DWORD64.
        setTypedValueBytes(path, NetOutputStream.getLong(value), groupDescriptor, flags, Type.MIB_DWORD64);
    }

    @Override
    public void setDword64Value(String path, long value,
                              MibDescriptor groupDescriptor) throws MibException {
        setDword64Value(path, value, groupDescriptor, 0);
    }

    @Override
    public void setDateValue(String path, String value,
                              MibDescriptor groupDescriptor, long flags) throws MibException {
        // The date string is turned into bytes by NetOutputStream.getDate before sending. Whatever
        // that method rejects never reaches the agent.
        setTypedValueBytes(path, NetOutputStream.getDate(value), groupDescriptor, flags, Type.MIB_DATE);
    }

    @Override
    public void setDateValue(String path, String value,
                              MibDescriptor groupDescriptor) throws MibException {
        setDateValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setTimeValue(String path, String value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getTime(value), groupDescriptor, flags, Type.MIB_TIME);
    }

    @Override
    public void setTimeValue(String path, String value,
                             MibDescriptor groupDescriptor) throws MibException {
        setTimeValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setDateTimeValue(String path, String value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getDateTime(value), groupDescriptor, flags, Type.MIB_DATETIME);
    }

    @Override
    public void setDateTimeValue(String path, String value,
                                 MibDescriptor groupDescriptor) throws MibException {
        setDateTimeValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setPasswordValueBytes(String path, byte[] value,
                                 MibDescriptor groupDescriptor, long flags) throws MibException {
        // The bytes are sent as given, with no terminator added. getPasswordValueBytes strips at
        // most one trailing zero on the way back.
        setTypedValueBytes(path, value, groupDescriptor, flags, Type.MIB_PASSWD);
    }

    @Override
    public void setPasswordValueBytes(String path, byte[] value,
                                      MibDescriptor groupDescriptor) throws MibException {
        setPasswordValueBytes(path, value, groupDescriptor, 0);
    }

    @Override
    public void setBoolValue(String path, boolean value,
                             MibDescriptor groupDescriptor, long flags) throws MibException {
        setTypedValueBytes(path, NetOutputStream.getBool(value), groupDescriptor, flags, Type.MIB_BOOLEAN);
    }

    @Override
    public void setBoolValue(String path, boolean value,
                             MibDescriptor groupDescriptor) throws MibException {
        setBoolValue(path, value, groupDescriptor, 0);
    }

    @Override
    public void setCustomValue(String path, byte[] value, int type, MibDescriptor groupDescriptor, long flags) throws MibException {
        // No check is made that the type code matches the bytes. The agent receives both exactly
        // as given.
        setTypedValueBytes(path, value, groupDescriptor, flags, type);
    }

    @Override
    public void setCustomValue(String path, byte[] value, int type, MibDescriptor groupDescriptor) throws MibException {
        setCustomValue(path, value, type, groupDescriptor, 0);
    }

    /**
     * Sends the value request without a length first. If the agent reports the length was wrong,
     * it retries once with the length the agent gave. The return code is checked only after any
     * retry. A plain CommandResponse yields its code as the exception. The finally block records
     * the notify state on every outcome.
     */
    @Override
    public byte[] getTypedValueBytes(String path, MibDescriptor groupDescriptor, long flags, int type) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        NetCommandSender sender = checkConnected();
        try {
            long mibHandle = getMIBDescriptorHandle(groupDescriptor);
            GetValueCommand command = new GetValueCommand(mibHandle, path, type, flags);
            AgentResponse response = sender.sendRequest(command);
            if (response instanceof TimeOutResponse) {
                throw new MibException(RetCode.MIB_TIMEOUT);
            } else if (response instanceof GetValueResponse) {
                GetValueResponse valueResponse = (GetValueResponse) response;
                // For example, if the agent reports a 120-byte value, the second request asks for
                // 120 bytes. The second response is not checked for a wrong length again.
                if (valueResponse.isIncorrectLength()) {
                    command = new GetValueCommand(mibHandle, path, type, flags, valueResponse.getValueLen());
                    response = sender.sendRequest(command);
                    if (response instanceof TimeOutResponse) {
                        throw new MibException(RetCode.MIB_TIMEOUT);
                    } else if (response instanceof GetValueResponse) {
                        valueResponse = (GetValueResponse) response;
                    } else {
                        throw new MibException(RetCode.MIB_UNKNOWN);
                    }
                }
                if (valueResponse.getRetCode() != RetCode.MIB_OK)
                    throw new MibException(valueResponse.getRetCode());
                return valueResponse.getValue();
            } else if (response instanceof CommandResponse) {
                // The agent answered with a non-value response, such as an error for a bad path,
                // so its return code becomes the exception.
                throw new MibException(((CommandResponse) response).getRetCode());
            } else {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        } finally {
            cacheValueNotifyState(groupDescriptor, path, flags);
        }
    }

    /**
     * Drops exactly one trailing zero byte. For example, {0x61, 0x62, 0x00} becomes {0x61, 0x62},
     * while {0x61, 0, 0} keeps one zero and an empty array is returned as is.
     */
    @Override
    public byte[] getStringValueBytes(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] res = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_STRING);
        if (res.length > 0 && res[res.length-1] == 0)
            res = Arrays.copyOf(res, res.length-1);
        return res;
    }

    @Override
    public byte[] getStringValueBytes(String path, MibDescriptor groupDescriptor) throws MibException {
        return getStringValueBytes(path, groupDescriptor, 0);
    }

    @Override
    public short getByteValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_BYTE);
        // Read as unsigned, so the short lies in 0..255. Stored byte 0xFF comes back as 255, not
        // -1.
        return NetInputStream.getU8(bytes);
    }

    @Override
    public short getByteValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getByteValue(path, groupDescriptor, 0);
    }

    @Override
    public int getWordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_WORD);
        // Unsigned 16-bit read, giving 0..65535 in an int.
        return NetInputStream.getU16(bytes);
    }

    @Override
    public int getWordValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getWordValue(path, groupDescriptor, 0);
    }

    @Override
    public long getDwordValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_DWORD);
        // Unsigned 32-bit read into a long, matching setDwordValue's truncation of the long to its
        // low 32 bits.
        return NetInputStream.getU32(bytes);
    }

    @Override
    public long getDwordValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getDwordValue(path, groupDescriptor, 0);
    }

    @Override
    public char getShortValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_SHORTINT);
        // The single byte goes through getByte and is then cast to char, mirroring setShortValue,
        // which wrote the char's low byte.
        return (char)NetInputStream.getByte(bytes);
    }

    @Override
    public char getShortValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getShortValue(path, groupDescriptor, 0);
    }

    @Override
    public short getIntValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_INT);
        // Signed 16-bit read, pairing with setIntValue's two-byte encoding.
        return NetInputStream.getShort(bytes);
    }

    @Override
    public short getIntValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getIntValue(path, groupDescriptor, 0);
    }

    @Override
    public int getLongValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_LONGINT);
        // Signed 32-bit read, pairing with setLongValue.
        return NetInputStream.getInt(bytes);
    }

    @Override
    public int getLongValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getLongValue(path, groupDescriptor, 0);
    }

    @Override
    public float getFloatValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_FLOAT);
        return NetInputStream.getFloat(bytes);
    }

    @Override
    public float getFloatValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getFloatValue(path, groupDescriptor, 0);
    }

    @Override
    public double getDoubleValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_DOUBLE);
        return NetInputStream.getDouble(bytes);
    }

    @Override
    public double getDoubleValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getDoubleValue(path, groupDescriptor, 0);
    }

    @Override
    public String getDateValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_DATE);
        return NetInputStream.getDate(bytes);
    }

    @Override
    public String getDateValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getDateValue(path, groupDescriptor, 0);
    }

    @Override
    public String getTimeValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_TIME);
        return NetInputStream.getTime(bytes);
    }

    @Override
    public String getTimeValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getTimeValue(path, groupDescriptor, 0);
    }

    @Override
    public String getDateTimeValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_DATETIME);
        return NetInputStream.getDateTime(bytes);
    }

    @Override
    public String getDateTimeValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getDateTimeValue(path, groupDescriptor, 0);
    }

    @Override
    public byte[] getPasswordValueBytes(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        // Same single trailing-zero trim as getStringValueBytes, applied to MIB_PASSWD data.
        byte[] res = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_PASSWD);
        if (res.length > 0 && res[res.length-1] == 0)
            res = Arrays.copyOf(res, res.length-1);
        return res;
    }

    @Override
    public byte[] getPasswordValueBytes(String path, MibDescriptor groupDescriptor) throws MibException {
        return getPasswordValueBytes(path, groupDescriptor, 0);
    }

    @Override
    public boolean getBoolValue(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_BOOLEAN);
        return NetInputStream.getBool(bytes);
    }

    @Override
    public boolean getBoolValue(String path, MibDescriptor groupDescriptor) throws MibException {
        return getBoolValue(path, groupDescriptor, 0);
    }

    @Override
    public byte[] getCustomValue(String path, int type, MibDescriptor groupDescriptor, long flags) throws MibException {
        // Raw bytes under the caller's type code, with no trimming or decoding.
        return getTypedValueBytes(path, groupDescriptor, flags, type);
    }

    @Override
    public byte[] getCustomValue(String path, int type, MibDescriptor groupDescriptor) throws MibException {
        return getCustomValue(path, type, groupDescriptor, 0);
    }

    @Override
    public long getInt64Value(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_INT64);
        return NetInputStream.getLong(bytes);
    }

    @Override
    public long getInt64Value(String path, MibDescriptor groupDescriptor) throws MibException {
        return getInt64Value(path, groupDescriptor, 0);
    }

    @Override
    public long getDword64Value(String path, MibDescriptor groupDescriptor, long flags) throws MibException {
        byte[] bytes = getTypedValueBytes(path, groupDescriptor, flags, Type.MIB_DWORD64);
        // Decoded with getLong like getInt64Value, so a stored value above Long.MAX_VALUE comes
        // back negative.
        return NetInputStream.getLong(bytes);
    }

    @Override
    public long getDword64Value(String path, MibDescriptor groupDescriptor) throws MibException {
        return getDword64Value(path, groupDescriptor, 0);
    }

    /**
     * The new name is checked against the tree-name limit rather than the path limit, since it
     * names one entry. The false argument marks a value, where renameGroup passes true.
     */
    @Override
    public void renameValue(String path, String newName, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        MibUtils.checkMibPath(newName, options.getMaxTreeNameLen());
        try {
            RenameCommand command = new RenameCommand(path, newName, flags, false);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void renameValue(String path, String newName) throws MibException {
        renameValue(path, newName, 0);
    }

    @Override
    public void removeValue(String path, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        try {
            // A single PathCommand carries the operation ID. Removing values and creating or
            // removing groups differ only in the Commands constant.
            PathCommand command = new PathCommand(Commands.ID_REMOVE_VALUE, path, flags);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void removeValue(String path) throws MibException {
        removeValue(path, 0);
    }

    /**
     * When MIB_NOTIFY is in flags, the notify state is cached only after the agent accepted the
     * creation. A failed create never marks the path as notified.
     */
    @Override
    public void createGroup(String path, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        try {
            PathCommand command = new PathCommand(Commands.ID_CREATE_GROUP, path, flags);
            baseSendAndCheck(command);
            if ((flags & Flags.MIB_NOTIFY) > 0) {
                cacheNotifyState(path, true, (flags & Flags.MIB_LOCAL) > 0);
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void createGroup(String path) throws MibException {
        createGroup(path, 0);
    }

    @Override
    public void removeGroup(String path, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        try {
            PathCommand command = new PathCommand(Commands.ID_REMOVE_GROUP, path, flags);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void removeGroup(String path) throws MibException {
        removeGroup(path, 0);
    }

    @Override
    public void renameGroup(String path, String newName, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        MibUtils.checkMibPath(newName, options.getMaxTreeNameLen());
        try {
            RenameCommand command = new RenameCommand(path, newName, flags, true);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void renameGroup(String path, String newName) throws MibException {
        renameGroup(path, newName, 0);
    }

    /**
     * Connected, the change is sent to the agent and then cached. Offline, turning notify off is
     * allowed only under MIB_RESTORE_NOTIFY, and then only the cached state changes. For example,
     * setNotify(p, false) offline with that flag records false without error, while setNotify(p,
     * true) offline always gives MIB_NOT_CONNECTED.
     */
    @Override
    public void setNotify(String path, boolean set, long flags) throws MibException {
        checkPath(path);
        if (isLogined()) {
            try {
                SetNotifyCommand command = new SetNotifyCommand(path, flags, set);
                baseSendAndCheck(command);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
        } else {
            if (set || (options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) == 0) {
                throw new MibException(RetCode.MIB_NOT_CONNECTED);
            }
        }
        // A no-op unless MIB_RESTORE_NOTIFY is set, so without it offline calls that get past the
        // check above change nothing.
        cacheNotifyState(path, set, (flags & Flags.MIB_LOCAL) > 0);
    }

    /**
     * Volatile so that a Reasonable set on one thread is seen by sendNotify on another.
     */
    private volatile Reasonable reasonable = null;
    
    @Override
    public void setReasonable(Reasonable reasonable) {
        this.reasonable = reasonable;
    }

    /**
     * Null data gives MIB_INVALID_ARG. Otherwise the bytes go only to the Reasonable, if one is
     * set, as the changing reason. No command is sent to the agent from here.
     */
    @Override
    public void sendNotify(byte[] data) throws MibException {
        if (data == null) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        if (reasonable != null) {
            reasonable.setChangingReason(data);
        }

    }

    /**
     * The filter is saved in options only after the agent accepts it and only under
     * MIB_RESTORE_EVENT_FILTER. A rejected filter leaves the saved one unchanged.
     */
    @Override
    public void setEventFilter(int filter) throws MibException {
        try {
            SetEventFilterCommand command = new SetEventFilterCommand(filter);
            baseSendAndCheck(command);
            if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_EVENT_FILTER) > 0) {
                options.setEventFilter(filter);
            }
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public void setFlags(String path, long flags, boolean enabled) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        try {
            SetFlagsCommand command = new SetFlagsCommand(path, flags, enabled);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    /**
     * The response must be a GetFlagsResponse, or MIB_UNKNOWN is thrown. Its flags are narrowed
     * from long to int, keeping the low 32 bits.
     */
    @Override
    public int getFlags(String path, long flags) throws MibException {
        MibUtils.checkMibPath(path, options.getMaxPathLen());
        try {
            GetFlagsCommand command = new GetFlagsCommand(path, flags);
            AgentResponse response = baseSendAndCheck(command);

            if (!(response instanceof GetFlagsResponse)) {
                throw new MibException(RetCode.MIB_UNKNOWN);
            }

            return (int) ((GetFlagsResponse) response).getFlags();
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    @Override
    public int getFlags(String path) throws MibException {
        return getFlags(path, 0);
    }

    /**
     * The five options handled in the switch are applied to this client's Options or parent and
     * never reach the agent. Any other code is forwarded as a SetOptionCommand. A null value
     * throws NullPointerException in every case except OP_CLEANUP_ON_EXEC.
     */
    @Override
    public void setOption(int name, byte[] value) throws MibException {
        try {
            switch (name) {
                case OptionCodes.OP_SET_WRITE_MIB: {
                    // Needs exactly one byte equal to 0 or 1. For example, {1} enables writing,
                    // {0} disables it, and {2} or {0, 1} give MIB_INVALID_ARG.
                    if (value.length == 1 && (value[0] == 0 || value[0] == 1)) {
                        options.setWriteMib(value[0] == 1);
                        return;
                    } else {
                        throw new MibException(RetCode.MIB_INVALID_ARG);
                    }
                }
                case OptionCodes.OP_CLEANUP_ON_EXEC: {
                    // The value is ignored here, and the parent container's done is called.
                    parent.done();
                    return;
                }
                case OptionCodes.OP_SET_OUTPUT_FILE: {
                    // The file name is decoded with DEFAULT_CHARSET, while the host name below
                    // uses the platform default charset.
                    options.initLogger(new String(value, MibUtils.DEFAULT_CHARSET));
                    return;
                }
                case OptionCodes.OP_SET_AGENT_HOSTNAME: {
                    options.setAgentHost(new String(value));
                    return;
                }
                case OptionCodes.OP_SET_AGENT_PORT: {
                    // The port is read from the value bytes as an int with NetInputStream.getInt.
                    options.setAgentPort(NetInputStream.getInt(value));
                    return;
                }
            }
            SetOptionCommand command = new SetOptionCommand(name, value);
            baseSendAndCheck(command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    /**
     * Answered from local state without contacting the agent. An unhandled code returns null
     * rather than throwing.
     */
    @Override
    public byte[] getOption(int name) {
        switch (name) {
            case OptionCodes.OP_GET_AGENT_BYTEORDER:
                return NetOutputStream.getInt((int) options.getAgentArchitecture());
            case OptionCodes.OP_GET_BYTEORDER:
                // This client always reports byte order 1, whatever the agent's architecture.
                return NetOutputStream.getInt(1);
            case OptionCodes.OP_GET_DID_FOR_PARAM_MSG:
                // The trace ID depends on whether the agent's architecture equals the local one.
                // The _XOR variants are chosen when they differ.
                return NetOutputStream.getInt(options.equalArchitecture() ? Trace.DID_STD_PARAM : Trace.DID_STD_PARAM_XOR);
            case OptionCodes.OP_GET_DID_FOR_PARAM_MSG_WITH_LEN:
                return NetOutputStream.getInt(options.equalArchitecture() ? Trace.DID_STD_PARAM_WITH_LEN : Trace.DID_STD_PARAM_WITH_LEN_XOR);
            case OptionCodes.OP_GET_MIB_SDK_VERSION_STR:
                // Built from the version string and encoded with the platform default charset.
                return ("MIB SDK v" + Version.ver.getImplVersionStr() + " AB").getBytes();
            default:
                return null;
        }
    }

    /**
     * The body is empty, so group update brackets change nothing here. The overloads only add
     * flags 0.
     */
    @Override
    public void beginGroupUpdate(String path, long flags) {
    }

    @Override
    public void beginGroupUpdate(String path) {
        beginGroupUpdate(path, 0);
    }

    @Override
    public void endGroupUpdate(String path, long flags) {
    }

    @Override
    public void endGroupUpdate(String path) {
        endGroupUpdate(path, 0);
    }

    /**
     * Acts only when MIB_RESTORE_NOTIFY is on and the call's flags include MIB_NOTIFY. A path-only
     * access records the value path with the call's MIB_LOCAL bit. An access through a descriptor
     * records the group path stored in the cache entry, with that entry's MIB_LOCAL bit.
     */
    private void cacheValueNotifyState(MibDescriptor mibDescriptor, String path, long flags) {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0 && (flags & Flags.MIB_NOTIFY) > 0) {
            boolean local = (flags & Flags.MIB_LOCAL) > 0;
            if (mibDescriptor == null || mibDescriptor.getHandle() == 0) { //not from GetObject
                cacheNotifyState(path, true, local);
            } else {
                RestoreObject restoreObject;
                // The lookup follows what the descriptor holds. Under MIB_RESTORE_GET_OBJECT it
                // holds a cache handle. Otherwise it holds the agent handle that getObject kept,
                // hence findObject.
                if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_GET_OBJECT) > 0) {
                    restoreObject = objectCache.getObject(mibDescriptor.getHandle());
                } else {
                    restoreObject = objectCache.findObject(mibDescriptor.getHandle());
                }
                // A descriptor the cache does not know leaves nothing recorded, without error.
                if (restoreObject != null) {
                    cacheNotifyState(restoreObject.getPath(), true, (restoreObject.getFlags() & Flags.MIB_LOCAL) > 0);
                }
            }
        }
    }

    private void cacheNotifyState(String path, boolean state, boolean local) {
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_NOTIFY) > 0) {
            notifyStateCache.setNotifyState(path, state, local);
        }
    }
    
    /**
     * A null or empty path is refused locally with MIB_INVALID_ARG. Agent failures that carry
     * extra text surface from baseSendAndCheck as MIB_INIT_V3XML_ERROR with that text.
     */
    @Override
    public void initV3Xml(String path, long flags) throws MibException {
        if (path == null || "".equals(path)) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        } else {
            try {
                SetV3XmlPathCommand command = new SetV3XmlPathCommand(path, flags);
                baseSendAndCheck(command);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
        }
    }

    /**
     * The same listener instance is returned on each call, so whoever registers it updates this
     * client's sender.
     */
    @Override
    public ChangeNetCommandSenderListener getSenderListener() {
        return senderListener;
    }

    /**
     * Checks the path against both the path length limit and the tree-name limit through
     * mibValidPath. An invalid path gives MIB_INCORRECT_PATH.
     */
    private void checkPath(String path) throws MibException {
        if (!MibUtils.mibValidPath(path, options.getMaxPathLen(), options.getMaxTreeNameLen())) {
            throw new MibException(RetCode.MIB_INCORRECT_PATH);
        }
    }
}
