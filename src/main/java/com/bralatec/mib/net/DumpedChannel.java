/*
 * Wraps a SocketChannel and forwards connection, I/O and close calls to it unchanged. Once
 * dumpNext(true) is called, every read and write first logs a SEVERE record carrying a new
 * IOException, so the log shows the stack of the code that touched the channel. The flag stays set
 * until dumpNext(false) is called.
 */
package com.bralatec.mib.net;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DumpedChannel {
    /**
     * Volatile so that a flag set by one thread is seen by the thread doing the I/O.
     */
    private volatile boolean dump;
    private final SocketChannel parent;

    public DumpedChannel(SocketChannel parent) {
        this.parent = parent;
        dump = false;

    }

    public Socket socket() {
        return parent.socket();
    }

    public boolean isConnected() {
        return parent.isConnected();
    }

    public boolean isConnectionPending() {
        return parent.isConnectionPending();
    }

    public boolean connect(SocketAddress remote) throws IOException {
        return parent.connect(remote);
    }

    public boolean finishConnect() throws IOException {
        return parent.finishConnect();
    }

    public int read(ByteBuffer dst) throws IOException {
        if (dump) {
            // The exception is only logged, never thrown; it captures the caller's stack trace and
            // the read still proceeds.
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Post done read!", new IOException());
        }
        return parent.read(dst);
    }

    public long read(ByteBuffer[] dsts, int offset, int length) throws IOException {
        if (dump) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Post done read!", new IOException());
        }
        return parent.read(dsts, offset, length);
    }

    public int write(ByteBuffer src) throws IOException {
        if (dump) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Post done write!", new IOException());
        }
        return parent.write(src);
    }

    public long write(ByteBuffer[] srcs, int offset, int length) throws IOException {
        if (dump) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Post done write!", new IOException());
        }
        return parent.write(srcs, offset, length);
    }

    public void close() throws IOException {
        parent.close();
    }

    public boolean isOpen() {
        return parent.isOpen();
    }

    /**
     * Applies to every following read and write, not only the next one; nothing in this class
     * clears it.
     */
    public void dumpNext(boolean dump) {
        this.dump = dump;
    }
}
