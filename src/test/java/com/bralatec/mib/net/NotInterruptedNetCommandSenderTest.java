/*
 * Checks that NotInterruptedNetCommandSender forwards each call to the sender it wraps. A request
 * without a timeout reaches the default overload, and one with a timeout reaches the timed
 * overload with the same value. An exception from the wrapped sender makes that single call return
 * null and does not stop the calls that follow.
 */
package com.bralatec.mib.net;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.requests.ByeCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.queue.ByteBufferContainer;

public class NotInterruptedNetCommandSenderTest {

    @Test(timeout = 10000)
    public void theCallersTimeoutReachesTheWrappedSenderAndAFailureEndsOnlyItsCall() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        NetCommandSender wrapped = new NetCommandSender() {
            public AgentResponse sendRequest(AgentRequest request) {
                calls.add("default");
                return null;
            }

            public AgentResponse sendRequest(AgentRequest request, long timeOut) {
                calls.add(String.valueOf(timeOut));
                // Timeout 13 marks the one call that fails, so the test can tell it apart from the
                // others.
                if (timeOut == 13) {
                    throw new IllegalStateException();
                }
                return null;
            }

            public AgentResponse sendRequest(ByteBufferContainer bbc) {
                return null;
            }

            public AgentResponse sendRequest(ByteBufferContainer bbc, long timeOut) {
                return null;
            }

            public void close() {
            }

            public boolean isDie() {
                return false;
            }
        };
        NotInterruptedNetCommandSender sender = new NotInterruptedNetCommandSender(wrapped);
        sender.sendRequest(new ByeCommand());
        sender.sendRequest(new ByeCommand(), 700);
        // The IllegalStateException does not reach the caller; the test expects null instead.
        assertEquals(null, sender.sendRequest(new ByeCommand(), 13));
        sender.sendRequest(new ByeCommand(), 800);
        sender.close();
        // The recorded order shows that the call after the failure still went through and that 800
        // arrived unchanged.
        assertEquals(List.of("default", "700", "13", "800"), calls);
    }
}
