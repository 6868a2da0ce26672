/*
 * Carries out the send and receive steps of the base class's request loop over a socket channel
 * without blocking. Each call writes or reads whatever the channel accepts right now. When nothing
 * moved, it waits at most 500 ms on a selector and then returns, so the loop can check its
 * timeout. One 0xFFFE-byte buffer is shared by request encoding and reply reading, and position
 * equal to limit marks it as holding nothing pending. An I/O failure in any step marks the command
 * finished, reports the agent as dead through the parent and closes both selectors and the
 * channel.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * Класс может использоваться только когда родительский поток не прерывается
 */
class NetNonBlockingCommandSender extends NetCommandSenderImpl {
    private final SocketChannel channel;
    private final Selector writer;
    private final Selector reader;
    private final ByteBuffer bb;

    /**
     * The channel must already be in non-blocking mode, or register throws. Separate selectors let
     * each wait cover only readability or only writability.
     */
    NetNonBlockingCommandSender(final LocalContainer parent, final SocketChannel channel) throws IOException {
        super(parent, null);

        this.channel = channel;

        reader = Selector.open();
        channel.register(reader, SelectionKey.OP_READ);
        writer = Selector.open();
        channel.register(writer, SelectionKey.OP_WRITE);

        bb = ByteBuffer.allocate(0xFFFE);
        bb.clear();
        // Position equal to limit is the "nothing pending" state, so the first continueSend asks
        // the request for its first chunk.
        bb.position(bb.limit());
    }

    @Override
    void continueSend(AgentRequest request) {
        try {
            if (!channel.isOpen()) {
                setIsSend(true);
                return;
            }

            // The request is asked for its next chunk only after the previous chunk has been fully
            // written; after a partial write, the rest stays in the buffer for the next call.
            if (bb.position() == bb.limit()) {
                bb.clear();

                // A zero return means the request has nothing more to encode. Sending is then
                // finished, and the buffer goes back to its empty state before the reply is read.
                if (request.updateByteBuffer(bb) == 0) {
                    setIsSend(true);
                    bb.clear();
                    bb.position(bb.limit());
                    return;
                }

                bb.flip();
            }

            // Zero bytes written means the socket cannot take more now. Waiting on the write
            // selector avoids a busy spin, and the 500 ms cap keeps the caller's timeout check
            // running.
            if (channel.write(bb) == 0) {
                if (writer.isOpen()) {
                    writer.select(500);
                }
            }
        } catch (IOException ex) {
            setIsSend(true);
            setIsReceive(true);
            parent.getInstanceManager().onAgentDie();
            try {
                onClose();
            } catch (IOException ex1) {
                // не парим мозги с сообщением о неудачном закрытии
            }
            MibHandler.debugText(Options.getOptions(parent), getClass(), "continueSend()", "closed connection");
            MibHandler.debugException(Options.getOptions(parent), getClass(), "continueSend()", ex);
        }
    }

    @Override
    void continueSend(ByteBufferContainer bbc) {
        final ByteBuffer ibb = bbc.getBuffer();

        try {
            if (!channel.isOpen()) {
                setIsSend(true);
                return;
            }

            // The caller flips the buffer before its loop, so position reaching limit means every
            // byte has gone out. The loop then ends the command, because no reply is expected.
            if (ibb.position() == ibb.limit()) {
                setIsSend(true);
            }

            if (channel.write(ibb) == 0) {
                if (writer.isOpen()) {
                    writer.select(500);
                }
            }
        } catch (IOException ex) {
            setIsSend(true);
            setIsReceive(true);
            parent.getInstanceManager().onAgentDie();
            try {
                onClose();
            } catch (IOException ex1) {
                // не парим мозги с сообщением о неудачном закрытии
            }
            MibHandler.debugText(Options.getOptions(parent), getClass(), "continueSend()", "closed connection");
            MibHandler.debugException(Options.getOptions(parent), getClass(), "continueSend()", ex);
        }
    }

    @Override
    void continueReceive() {
        try {
            if (!channel.isOpen()) {
                setIsReceive(true);
                return;
            }

            if (bb.position() == bb.limit()) {
                bb.clear();
            }

            int read = channel.read(bb);

            // -1 means the peer closed its side, and that is handled like any other I/O failure.
            if (read == -1) {
                throw new IOException();
            } else if (read <= 0) {
                if (read == 0 && reader.isOpen()) {
                    reader.select(500);
                }

                return;
            }

            bb.flip();
            // Only the byte count of this read is passed on, and the response decides when its
            // message is complete. A reply split over several reads therefore keeps the command
            // looping.
            response.addNewBuffer(bb, read);
            bb.clear();

            if (!response.isComplete()) {
                return;
            }

            setIsReceive(true);
        } catch (IOException ex) {
            setIsReceive(true);
            parent.getInstanceManager().onAgentDie();
            try {
                onClose();
            } catch (IOException ex1) {
                // не парим мозги с сообщением о неудачном закрытии
            }
            MibHandler.debugText(Options.getOptions(parent), getClass(), "continueReceive()", "closed connection");
            MibHandler.debugException(Options.getOptions(parent), getClass(), "continueReceive()", ex);
        } finally {
            // Restores the empty marker on every path, so the next call clears the buffer and
            // reads into all of it.
            bb.clear();
            bb.position(bb.limit());
        }
    }

    @Override
    void onClose() throws IOException {
        try {
            writer.close();
        } finally {
            try {
                reader.close();
            } finally {
                channel.close();
            }
        }
    }

    @Override
    void commandComplete() {
        bb.clear();
        bb.position(bb.limit());
    }

    @Override
    public boolean isDie() {
        return false;
    }
}
