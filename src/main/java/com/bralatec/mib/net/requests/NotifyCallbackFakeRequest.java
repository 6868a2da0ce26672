/*
 * An AgentRequest that only supplies an expected reply: an AgentResponse built with code 0x34.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.net.responses.AgentResponse;

public class NotifyCallbackFakeRequest extends AgentRequest {


    @Override
    public AgentResponse getNormalResponse() {
        return new AgentResponse((byte) 0x34);
    }
}
