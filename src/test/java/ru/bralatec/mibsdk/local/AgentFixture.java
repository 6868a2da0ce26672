package ru.bralatec.mibsdk.local;

import agent.MibAgent;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in agent in this JVM on a free port, before the SDK reads its settings, and
 * keeps the lines it prints.
 */
final class AgentFixture {
    static MibAgent agent;
    private static final List<String> lines = new ArrayList<>();

    /**
     * The agent is started only once per JVM, by whichever test asks first.
     */
    static synchronized MibAgent start() throws IOException {
        if (agent == null) {
            // Only println(String) is captured. Autoflush keeps the agent's output visible as it
            // happens.
            System.setOut(new PrintStream(System.out, true) {
                @Override
                public void println(String line) {
                    // The list is locked because agent threads print while awaitLine reads it.
                    synchronized (lines) {
                        lines.add(line);
                    }
                    super.println(line);
                }
            });
            // Port 0 lets the system pick a free port.
            agent = new MibAgent(0).start();
            // This must be set before any container reads its settings, so the SDK connects to
            // this agent.
            System.setProperty("mibport", String.valueOf(agent.getPort()));
        }
        return agent;
    }

    interface Call {
        void run() throws Exception;
    }

    /** The error code that a call ends with, or 0. */
    static int code(Call call) throws Exception {
        try {
            call.run();
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            return ex.getErrorCode();
        }
        return 0;
    }

    /** The first printed line that holds every part, waiting up to five seconds for it. */
    static String awaitLine(String... parts) throws InterruptedException {
        // The wait is 100 tries 50 ms apart, about five seconds.
        for (int wait = 0; wait < 100; wait++) {
            synchronized (lines) {
                for (String line : lines) {
                    boolean all = true;
                    for (String part : parts) {
                        // All parts must be in the same line.
                        all &= line.contains(part);
                    }
                    if (all) {
                        return line;
                    }
                }
            }
            Thread.sleep(50);
        }
        return null;
    }
}
