/*
 * Checks three things: Configuration.init reads an application's SDK settings from the agent and
 * tells listeners of each value that changed; with this agent version no keep-alive value is
 * written; and onChange applies a new setting.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.bralatec.mib.conf.ConfigChangedListener;
import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.LocalImplFactory;

/** The SDK's settings as Configuration loads them from the agent and follows their changes. */
public class ConfigurationTest {

    @Test
    public void loadedSettingsReachTheListenersAndTheKeepAliveFollowsTheVersion() throws Exception {
        AgentFixture.start();
        LocalContainer lc = LocalImplFactory.createLocalContainer(null);
        lc.init("Tuned", "1.0.0.0");
        String cfgPath = "/Tuned/Status & Control/JavaMibSdk/Configuration/";
        // Written before the Configuration exists, so init finds 2 where the default is 10.
        lc.getLocalClient().setLongValue(cfgPath + "MaxQueuesPerLogLevel", 2, null);
        lc.getLocalClient().setStringValue("/Agent/About/Version", "2.7.0.205", null);
        List<String> told = new CopyOnWriteArrayList<>();
        Configuration cfg = new Configuration(lc);
        cfg.addConfigChangedListener(new ConfigChangedListener() {
            public void onMaxQueuesChanged(int oldValue, int newValue) {
                told.add("queues " + oldValue + " " + newValue);
            }

            public void onMaxQueueSizeChanged(int oldValue, int newValue) {
            }

            public void onCutQueueSizeChanged(int oldValue, int newValue) {
            }

            public void onStatIntervalChanged(int oldValue, int newValue) {
            }

            public void onStatEnabledChanged(boolean oldValue, boolean newValue) {
            }
        });
        cfg.init();
        // Only the queue count differs from its default, so there is exactly one call, from 10 to
        // 2.
        assertEquals(List.of("queues 10 2"), told);
        // 1001 means the keep-alive timeout path was not created for agent version 2.7.0.205.
        assertEquals(1001, AgentFixture.code(() -> lc.getLocalClient()
                .getDwordValue("/CMP_Agent_v1.7/Core/Configuration/MIBSDKKeepAliveTimeout", null)));

        lc.getLocalClient().setLongValue(cfgPath + "MaxQueueSize", 4, null);
        // Delivers the change by hand with the new value as text. After MaxQueueSize becomes 4,
        // the test expects a cut size of 3 MiB.
        cfg.onChange(1, cfgPath + "MaxQueueSize", (short) 9, "4", 0);
        assertEquals(3 * 1024 * 1024, cfg.getCutQueueSize());
        // cfg is closed before the container it reads from is done.
        cfg.close();
        lc.done();
    }
}
