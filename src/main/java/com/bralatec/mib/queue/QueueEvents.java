/*
 * Lets producers raise flags for several kinds of queue event and lets a consumer thread wait
 * until one is pending. Each ...Arrive method sets its flag and then signals the condition.
 * getEvents checks the flags in a fixed priority order and waits on the condition only after a
 * recheck under condLock. Reading a flag consumes it, with two exceptions: the stop flag stays
 * set, and the immediate skip is rate-limited.
 */
package com.bralatec.mib.queue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class QueueEvents {
    public static final int NO_EVENTS = 0;
    public static final int CUT_EVENT = 1;
    public static final int QUEUE_EVENT = 2;
    public static final int SYNCH_EVENT = 3;
    public static final int STOP_EVENT = 4;
    public static final int IMMEDIATELY_SKIP_EVENT = 5;
    public static final int IMMEDIATELY_CUT_EVENT = 6;

    private final ReentrantLock condLock;
    private final Condition cond;
    private final AtomicBoolean cut;
    private final AtomicBoolean queue;
    private final AtomicBoolean synch;
    private final AtomicBoolean stop;
    private final AtomicBoolean immSkip;
    private final AtomicBoolean immCut;
    private final AtomicLong nextSkip;
    /**
     * Minimum gap, in milliseconds, between two immediate skip events.
     */
    private final long IMMEDIATE_DELAY = 1000L;

    public QueueEvents() {
        condLock = new ReentrantLock();
        cond = condLock.newCondition();
        cut = new AtomicBoolean(false);
        queue = new AtomicBoolean(false);
        synch = new AtomicBoolean(false);
        stop = new AtomicBoolean(false);
        immSkip = new AtomicBoolean(false);
        immCut = new AtomicBoolean(false);
        // The first immediate skip can be reported no earlier than one delay after construction.
        nextSkip = new AtomicLong(System.currentTimeMillis()+IMMEDIATE_DELAY);
    }

    /**
     * Priority order is synch, immediate cut, immediate skip, cut, queue, stop. Checking stops at
     * the first set flag, so only that flag is consumed and lower flags wait for later calls.
     * Reaching the skip check may still restart its delay.
     */
    private int innerGetEvents() {
        {
            if (isSynch())
                return SYNCH_EVENT;
            else if (isImmediatelyCut()) //cut queue immediately
                return IMMEDIATELY_CUT_EVENT;
            else if (isImmediatelySkip()) //skip current queue
                return IMMEDIATELY_SKIP_EVENT;
            else if (isCut())
                return CUT_EVENT;
            else if (isQueue())
                return QUEUE_EVENT;
            else if (isStop())
                return STOP_EVENT;
        }
        return NO_EVENTS;
    }

    /**
     * Returns at once when a flag is already set. Otherwise it rechecks while holding condLock,
     * waits, and checks again after waking. A spurious wake-up or a swallowed interrupt therefore
     * just leads to another check and, if nothing is pending, another wait.
     */
    public int getEvents() {
        int result = innerGetEvents();
        while (result == NO_EVENTS) {
            condLock.lock();
            try {
                result = innerGetEvents();
                if (result != NO_EVENTS)
                    return result;

                try {
                    cond.await();
                } catch (InterruptedException e) { }
            } finally {
                condLock.unlock();
            }
            result = innerGetEvents();
        }
        return result;
    }

    public void traceArrive() {
        queue.set(true);
        signal(false);
    }

    public void cutArrive() {
        cut.set(true);
        signal(false);
    }

    public void synchArrive() {
        synch.set(true);
        signal(true);
    }

    public void stopArrive() {
        stop.set(true);
        signal(true);
    }

    public void immediatelySkipArrive() {
        immSkip.set(true);
        signal(false);
    }

    public void immediatelyCutArrive() {
        immCut.set(true);
        signal(false);
    }

    /**
     * Every signal waits for condLock, blocking or not: a waiter holds it only from its last flag
     * check to await, and a signal given up then would be lost until some later event.
     */
    public void signal(boolean blocking) {
        condLock.lock();
        try {
            cond.signalAll();
        } finally {
            condLock.unlock();
        }
    }

    /**
     * Read without clearing, so once stop is set, getEvents returns STOP_EVENT whenever no higher
     * event is pending and never waits again.
     */
    public boolean isStop() {
        return stop.get();
    }

    public boolean isCut() {
        return cut.getAndSet(false);
    }

    public boolean isSynch() {
        return synch.getAndSet(false);
    }

    public boolean isImmediatelyCut() {
        return immCut.getAndSet(false);
    }

    public boolean isImmediatelySkip() {
        // Rate-limited: at most once per IMMEDIATE_DELAY ms, and each attempt that gets past the
        // time check restarts the delay even when no skip is pending.
        if (nextSkip.get() > System.currentTimeMillis())
            return false;
        // Example: a check at t=5000 with nextSkip 4800 sets nextSkip to 6000, so a skip raised at
        // 5100 is reported no earlier than 6000.
        nextSkip.set(System.currentTimeMillis()+IMMEDIATE_DELAY);
        return immSkip.getAndSet(false);
    }

    private boolean isQueue() {
        return queue.getAndSet(false);
    }
}
