/*
 * Builds the request that registers a class: name, version, flags, then the name prefix. The reply
 * is read as a HandleResponse.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class RegisterClassCommand extends AgentCommand {

    private final String className;
    private final String classVersion;
    private final String classNamePrefix;
    private final long flags;

    public RegisterClassCommand(String className, String classVersion, String classNamePrefix, long flags) throws IOException, MibException {
        super(Commands.ID_REGISTER_CLASS);
        this.className = className;
        this.classVersion = classVersion;
        this.classNamePrefix = classNamePrefix;
        this.flags = flags;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeString(this.className);
        // The version goes through writeVersion, as in HelloCommand, not writeString.
        nos.writeVersion(this.classVersion);
        nos.writeU32(this.flags);
        // The prefix is written after flags, even though the constructor takes it before flags.
        // Keep this write order when editing.
        nos.writeString(this.classNamePrefix);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new HandleResponse();
    }
}
