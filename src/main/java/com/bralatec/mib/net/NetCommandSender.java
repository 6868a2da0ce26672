/*
 * Sends agent requests and trace buffers, with the default or an explicit timeout, closes the
 * sender, and reports whether it has died.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.queue.ByteBufferContainer;

import java.io.IOException;

public interface NetCommandSender {

    AgentResponse sendRequest(AgentRequest request);

    AgentResponse sendRequest(AgentRequest request, long timeOut);

    AgentResponse sendRequest(ByteBufferContainer bbc);

    AgentResponse sendRequest(ByteBufferContainer bbc, long timeOut);

    void close() throws IOException;

    boolean isDie();
}
