/*
 * Sends requests and raw trace buffers over blocking streams by implementing the send and receive
 * hooks of NetCommandSenderImpl. Any I/O failure marks both sending and receiving done and closes
 * the connection once; after that every hook fails at once, and isDie still reports false.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

class NetBlockingCommandSender extends NetCommandSenderImpl {

    private final InputStream is;
    private final OutputStream os;
    /**
     * Volatile so that the flag is seen across threads; it guards the close steps so they run only
     * once.
     */
    private volatile boolean closed;

    NetBlockingCommandSender(final LocalContainer parent, final InputStream is, final OutputStream os) {
        super(parent, is);
        this.is = is;
        // When enabled, outgoing bytes are buffered up to 65534 and pushed out by the flush after
        // each request.
        this.os = Options.isIoBufferEnabled() ? new BufferedOutputStream(os, 65534) : os;
        this.closed = false;
    }

    @Override
    void continueSend(AgentRequest request) {
        try {
            if (closed) {
                throw new IOException();
            }
            request.writeRequest(os);
            os.flush();
            setIsSend(true);
        } catch (IOException ex) {
            // Marks both send and receive done so that the exchange ends rather than waiting on a
            // dead stream.
            setIsSend(true);
            setIsReceive(true);
            closeConnection(ex);
        }
    }

    @Override
    void continueSend(ByteBufferContainer bbc) {
        try {
            if (closed) {
                throw new IOException();
            }
            final ByteBuffer ibb = bbc.getBuffer();
            // Copies all remaining bytes out in one array; the loop checks the closed flag again
            // before each write.
            while (ibb.limit() > ibb.position()) {
                if (closed) {
                    throw new IOException();
                }
                final byte[] bytes = new byte[ibb.limit() - ibb.position()];
                ibb.get(bytes);
                os.write(bytes);
            }
            if (closed) {
                throw new IOException();
            }
            os.flush();
            setIsSend(true);
        } catch (IOException ex) {
            setIsSend(true);
            setIsReceive(true);
            closeConnection(ex);
        }
    }

    @Override
    void continueReceive() {
        try {
            if (closed) {
                throw new IOException();
            }
            response.createBlockedPackets();
        } catch (IOException ex) {
            setIsReceive(true);
            closeConnection(ex);
        }
        // Receive is marked done only once the response reports it is complete.
        if (response.isComplete()) {
            setIsReceive(true);
        }
    }

    @Override
    void commandComplete() {
    }

    private void closeConnection(final IOException ex) {
        // Only the first call notifies the agent's death, closes the streams while ignoring
        // errors, and logs.
        if (closed) {
            return;
        }
        closed = true;
        parent.getInstanceManager().onAgentDie();
        try {
            onClose();
        } catch (IOException ex1) {
        }
        MibHandler.debugText(Options.getOptions(parent), getClass(), "continueReceive()", "closed connection");
        MibHandler.debugException(Options.getOptions(parent), getClass(), "continueReceive()", ex);
    }

    @Override
    void onClose() throws IOException {
        try {
            is.close();
        } finally {
            os.close();
        }
    }

    @Override
    public boolean isDie() {
        // Always false, even after the streams are closed.
        return false;
    }
}
