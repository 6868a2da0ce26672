/*
 * Builds the connect handshake. It carries the application's name, version, home group, class,
 * instance, process id and flags, and writes them between two fixed leading words, a flag word and
 * the current time. The shorter constructors chain into the full one: class name and version
 * default to the application's name and version, and the instance name to the application name.
 * getHomeGroup returns the group actually sent, after defaulting.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HelloResponse;
import com.bralatec.mib.utils.SystemUtils;

import java.io.IOException;

public class HelloCommand extends AgentCommand {

    private final String appName;
    private final String appVersion;
    private final String appHomeGroup;
    private final String className;
    private final String classVersion;
    private final String instanceName;
    private final long flags;
    private final long processId;
    private final boolean isLocalConnection;


    public HelloCommand(String appName, String appVersion, String appGroup, long processId, long flags, boolean isLocalConnection) throws IOException, MibException {
        this(appName, appVersion, appGroup, appName, appVersion, processId, flags, isLocalConnection);
    }


    public HelloCommand(String appName, String appVersion, String appGroup, String className, String classVersion, long processId, long flags, boolean isLocalConnection) throws IOException, MibException {
        this(appName, appVersion, appGroup, className, classVersion, appName, processId, flags, isLocalConnection);
    }

    public HelloCommand(String appName, String appVersion, String appGroup, String className, String classVersion, String instanceName, long processId, long flags, boolean isLocalConnection) throws IOException, MibException {
        super(Commands.ID_CONNECT2);
        this.appName = appName;
        this.appVersion = appVersion;
        this.flags = flags;
        this.processId = processId;
        this.className = className;
        this.classVersion = classVersion;
        this.instanceName = instanceName;
        // A null or empty group falls back to the application name wrapped in slashes, so appName
        // "pump" gives "/pump/".
        this.appHomeGroup = (appGroup == null || "".equals(appGroup)) ? '/' + appName + '/' : appGroup;
        this.isLocalConnection = isLocalConnection;
        postConstructInit();
    }

    public String getHomeGroup() {
        return appHomeGroup;
    }

    @Override
    public void createBody(NetOutputStream nos) throws IOException {
        // Both time parts are read when the body is written, not at construction, and go to
        // writeTime as the last field.
        long sec = System.currentTimeMillis() / 1000L;
        long usec = SystemUtils.currentMicros();

        nos.writeU32(8);// 0x8
        nos.writeU32(1);// always 1
        nos.writeU32(this.flags);
        nos.writeString(this.appName);
        nos.writeString(this.appHomeGroup);// group

        nos.writeVersion(this.appVersion);
        nos.writeU32(this.processId);// PID
        nos.writeString(this.className);
        nos.writeVersion(this.classVersion);
        nos.writeString(this.instanceName);

        // The flag word starts at 6, with the values 2 and 4 set. A local connection ORs in 1, so
        // 7 is sent for local connections and 6 otherwise.
        int inter_flag = 6;
        if (this.isLocalConnection) {
            inter_flag |= 1;
        }

        nos.writeU32(inter_flag);


        nos.writeTime(sec, usec);
    }

    @Override
    public AgentResponse getNormalResponse() {
        return new HelloResponse();
    }
}
