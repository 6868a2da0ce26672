/*
 * NIO counterpart of AgentBlockingConnector: it performs the same connect-then-accept-back
 * handshake on SocketChannels, then switches both channels to non-blocking mode. Options choose
 * the command sender: either a synchronous one, optionally wrapped in
 * NotInterruptedNetCommandSender, or an asynchronous one that is started here. The notification
 * channel goes to a NonBlockingNotifyReceiver, and close and a failed constructor share
 * closeResources.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

class AgentNonBlockingConnector extends AgentConnector {

    private final NetCommandSender ncs;
    private final NotifyReceiver nr;
    private final SocketChannel asc;
    private final SocketChannel csc;

    AgentNonBlockingConnector(LocalContainer parent) throws IOException, RetryConnectException {
        super(parent);
        try {
            asc = SocketChannel.open();
            Options opt = Options.getOptions(parent);
            csc = init(asc, opt.getAgentHost(), opt.getAgentPort());
            // With synchronous traces, the sender is used as is or wrapped when protection from
            // interruption is set. Otherwise the asynchronous sender is created and started, and a
            // later failure still closes it through closeResources.
            if (Options.isSynchTraces()) {
                NetCommandSender cs = new NetNonBlockingCommandSender(parent, asc);
                ncs = Options.isProtectFromInterruption() ? new NotInterruptedNetCommandSender(cs) : cs;
            } else {
                ncs = new NetAsynchNonBlockingCommandSender(parent, asc);
                ((NetAsynchNonBlockingCommandSender) ncs).start();
            }
            nr = new NonBlockingNotifyReceiver(parent, csc);
            nr.start();
        } catch (IOException ex) {
            closeResources();
            throw ex;
        }
    }

    /**
     * Both the connect and the accept use 5000 ms timeouts. Binding the server socket to asc's
     * local address requires asc to be connected first.
     */
    private static SocketChannel init(SocketChannel asc, String host,
            int port) throws IOException {
        ServerSocketChannel ssc = ServerSocketChannel.open();
        try {
            SocketAddress sa = new InetSocketAddress(host, port);
            asc.socket().setReuseAddress(true);
            if (Options.isTcpNoDelay()) {
                asc.socket().setTcpNoDelay(true);
            }
            ssc.socket().setSoTimeout(5000);
            asc.socket().connect(sa, 5000);
            ssc.socket().setReuseAddress(true);
            ssc.socket().bind(asc.socket().getLocalSocketAddress());
            SocketChannel csc;
            try {
                // The accept goes through the server channel's socket adaptor, so setSoTimeout
                // applies; getChannel then yields the accepted SocketChannel.
                csc = ssc.socket().accept().getChannel();
            } catch (IOException ex) {
                // As in the blocking connector, only a failed accept becomes retryable.
                throw new RetryConnectException(ex);
            }
            if (Options.isTcpNoDelay()) {
                csc.socket().setTcpNoDelay(true);
            }
            // Non-blocking mode is set only now, because connect with a timeout and accept through
            // the socket adaptors work only in blocking mode.
            asc.configureBlocking(false);
            csc.configureBlocking(false);
            return csc;
        } finally {
            try {
                ssc.close();
            } catch (IOException ex) {
            }
        }
    }

    @Override
    public void close() throws IOException {
        IOException ex = closeResources();
        if (ex != null) {
            throw ex;
        }
    }

    @Override
    public NetCommandSender getNCS() {
        return ncs;
    }

    /**
     * The receiver and sender are closed before the channels, and fields left null by a failed
     * constructor are skipped.
     */
    private IOException closeResources() {
        IOException res = null;
        if (nr != null) {
            nr.close();
        }
        if (ncs != null) {
            try {
                ncs.close();
            } catch (IOException ex) {
                res = ex;
            }
        }
        IOException ex;
        // A failure closing a channel replaces any earlier one, so asc's error takes precedence
        // over csc's, and csc's over the sender's.
        res = (ex = closeSocketChannel(csc)) != null ? ex : res;
        res = (ex = closeSocketChannel(asc)) != null ? ex : res;
        return res;
    }

    /**
     * Each step runs even when an earlier one fails, and the last failure is returned. The result
     * is null when sc is null or nothing failed. finishConnect on an already connected channel
     * returns true at once.
     */
    private static IOException closeSocketChannel(SocketChannel sc) {
        if (sc == null) {
            return null;
        }

        IOException res = null;
        if (sc.isConnected()) {
            try {
                sc.finishConnect();
            } catch (IOException ex) {
                res = ex;
            }
        }
        Socket socket = sc.socket();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ex) {
                res = ex;
            }
        }
        try {
            sc.close();
        } catch (IOException ex) {
            res = ex;
        }
        return res;
    }
}
