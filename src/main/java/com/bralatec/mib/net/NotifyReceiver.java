/*
 * Runs a daemon thread that waits for agent notifications through the subclass's awaitNotify,
 * reads a 16-bit command id and dispatches change, changing and echo messages to the parent's
 * connection point container or smart notification signaller. Each handler reads its fields in
 * wire order, writes one reply into the stream from getReplyStream and then calls sendReply; an
 * unknown id gets no reply. The lifecycle is constructor, start, then close, which keeps
 * interrupting and joining until run has cleared alive and then calls onClose. State shared
 * between the receiving thread and callers sits in atomic flags and the volatile parent.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.Event;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.local.impl.Reasonable;
import com.bralatec.mib.local.interfaces.ConnectionPointContainer;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.SmartNotification;
import com.bralatec.mib.local.interfaces.SmartNotificationSignaller;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.NotifyCallbackResponse;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class NotifyReceiver implements Runnable{
    /**
     * Set true in the constructor and cleared only in run's finally block; close polls it to know
     * the thread has ended.
     */
    protected final AtomicBoolean alive = new AtomicBoolean();
    /**
     * Sticky stop flag: once true it is never reset, so a stopped receiver cannot be restarted.
     */
    protected final AtomicBoolean interrupted = new AtomicBoolean();
    protected final Thread container = new Thread(this);
    protected volatile LocalContainer parent;
    protected NotifyCallbackResponse response;
    protected NetPackage np;

    public NotifyReceiver(LocalContainer parent) {
        container.setName("Java MIB SDK: Notify Receiver");
        // A daemon thread does not keep the JVM running if close is never called.
        container.setDaemon(true);
        alive.set(true);
        interrupted.set(false);
        this.parent=parent;
    }
    public void start() {
        container.start();
    }
    public void close() {
        // Each pass re-requests the stop and waits up to 500 ms; the loop ends only when run has
        // cleared alive, never on a join timeout.
        while (isAlive()) {
            if (!isInterrupted()) {
                interrupt();
            }
            try {
                // An interrupt of the closing thread does not end the wait; the loop goes round
                // again.
                container.join(500);
            } catch (InterruptedException ex) {
            }
        }
        onClose();
    }
    /**
     * Called once, after the receiving thread has finished.
     */
    abstract void onClose();
    public boolean isAlive() {
        return alive.get();
    }
    public boolean isInterrupted() {
        // Folds the thread's own interrupt status into the sticky flag, so an interrupt from
        // elsewhere also stops run.
        if (!interrupted.get()) {
            interrupted.set(interrupted.get() | container.isInterrupted());
        }
        return interrupted.get();
    }
    public void interrupt() {
        interrupted.set(true);
        // In NIO mode only the flag is set, so run sees the stop only after awaitNotify returns by
        // itself.
        if (!Options.isNio()) {
            container.interrupt();
        }
    }
    public void run() {
        
        try {
            // An IOException or RuntimeException ends only the current notification; the loop then
            // waits for the next one.
            while (!isInterrupted()) {
                try {
                    NetInputStream nis = awaitNotify();
                    // A null from awaitNotify means nothing arrived; the loop simply checks the
                    // stop flag and waits again.
                    if (nis != null) {
                        notifyIncoming(nis);
                    }
                } catch (IOException ex) {
                    
                } catch (RuntimeException ex) {
                }
            }
        } finally {
            // Runs however the loop ends, including on an Error, so close can finish.
            alive.set(false);
        }
    }
    /**
     * May return null when no notification is ready.
     */
    public abstract NetInputStream awaitNotify();
    public NetOutputStream getReplyStream() {
        // Each call starts a fresh package and replaces np, so a handler calls it once per reply
        // and before sendReply.
        this.np = new NetPackage();
        return np.getStream();
    }
    /**
     * Each handler calls this right after writing its reply into the stream from getReplyStream.
     */
    public abstract void sendReply();
    private void notifyIncoming(NetInputStream nis) throws IOException {
        // Ids other than the three below fall through without any reply.
        int id = nis.readU16();
        switch (id) {
            case Commands.ID_ON_CHANGE:
                onChange(nis);
            break;
            case Commands.ID_ON_CHANGING:
                onChanging(nis);
            break;
            case Commands.ID_ECHO:
                echo();
            break;
        }
    }
    private void onChange(NetInputStream nis) throws IOException {

        // Wire order: event U32, type U8, notify id U32, path string, data size U32, then the data
        // bytes.
        long event=nis.readU32();
        short type=nis.readU8();
        long notifyId=nis.readU32();
        String path=nis.readString();
        long dataSize=nis.readU32();
        long realDataSize=dataSize;
        // Reply 2 means the payload was not read in full; it becomes 0 once it was, even if the
        // listener threw.
        int result=2;
        byte[] buf=allocateData(realDataSize);
        // For a size above MAX_FRAME_SIZE no buffer is made, readed is -1 and the reply stays 2; a
        // short read gives the same reply.
        int readed=buf!=null ? nis.read(buf) : -1;
        if(readed==realDataSize){
            // Notify id 0 goes to the connection point container; any other id goes to the smart
            // notification signaller with that id.
            if (notifyId == 0) {
                // With notifyId 0, a value set on a group is acknowledged without being passed
                // on.
                if(type!=Type.MIB_TYPE_GROUP || event!=Event.EV_SET_VALUE){
                    try{
                        ConnectionPointContainer cpc = parent.getConnectionPointContainer();
                        cpc.onChange((int)event, path, type,buf);
                    } catch (Throwable e) {
                        Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: " + "Throwable in notification thread!", e);
                    }
                }
            } else {
                try {
                    SmartNotification sm = parent.getSmartNotification();
                    ((SmartNotificationSignaller) sm).onChange(notifyId, (int)event, path, type,buf);
                } catch (Throwable e) {
                    Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: " + "Throwable in notification thread!", e);
                }
            }
            result=0;
        }
        getReplyStream().writeInt(result);
        sendReply();
    }
    private void onChanging(NetInputStream nis) throws IOException {
        long event=nis.readU32();
        short type=nis.readU8();
        long notifyId=nis.readU32();
        String path=nis.readString();
        // Same layout as a change notification plus a flag, before the size, saying whether the
        // reply must carry reason data.
        boolean presentData=nis.readBoolean();
        long dataSize=nis.readU32();
        long realDataSize=dataSize;
        int result=2;
        byte[] buf=allocateData(realDataSize);
        int readed=buf!=null ? nis.read(buf) : -1;
        // A payload not read in full gets reply 1 with no reason data, whatever presentData says.
        if(readed==realDataSize){
            if (notifyId==0) {
                String homeGroup;
                try {
                    // If the home group cannot be read it is empty, which validAliveRequest
                    // rejects, so the path is handled as an ordinary changing notification.
                    homeGroup = parent.getInstanceManager2().getInitInfo().getHomeGroup();
                } catch (MibException ex) {
                    homeGroup = "";
                }
                ConnectionPointContainer cpc = parent.getConnectionPointContainer();
                // A path is an alive request only for a dword and a non-empty home group, e.g.
                // group "A/" gives "A/Status & Control/AliveRequest".
                if(validAliveRequest(homeGroup,path,type)){
                    try{
                        // Reply 1 when the container reports alive, 0 when not; a throw leaves 2.
                        result = cpc.onAliveRequest() ? 1 : 0;
                    } catch (Throwable e) {
                        Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: " + "Throwable in notification thread!", e);
                    }
                    // An alive request gives no reason, and never sends the request data back.
                    buf = null;
                } else {
                    try{
                        // Here result is still 2, so a true answer gives 1 and false gives 0; a
                        // throw leaves 2.
                        result = cpc.onChanging((int)event, path, type,buf) ? (result>0?1:0) : 0;
                        // The reason is fetched only when the sender asked for data; the container
                        // is cast to Reasonable for it.
                        buf = presentData ? ((Reasonable) cpc).getChangingReason() : null;
                    } catch (Throwable e) {
                        buf = null;
                        Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: " + "Throwable in notification thread!", e);
                    }
                }
            } else {
                try{
                    SmartNotification sm = parent.getSmartNotification();
                    // Same 1, 0 or 2 scheme as above; buf is cleared afterwards so no reason data
                    // goes back.
                    result = ((SmartNotificationSignaller) sm).onChanging(notifyId,(int)event,path,type,buf) ? 1 : 0;
                } catch (Throwable e) {
                    Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: " + "Throwable in notification thread!", e);
                }
                buf = null;
            }
            NetOutputStream nos = getReplyStream();
            nos.writeInt(result);
            // When data was requested the reply always has a length and bytes, e.g. no reason
            // gives length 0 and no bytes.
            if (presentData) {
                if (buf == null) {
                    buf = new byte[0];
                }
                nos.writeU32(buf.length);
                nos.write(buf);
            }
            ((Reasonable) parent.getConnectionPointContainer()).setChangingReason(null);
        } else {
            getReplyStream().writeInt(1);
        }
        sendReply();
    }


    private void echo() throws IOException {
        MibHandler.debugText(Options.getOptions(parent), getClass(), "echo()", "incoming notification echo");
        // Replies with the fixed U16 value 0x1234 and reads no further fields.
        getReplyStream().writeU16(0x1234);
        sendReply();
    }
    private static byte[] allocateData(long size) {
        // Rejects negative sizes and sizes above 63488, e.g. 70000 gives null.
        if (size < 0 || size > AgentRequest.MAX_FRAME_SIZE) {
            return null;
        }
        return new byte[(int) size];
    }
    private boolean validAliveRequest(String clientName, String path, int type) {
        // Only a dword can be an alive request.
        return type == Type.MIB_DWORD && 
                clientName.length() > 0 && 
                path.equals(clientName + "Status & Control/AliveRequest");
    }
}
