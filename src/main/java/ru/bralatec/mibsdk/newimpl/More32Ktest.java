/*
 * Drives a multi-threaded load against one shared MibContainer: each Sender thread repeatedly
 * either writes an information-level trace or sets a DWORD value, optionally pausing between
 * calls, and keeps a tally. The constructor must finish first, since it creates the container and
 * initialises its instance manager. main then builds the senders, starts them all, joins every
 * one, sums their tallies, closes the container and prints counts and per-second rates. Each
 * sender stops either at a wall-clock deadline or after a fixed number of calls, chosen by its
 * onTime flag.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.LogType;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.InstanceManager;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;

public class More32Ktest {
    private final MibContainer mc;
    
    private static final class Sender implements Runnable {
        private final More32Ktest parent;
        private final AtomicLong count;
        /**
         * Read as an absolute currentTimeMillis deadline when onTime is true, otherwise as the
         * number of calls to make.
         */
        private final long end;
        private final boolean onTime;
        private final boolean trace;
        private final long sleepMicros;

        Sender(More32Ktest parent, long end, boolean onTime, boolean trace, long sleepMicros) {
            this.parent = parent;
            this.end = end;
            this.onTime = onTime;
            this.trace = trace;
            this.sleepMicros = sleepMicros;
            this.count = new AtomicLong(0);
        }
        
        /**
         * A sender makes only one kind of call, so getCommands or getTraces reports its single
         * tally depending on trace and the other returns 0; this lets main sum both kinds over all
         * senders.
         */
        long getCommands() {
            return trace ? 0 : count.get();
        }
        
        long getTraces() {
            return trace ? count.get() : 0;
        }
        
        private void sleepMillis(long millis){
            try {
                Thread.sleep(millis);
            } catch (InterruptedException ex) {
                // DO NOTHING
            }
        }
        
        /**
         * Busy-waits until micros*1000 nanoseconds have passed, calling Thread.sleep(0) on each
         * pass; for 10 µs the exit point is now plus 10,000 ns.
         */
        private void sleepMicros(long micros) {
            long exit = System.nanoTime() + micros * 1000;
            while (exit > System.nanoTime()) {
                sleepMillis(0);
            }
        }
        
        /**
         * The tally is added only once, when the deadline passes, so it reads 0 until the loop
         * ends. A call that throws is logged and skips the increment, so failed calls are not
         * counted.
         */
        private void onTime() {
            long current = 0;
            while (true) {
                if (System.currentTimeMillis() > end) {
                    count.addAndGet(current);
                    break;
                } else {
                    try {
                        if (trace) {
                            parent.printTrace();
                        } else {
                            parent.sendStat();
                        }
                        current += 1;
                        if (sleepMicros > 0) {
                            // Pauses above 1000 µs use Thread.sleep with whole milliseconds, so
                            // 2500 µs becomes 2 ms; 1000 µs or less busy-waits for the exact
                            // amount.
                            if (sleepMicros > 1000) {
                                sleepMillis(sleepMicros / 1000); 
                            } else {
                                sleepMicros(sleepMicros);
                            }
                        }
                    } catch (MibException ex) {
                        Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        } 
        
        /**
         * Runs exactly end calls, with the same pause after each as onTime. The full end is added
         * to count afterwards, even if some calls threw.
         */
        private void onCount() {
            for (int current = 0; current < end; current++) {
                try {
                    if (trace) {
                        parent.printTrace();
                    } else {
                        parent.sendStat();
                    }
                    if (sleepMicros > 0) {
                        if (sleepMicros > 1000) {
                            sleepMillis(sleepMicros / 1000);
                        } else {
                            sleepMicros(sleepMicros);
                        }
                    }
                } catch (MibException ex) {
                    Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            count.addAndGet(end); 
        }

        @Override
        public void run() {
            if (onTime) {
                onTime();
            } else {
                onCount();
            }
        }     
    }
    
    /**
     * Creates the container shared by every sender and initialises its instance manager; a failure
     * here reaches main before any thread starts.
     */
    public More32Ktest() throws MibException, InvalidArgException {
        this.mc = new MibContainer2();
        InstanceManager im = mc.getInstanceManager();
        im.init("SpeedTracesTest", "1.0.0.0");
    }
    
    /**
     * The container is finished with done before release.
     */
    private void close() {
        mc.done();
        mc.release();
    }
    
    private static final String PART = "1234567890abcdefghijklmnopqrstuvwxyz ";
    
    public void printTrace() throws MibException {
        mc.getTrace().writeMessageString(null, LogType.LT_INFORMATION, PART);
    }
    
    private void sendStat() throws MibException {
        mc.getLocalClient().setDwordValue("/SpeedTracesTest/Stat/temp", 645652, null);
    }
    
    public static void main(String[] args) {
        boolean time = false;
        More32Ktest test = null;
        long end = System.currentTimeMillis() + 20000;
        AtomicLong traces = new AtomicLong(0);
        AtomicLong commands = new AtomicLong(0);
        long iterations = 50000; //traces, commands
        int threads = 21;
        long sleepMicros = 10; //0 if don't need sleep
        // Slots below s stay null in both arrays, so every later loop must also start at s.
        int s = 1; //0 to also run the stat sender
        final long start = System.currentTimeMillis();
        try {
            test = new More32Ktest();
            final More32Ktest fTest = test;
            Thread[] ths = new Thread[threads];
            Sender[] snd = new Sender[threads];
            // Only slot 0 sends stats and every other slot traces, all in count mode for
            // iterations calls; with 21 threads and s = 1 that is 20 trace senders and 1,000,000
            // traces.
            for (int i = s; i < threads; i++) {
                if (i == 0) {
                    snd[i] = new Sender(fTest, iterations, false, false, sleepMicros);
                } else {
                    snd[i] = new Sender(fTest, iterations, false, true, sleepMicros);
                }
                ths[i] = new Thread(snd[i]);
            }

            for (int i = s; i < threads; i++) {
                ths[i].start();
            }

            for (int i = s; i < threads; i++) {
                // join is retried after an interrupt until the thread has really ended, so the
                // tallies read below are final.
                while (ths[i].isAlive()) {
                    try {
                        ths[i].join();
                    } catch (InterruptedException ex) {
                         // DO NOTHING
                    }
                } 
            }

            for (int i = s; i < threads; i++) {
                commands.addAndGet(snd[i].getCommands());
                traces.addAndGet(snd[i].getTraces());
            }

        } catch (MibException ex) {
            Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvalidArgException ex) {
            Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Runs after either catch too; if the constructor threw, test is still null and nothing is
        // closed.
        if (test != null) {
            test.close();
        }
        
        {
            // Divides by whole elapsed seconds, which include setup and shutdown, and clamps
            // anything under one second to 1 to avoid dividing by zero; e.g. 1,000,000 traces over
            // 25.9 s give 1,000,000 / 25 = 40,000 op/sec.
            int speed = (int) (traces.get() / Math.max(1L, (System.currentTimeMillis() - start) / 1000));
            System.out.println(" Traces speed: " + String.valueOf(speed) + " op/sec");
            System.out.println(" Traces count: " + String.valueOf(traces.get()));
            speed = (int) (commands.get() / Math.max(1L, (System.currentTimeMillis() - start) / 1000));
            System.out.println("Command speed: " + String.valueOf(speed) + " op/sec");
            System.out.println("Command count: " + String.valueOf(commands.get()));
        }
        System.exit(0);
    }
}
