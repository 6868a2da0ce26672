/*
 * Receives notification packets from an agent over a socket channel without blocking, and sends
 * the matching replies on the same channel. Each call to awaitNotify makes one read attempt and
 * feeds what arrives into a NotifyCallbackResponse; it returns that response's stream once the
 * response is complete. sendReply writes a NotifyResponseRequest built from np in chunks. Both
 * methods share one 65534-byte buffer and leave it empty, with position equal to limit. On the
 * first I/O failure either method reports the agent's death and closes the selectors and the
 * channel.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.requests.NotifyResponseRequest;
import com.bralatec.mib.net.responses.NotifyCallbackResponse;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public class NonBlockingNotifyReceiver extends NotifyReceiver {
    private final SocketChannel channel;
    private final Selector reader;
    private final Selector writer;
    private final ByteBuffer bb;

    public NonBlockingNotifyReceiver(final LocalContainer parent, final SocketChannel channel) throws IOException {
        super(parent);
        this.channel = channel;
        reader = Selector.open();
        // Registering with a selector requires the channel to be non-blocking already, or register
        // throws IllegalBlockingModeException; separate selectors let reads wait for readability
        // and writes for writability.
        channel.register(reader, SelectionKey.OP_READ);
        writer = Selector.open();
        channel.register(writer, SelectionKey.OP_WRITE);
        bb = ByteBuffer.allocate(65534);
        bb.clear();
        // Position at limit marks the buffer as holding nothing still to send, which sendReply
        // checks before it refills the buffer.
        bb.position(bb.limit());
    }

    @Override
    void onClose() {
        try {
            reader.close();
        } catch (IOException ex){}
        try {
            writer.close();
        } catch (IOException ex){}
        try {
            channel.close();
        } catch (IOException ex){}
    }

    @Override
    public NetInputStream awaitNotify() {
        try {
            if (reader.isOpen() && channel.isOpen()) {
                // A partial response is kept across calls until it is complete.
                if (response == null) response = new NotifyCallbackResponse();

                if (bb.position() == bb.limit()) {
                    bb.clear();
                }

                final int read = channel.read(bb);
                // -1 means the peer closed the stream; it is turned into an IOException so that
                // the shared close path below runs.
                if (read == -1) {
                    throw new IOException();
                }

                if (read > 0) {
                    bb.flip();
                    response.addNewBuffer(bb, read);
                    bb.clear();

                } else if (read == 0 && reader.isOpen()){
                    // No data yet: wait up to 500 ms for readability, and leave the read to the
                    // next call.
                    reader.select(500);

                } else if (!reader.isOpen()){
                    throw new IOException("Closed channel");
                }
            }
        } catch (IOException ex) {
            // Only a failure seen while not yet interrupted reports the death and closes
            // everything; interrupt() marks it, so later failures are ignored.
            if (!isInterrupted()) {
                interrupt();
                parent.getInstanceManager().onAgentDie();
                onClose();
                MibHandler.debugText(Options.getOptions(parent), getClass(), "awaitNotify()", "closed connection");
                MibHandler.debugException(Options.getOptions(parent), getClass(), "awaitNotify()", ex);
            }
        } finally {
            bb.clear(); bb.position(bb.limit());
        }
        // The completed stream is returned once, and response is cleared so that the next call
        // starts a new packet.
        if (response != null && response.isComplete()) {
            final NetInputStream result = response.getStream();
            response = null;
            return result;
        }
        return null;
    }

    @Override
    public void sendReply() {
        try {
            final NotifyResponseRequest packageR = new NotifyResponseRequest(np);
            while (channel.isOpen()) {
                // Refills only after the previous chunk has been written out completely; a return
                // of 0 from updateByteBuffer means the whole package has been sent.
                if (bb.position() == bb.limit()) {
                    bb.clear();
                    if (packageR.updateByteBuffer(bb) == 0) {
                        break;
                    }
                    bb.flip();
                }
                if (channel.write(bb) == 0 && writer.isOpen()) {
                    // A zero-byte write means the socket cannot take more yet, so wait up to 500
                    // ms for writability before retrying.
                    writer.select(500);
                }
            }
        } catch (MibException ex) {
            MibHandler.debugText(Options.getOptions(parent), getClass(), "sendReply()", "MibException! " + ex.getMessage());
            MibHandler.debugException(Options.getOptions(parent), getClass(), "sendReply()", ex);
        } catch (IOException ex) {
            if (!isInterrupted()) {
                interrupt();
                parent.getInstanceManager().onAgentDie();
                onClose();
                MibHandler.debugText(Options.getOptions(parent), getClass(), "sendReply()", "closed connection");
                MibHandler.debugException(Options.getOptions(parent), getClass(), "sendReply()", ex);
            }
        } finally {
            bb.clear(); bb.position(bb.limit());
            // np is cleared whether or not the reply went out.
            this.np = null;
        }
    }
}
