/*
 * Base for the two ways of connecting to the agent, chosen by useNio: NIO channels or blocking
 * sockets. getAgentConnector retries construction on RetryConnectException. setAgentInfo stores
 * what the agent reported in its hello reply and copies the architecture into the parent's
 * Options.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.responses.HelloResponse;
import com.bralatec.mib.utils.Options;

import java.io.IOException;

public abstract class AgentConnector {

    /**
     * The limit is checked before the counter grows, so construction is tried 13 times. Retries
     * happen at badTry 0 through 11, and the 13th RetryConnectException, seen at badTry 12, throws
     * its IOException cause.
     */
    private static final int MAX_BAD_TRY = 11;
    private final LocalContainer parent;
    private String agentVersion;
    private long agentArchitecture;
    private long osType;

    public static AgentConnector getAgentConnector(LocalContainer parent,
            boolean useNio) throws IOException {
        // Any other IOException from a constructor leaves the loop at once, and attempts follow
        // each other with no delay.
        int badTry = 0;
        while (true) {
            try {
                return useNio ? new AgentNonBlockingConnector(parent)
                        : new AgentBlockingConnector(parent);
            } catch (RetryConnectException ex) {
                if (badTry > MAX_BAD_TRY) {
                    throw ex.getIoCause();
                }
                ++badTry;
            }
        }
    }

    AgentConnector(LocalContainer parent) {
        this.parent = parent;
    }

    public abstract NetCommandSender getNCS();

    public abstract void close() throws IOException;

    /**
     * Until this runs, the getters return null and 0.
     */
    public void setAgentInfo(HelloResponse hr) {
        agentVersion = hr.getAgentVersion();
        agentArchitecture = hr.getAgentArchitecture();
        osType = hr.getOsType();
        Options.getOptions(parent).setAgentArchitecture(agentArchitecture);
    }

    /**
     * @return the agentArchitecture
     */
    public long getAgentArchitecture() {
        return agentArchitecture;
    }

    /**
     * @return the agentVersion
     */
    public String getAgentVersion() {
        return agentVersion;
    }

    /**
     * @return the osType
     */
    public long getOsType() {
        return osType;
    }
}
