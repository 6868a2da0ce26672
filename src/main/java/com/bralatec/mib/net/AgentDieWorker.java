/*
 * Runs the instance manager's onDie on a separate named thread when agent loss is reported, and
 * never runs two such threads at once. onAgentDie claims the flag with a compare-and-set and
 * starts the thread. run clears the flag once onDie returns or throws, and dieProcess reports
 * whether handling is under way.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.InstanceManagerExt;

import java.util.concurrent.atomic.AtomicBoolean;

public class AgentDieWorker implements Runnable {

    private final AtomicBoolean dieProcess = new AtomicBoolean(false);
    private final InstanceManagerExt ime;

    public AgentDieWorker(InstanceManagerExt ime) {
        this.ime = ime;
    }

    @Override
    public void run() {
        // onAgentDie has set the flag already, so two close calls start one thread only.
        dieProcess.set(true);
        try {
            // Every exception or error from onDie is swallowed, so the finally resets the flag and
            // a later onAgentDie can start a new thread.
            ime.onDie();
        } catch (RuntimeException re) {
        } catch (Throwable te) {
        } finally {
            dieProcess.set(false);
        }
    }

    public void onAgentDie() {
        // A second call while a thread is still running finds the flag set and does nothing.
        if (dieProcess.compareAndSet(false, true)) {
            Thread dieThread = new Thread(this);
            dieThread.setName("Java MIB SDK: Agent die thread");
            dieThread.start();
        }
    }

    public boolean dieProcess() {
        return dieProcess.get();
    }
}
