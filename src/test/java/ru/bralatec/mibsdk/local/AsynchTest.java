/*
 * Checks, with traces going through the sender's queue, that settings written in the agent before
 * the application starts are picked up, and that enabling statistics later makes queue figures
 * appear.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Runs in the asynch surefire execution (-Dmsm=asynch): traces go through the sender's queue. */
public class AsynchTest {

    /**
     * Polls up to 100 times, 100 ms apart, while the value is missing. The final read lets its
     * exception reach the test.
     */
    static long await(LocalClient lc, String path) throws Exception {
        for (int wait = 0; wait < 100; wait++) {
            try {
                return lc.getDword64Value(path, null);
            } catch (ru.bralatec.mibsdk.MibException ex) {
                Thread.sleep(100);
            }
        }
        return lc.getDword64Value(path, null);
    }

    @Test
    public void configurationIsLoadedAndAChangeTurnsTheStatisticsOn() throws Exception {
        AgentFixture.start();
        String cfg = "/AsynchApp/Status & Control/JavaMibSdk/Configuration/";
        MibContainer setter = new MibContainer2();
        setter.init("Setter", "1.0.0.0");
        // A second container sets a 1 s interval under the AsynchApp path before that application
        // is initialised.
        setter.getLocalClient().setLongValue(cfg + "StatisticsInterval", 1, null);

        MibContainer mc = new MibContainer2();
        mc.init("AsynchApp", "1.0.0.0");
        LocalClient lc = mc.getLocalClient();
        assertEquals(10, lc.getLongValue("/CMP_Agent_v1.6/JavaMibSdk/Configuration/MaxQueuesPerLogLevel", null));
        for (int i = 0; i < 5; i++) {
            mc.getTrace().writeMessageString(null, 4, "queued " + i);
        }
        assertNotNull(AgentFixture.awaitLine("type 4, decoder 1", "\"queued 4\""));
        String stat = "/AsynchApp/Status & Control/JavaMibSdk/Statistics/INFORMATION/";
        // 1.5 s is longer than one interval. Statistics are still off, so the value must not exist
        // and the read fails with 1001.
        Thread.sleep(1500);
        assertEquals(1001, AgentFixture.code(() -> lc.getDword64Value(stat + "Queues", null)));
        // The change is made through the other container, so mc learns of it only through the
        // agent.
        setter.getLocalClient().setBoolValue(cfg + "StatisticsEnabled", true, null);
        assertTrue(await(lc, stat + "Queues") > 0);
        mc.done();
        setter.done();
    }
}
