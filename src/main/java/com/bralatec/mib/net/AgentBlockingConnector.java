/*
 * Opens the two blocking sockets used with the agent: a command socket that connects out, and a
 * notification socket accepted back on that socket's own local address. The command socket's
 * streams feed a NetBlockingCommandSender. The accepted socket's streams feed a
 * BlockingNotifyReceiver, which is started at once. close and a failed constructor share
 * closeResources, which releases the receiver, then the sender, then both sockets.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

class AgentBlockingConnector extends AgentConnector {

    private final NetCommandSender ncs;
    private final NotifyReceiver nr;
    private final Socket cs;
    private final Socket as;

    /**
     * An IOException at any step closes whatever was already created before it is rethrown, so a
     * failed attempt releases its sockets before getAgentConnector tries again.
     */
    AgentBlockingConnector(LocalContainer parent) throws IOException, RetryConnectException {
        super(parent);
        try {
            as = new Socket();
            Options opt = Options.getOptions(parent);
            cs = init(as, opt.getAgentHost(), opt.getAgentPort());
            ncs = new NetBlockingCommandSender(parent, getAgentInputStream(), getAgentOutputStream());
            nr = new BlockingNotifyReceiver(parent, getServerInputStream(), getServerOutputStream());
            nr.start();
        } catch (IOException ex) {
            closeResources();
            throw ex;
        }
    }

    /**
     * The handshake connects as to host:port with a 5000 ms timeout, then listens on as's local
     * address and waits up to 5000 ms for a connection back. That accepted socket is returned.
     */
    private static Socket init(Socket as, String host, int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        Socket cs = null;
        try {
            SocketAddress sa = new InetSocketAddress(host, port);
            as.setReuseAddress(true);
            if (Options.isTcpNoDelay()) {
                as.setTcpNoDelay(true);
            }
            ss.setSoTimeout(5000);
            as.connect(sa, 5000);
            ss.setReuseAddress(true);
            // The bind must come after connect, because only then does as have a local port; reuse
            // address lets the listener share that port with the connected socket.
            ss.bind(as.getLocalSocketAddress());
            try {
                cs = ss.accept();
            } catch (IOException e) {
                // Only a failed accept is wrapped in RetryConnectException, which
                // getAgentConnector retries; a failed connect or bind propagates unwrapped and is
                // not retried there.
                throw new RetryConnectException(e);
            }
            if (Options.isTcpNoDelay()) {
                cs.setTcpNoDelay(true);
            }
        } finally {
            try {
                // The listener serves only the single accept and is closed on every path; an error
                // while closing it is ignored.
                ss.close();
            } catch (IOException ex) {
            }
        }
        return cs;
    }

    @Override
    public void close() throws IOException {
        IOException ex = closeResources();
        if (ex != null) {
            throw ex;
        }
    }

    /**
     * Fields still null after a constructor that failed part-way are skipped. Each close runs even
     * if an earlier one failed, and the last IOException wins, so if both cs and as fail, as's
     * exception is returned.
     */
    private IOException closeResources() {
        IOException ex = null;
        if (nr != null) {
            nr.close();
        }
        if (ncs != null) {
            try {
                ncs.close();
            } catch (IOException e) {
                ex = e;
            }
        }
        if (cs != null) {
            try {
                cs.close();
            } catch (IOException e) {
                ex = e;
            }
        }
        if (as != null) {
            try {
                as.close();
            } catch (IOException e) {
                ex = e;
            }
        }
        return ex;
    }

    @Override
    public NetCommandSender getNCS() {
        return ncs;
    }

    /**
     * as carries the command traffic and cs carries notifications.
     */
    private InputStream getAgentInputStream() throws IOException {
        return as.getInputStream();
    }

    private OutputStream getAgentOutputStream() throws IOException {
        return as.getOutputStream();
    }

    private InputStream getServerInputStream() throws IOException {
        return cs.getInputStream();
    }

    private OutputStream getServerOutputStream() throws IOException {
        return cs.getOutputStream();
    }
}
