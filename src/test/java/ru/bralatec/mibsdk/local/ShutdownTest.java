package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;

import org.junit.Test;

/**
 * A program that ends without done(): the shutdown hook says goodbye and sends what is queued;
 * without the hook, so many traces cannot drain before the JVM exits.
 */
public class ShutdownTest {

    /**
     * Runs in a child JVM and returns without done(), so only the shutdown hook can send the
     * queued traces.
     */
    public static void main(String[] args) throws Exception {
        MibContainer mc = new MibContainer2();
        mc.init("Leaver", "1.0.0.0");
        for (int i = 0; i < 20000; i++) {
            mc.getTrace().writeMessageString(null, 4, "leaving " + i);
        }
    }

    @Test
    public void queuedTracesReachTheAgentAtExit() throws Exception {
        AgentFixture.start();
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "-Dmsm=asynch",
                "-Dmibport=" + System.getProperty("mibport"), ShutdownTest.class.getName()).inheritIO().start();
        assertEquals(0, p.waitFor());
        // i = 19999 is the last of the 20000 traces, so every queued one got through.
        assertNotNull(AgentFixture.awaitLine("\"leaving 19999\""));
    }
}
