/*
 * Builds the request that creates an instance of a class. It writes the class handle, the instance
 * name, the home group and flags, and expects a HandleResponse back.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HandleResponse;

import java.io.IOException;

public class NewInstanceCommand extends AgentCommand {


    private final long classHandle;
    private final long flags;
    private final String name;
    private final String homeGroup;


    public NewInstanceCommand(long classHandle, String name, String homeGroup, long flags) throws IOException, MibException {
        super(Commands.ID_NEW_INSTANCE);
        this.classHandle = classHandle;
        this.name = name;
        this.homeGroup = homeGroup;
        this.flags = flags;
        postConstructInit();
    }


    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        nos.writeU32(classHandle);
        nos.writeString(name);
        // homeGroup is sent as given. Unlike HelloCommand, no default group is filled in for a
        // null or empty value.
        nos.writeString(homeGroup);
        nos.writeU32(flags);
    }



    @Override
    public AgentResponse getNormalResponse() {
        return new HandleResponse();
    }


}
