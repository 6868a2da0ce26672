/*
 * Checks two things: closing a NetBlockingCommandSender releases a thread blocked in sendRequest
 * when the peer never replies, and InputOutputStream.writeTo sends only the bytes not yet read.
 */
package com.bralatec.mib.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import com.bralatec.mib.local.interfaces.LocalImplFactory;
import com.bralatec.mib.net.requests.ByeCommand;

public class NetBlockingCommandSenderTest {

    /**
     * The timeout fails the test if close leaves the request thread blocked.
     */
    @Test(timeout = 20000)
    public void closeEndsARequestWaitingOnASilentAgent() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket silent = server.accept()) {
            NetBlockingCommandSender sender = new NetBlockingCommandSender(
                    LocalImplFactory.createLocalContainer(null), socket.getInputStream(), socket.getOutputStream());
            ByeCommand bye = new ByeCommand();
            Thread request = new Thread(() -> sender.sendRequest(bye));
            request.start();
            // Reading one byte from the accepted socket waits until the request has begun writing,
            // so close happens while the request is still outstanding.
            silent.getInputStream().read();
            sender.close();
            request.join();
        }
    }

    @Test
    public void writeToSendsOnlyWhatIsLeftUnread() throws Exception {
        InputOutputStream ios = new InputOutputStream();
        ios.write(new byte[] {1, 2, 3, 4, 5, 6});
        ios.getInnerInputStream().read(new byte[2]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Six bytes were written and two read, so writeTo reports and copies the remaining four.
        assertEquals(4, ios.writeTo(out));
        assertArrayEquals(new byte[] {3, 4, 5, 6}, out.toByteArray());
    }
}
