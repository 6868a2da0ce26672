/*
 * Wraps an already built NetPackage as a request: the constructor adds the package and then calls
 * prepareRequest. getNormalResponse returns null, so no reply object is supplied.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetPackage;
import com.bralatec.mib.net.responses.AgentResponse;

import java.io.IOException;

public class NotifyResponseRequest extends AgentRequest {

    public NotifyResponseRequest(NetPackage np) throws IOException, MibException {
        addPackage(np);
        // prepareRequest runs only after the package has been added.
        prepareRequest();
    }


    @Override
    public AgentResponse getNormalResponse() {
        return null;
    }
}
