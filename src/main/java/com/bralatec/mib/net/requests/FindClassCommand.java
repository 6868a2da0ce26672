/*
 * Class lookup command that sends a name string, a version written by writeVersion and a prefix
 * string, and expects a HandleResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class FindClassCommand extends AgentCommand{
    private final String name;
    private final String version;
    private final String prefix;
    public FindClassCommand(String name,String version,String prefix) throws IOException, MibException {
        super(Commands.ID_FIND_CLASS);
        // All three fields must be set before postConstructInit, because createBody writes them.
        this.name=name;
        this.version=version;
        this.prefix=prefix;
        postConstructInit();
    }
    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(name);
        nos.writeVersion(version);
        nos.writeString(prefix);
    }
    @Override
    public AgentResponse getNormalResponse(){
        return new HandleResponse();
    }
}
