/*
 * Lays out an agent command as three packages: a one-byte flags package, a 16-bit command id
 * package and a body package that the subclass writes in createBody. Subclasses must assign their
 * fields first and then call postConstructInit, since the body is written there, after this
 * constructor has run.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.NetPackage;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;

import java.io.IOException;

public abstract class AgentCommand extends AgentRequest{
    public static final byte CHECK_LOGINED_FLAG=0;
    /**
     * Single-argument constructors use 2, skipping the login check; 0 asks for the check.
     */
    public static final byte NO_CHECK_LOGINED_FLAG=2;
    public AgentCommand(short commandId) throws IOException, MibException{
        this(commandId,NO_CHECK_LOGINED_FLAG);
    }
    public AgentCommand(short commandId,byte flags) throws IOException, MibException{
        NetPackage np=new NetPackage();
        NetOutputStream nos=np.getStream();
        nos.writeU8(flags);
        nos.flush();
        addPackage(np);
        np=new NetPackage();
        nos=np.getStream();
        nos.writeU16(commandId);
        nos.flush();
        addPackage(np);
    }
    
    /**
     * Adds the body as the last package and then builds the header and checks the limits through
     * prepareRequest.
     */
    protected void postConstructInit() throws IOException, MibException {
        NetPackage np=new NetPackage();
        createBody(np.getStream());
        addPackage(np);
        prepareRequest();
    } 
    
    public abstract void createBody(NetOutputStream nos) throws IOException ;
    @Override
    public AgentResponse getNormalResponse(){
        return new CommandResponse(AgentResponse.AGENT_OK_COMMAND);
    }
    
}
