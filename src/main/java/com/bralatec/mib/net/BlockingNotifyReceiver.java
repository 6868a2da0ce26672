/*
 * Notification side of the blocking connection. awaitNotify reads one callback packet from the
 * input stream and returns its stream; sendReply writes the answer for np to the output stream.
 * Both treat an IOException raised while not interrupted as loss of the agent: they interrupt,
 * report onAgentDie to the instance manager, close the streams and log. response and np are state
 * shared with NotifyReceiver.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.requests.NotifyResponseRequest;
import com.bralatec.mib.net.responses.NotifyCallbackResponse;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BlockingNotifyReceiver extends NotifyReceiver {

    private final InputStream is;
    private final OutputStream os;

    public BlockingNotifyReceiver(LocalContainer parent,
            InputStream notifyInputStream,
            OutputStream notifyOutputStream) {
        super(parent);
        is = notifyInputStream;
        // With buffering enabled, replies collect in a 65534-byte buffer, which is why sendReply
        // flushes after each write.
        if (Options.isIoBufferEnabled()) {
            notifyOutputStream =
                    new BufferedOutputStream(notifyOutputStream,
                    65534);
        }
        os = notifyOutputStream;
    }

    /**
     * Close errors are ignored. This is called both from interrupt and from the error paths, so it
     * can run more than once on the same streams.
     */
    @Override
    void onClose() {
        try {
            os.close();
        } catch (IOException ex) {
        }
        try {
            is.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Closing the streams makes a read blocked in awaitNotify fail, since a thread interrupt alone
     * does not unblock a socket read; the flag is set before that.
     */
    @Override
    public void interrupt() {
        interrupted.set(true);
        onClose();
        super.interrupt();
    }

    @Override
    public NetInputStream awaitNotify() { //Загрузка следующего пакета
        try {
            // The packet is read from is; an IOException here or in createIOPackets leads to the
            // handling below.
            response = new NotifyCallbackResponse(is);
            response.createIOPackets();
        } catch (IOException ex) {
            if (!isInterrupted()) {
                interrupt();
                //Агент сдох :( Вызываем коллбеки
                parent.getInstanceManager().onAgentDie();
                onClose();
                MibHandler.debugText(Options.getOptions(parent),
                        getClass(),
                        "awaitNotify()", "closed connection");
                MibHandler.debugException(Options.getOptions(parent),
                        getClass(),
                        "awaitNotify()", ex);
            }
        }
        // null means nothing usable was read, either because the read failed or the packet is
        // incomplete. response is cleared after a complete packet so the next call starts fresh.
        if ((response != null) && (response.isComplete())) {
            NetInputStream result = response.getStream();
            response = null;
            return result;
        } else {
            return null;
        }
    }

    @Override
    public void sendReply() {
        try {
            // The reply for the notification in np is written and flushed at once.
            NotifyResponseRequest responseRequest = new NotifyResponseRequest(np);
            responseRequest.writeRequest(os);
            os.flush();
        } catch (MibException ex) {
            MibHandler.debugText(Options.getOptions(parent),
                    getClass(),
                    "sendReply()", "MibException! " + ex.getMessage());
            MibHandler.debugException(Options.getOptions(parent),
                    getClass(),
                    "sendReply()", ex);
        } catch (IOException ex) {
            if (!isInterrupted()) {
                interrupt();
            //Агент сдох :( Вызываем коллбеки
                parent.getInstanceManager().onAgentDie();
                onClose();
                MibHandler.debugText(Options.getOptions(parent),
                        getClass(),
                        "sendReply()", "closed connection");
                MibHandler.debugException(Options.getOptions(parent),
                        getClass(),
                        "sendReply()", ex);
            }
        } finally {
            // np is cleared whether or not the reply was sent.
            np = null;
        }
    }
}
