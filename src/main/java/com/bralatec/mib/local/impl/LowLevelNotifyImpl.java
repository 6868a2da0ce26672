/*
 * Binds, unbinds and checks low-level notifications on the agent by sending commands through the
 * current NetCommandSender, which the observer pushes in through onChange. Each successful bind is
 * recorded in a LowLevelNotifyCache that is handed to the instance manager's addRestored.
 * Arguments and the path are checked before anything is sent, and executeCommand turns every reply
 * other than MIB_OK into a MibException.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.LowLevelNotify;
import com.bralatec.mib.local.interfaces.NetCommandSenderObserver;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.requests.AgentCommand;
import com.bralatec.mib.net.requests.LowLevelBindNotifyCommand;
import com.bralatec.mib.net.requests.LowLevelExistsNotifyCommand;
import com.bralatec.mib.net.requests.LowLevelUnbindNotifyCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.utils.Options;

import java.io.IOException;

public class LowLevelNotifyImpl implements LowLevelNotify, ChangeNetCommandSenderListener {
    private final NetCommandSenderObserver ncso;
    private final LowLevelNotifyCache llnc;
    private final Options options;
    /**
     * Set only by onChange; null until the first sender arrives.
     */
    private volatile NetCommandSender ncs;
    /**
     * Next id handed out by nextLowLevelNotifyId, within 1..4294967039.
     */
    private volatile long currentId;

    public LowLevelNotifyImpl(LocalContainer parent, NetCommandSenderObserver ncso) {
        this.ncso = ncso;
        this.currentId = 1;
        this.ncs = null;
        this.options = Options.getOptions(parent);

        this.llnc = new LowLevelNotifyCache(this, options);
        ((InstanceManagerExt)parent.getInstanceManager()).addRestored(llnc);

        ncso.addChangeNetCommandSenderListener(this);
    }

    public void release() {
        ncso.removeChangeNetCommandSenderListener(this);
        llnc.clear();
    }

    public NetCommandSender checkConnected(boolean sendThrow) throws MibException {
        // Read once into a local, so the check and the returned value refer to the same sender
        // even if onChange replaces it meanwhile.
        NetCommandSender sender = ncs;
        if ((sender == null) || sender.isDie())  {
            // With sendThrow false, a missing or dead sender gives null: the caller is offline.
            if (sendThrow) throw new MibException(RetCode.MIB_NOT_CONNECTED);
            return null;
        }
        return sender;
    }

    private AgentResponse executeCommand(NetCommandSender sender, AgentCommand command) throws MibException {
        AgentResponse result = sender.sendRequest(command);
        // Returns only when the reply is a CommandResponse carrying MIB_OK; callers here ignore
        // the returned value and rely on the exception.
        if (result instanceof TimeOutResponse){
            throw new MibException(RetCode.MIB_TIMEOUT);
        } else if (!(result instanceof CommandResponse)) {
            throw new MibException(RetCode.MIB_UNKNOWN);
        } else if (((CommandResponse) result).getRetCode() != RetCode.MIB_OK) {
            throw new MibException((((CommandResponse) result).getRetCode()));
        }
        return result;
    }

    public long nextLowLevelNotifyId() {
        long result = currentId;
        currentId++;
        // Ids wrap within 1..4294967039: after 4294967039 is handed out the counter becomes
        // 4294967040, exceeds the limit and resets to 1, so 0 is never returned.
        if (currentId > 4294967039L)  currentId = 1;
        return result;
    }

    public void bindLowLevelNotify(String mibPath, int mask, long notifyId, long flags) throws MibException {
        // Same id range as nextLowLevelNotifyId; a zero mask is also rejected.
        if ((notifyId < 1) || (notifyId > 4294967039L) || (mask == 0)) throw new MibException(RetCode.MIB_INVALID_ARG);
        // Only bits 29 and 31 may be set: 0x80000000 passes, 0x1 fails.
        if ((flags & ~0xa0000000L) != 0L) throw  new MibException(RetCode.MIB_INVALID_ARG);

        checkPath(mibPath);
        NetCommandSender sender = checkConnected(true);
        try {
            AgentCommand command = new LowLevelBindNotifyCommand(mibPath, mask, notifyId, flags);
            executeCommand(sender, command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }

        // Cached only after the agent accepted the bind, so a failed bind is never restored.
        llnc.addLowLevelNotify(mibPath, mask, notifyId, flags);
    }

    public void unbindLowLevelNotify(String mibPath, long notifyId, long flags) throws MibException {
        if ((notifyId < 1) || (notifyId > 4294967039L))  throw new MibException(RetCode.MIB_INVALID_ARG);

        checkPath(mibPath);
        // Unbinding does not demand a connection: with no live sender nothing is sent, but the
        // cached record can still be removed below.
        NetCommandSender sender = checkConnected(false);

        if (sender != null) {
            try {
                AgentCommand command = new LowLevelUnbindNotifyCommand(mibPath, notifyId, flags);
                executeCommand(sender, command);
            } catch (IOException ex) {
                throw new MibException(RetCode.MIB_UNKNOWN, ex);
            }
        }

        // With restoring on, the record is removed whether or not the agent was reached, so it
        // will not be rebound; with restoring off, an offline unbind reports MIB_NOT_CONNECTED.
        if ((options.getRestoreFlags() & RestoreFlags.MIB_RESTORE_SMART_NOTIFY) > 0) {
            llnc.removeLowLevelNotify(mibPath, notifyId);
        } else if (sender == null) {
            throw new MibException(RetCode.MIB_NOT_CONNECTED);
        }
    }

    public void existsLowLevelNotify(String mibPath, long notifyId, long dwFlags) throws MibException {
        checkPath(mibPath);
        NetCommandSender sender = checkConnected(true);
        try {
            AgentCommand command = new LowLevelExistsNotifyCommand(mibPath, notifyId, dwFlags);
            // A normal return means the agent answered MIB_OK; any other code arrives as a
            // MibException carrying it.
            executeCommand(sender, command);
        } catch (IOException ex) {
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }
    }

    public void onChange(NetCommandSender ncs) {
        this.ncs = ncs;
    }

    private void checkPath(String mibPath) throws MibException {
        if (!MibUtils.mibValidPath(mibPath, options.getMaxPathLen(), options.getMaxTreeNameLen())) {
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
    }
}
