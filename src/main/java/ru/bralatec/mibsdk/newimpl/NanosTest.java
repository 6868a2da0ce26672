/*
 * Measures how long several ways of pausing a thread really take when asked for 50 µs: timed
 * Condition waits on a plain and a fair ReentrantLock, Object.wait, Thread.sleep with nanoseconds,
 * a single Thread.yield, a yield-and-spin loop and LockSupport.parkNanos. Each block in main times
 * 1000 calls with System.nanoTime and prints the mean per call in microseconds next to the
 * expected value. Nothing signals the conditions or the monitor, and nothing unparks the thread,
 * so each wait ends by its timeout or a spurious wakeup.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.locks.ReentrantLock;

public class NanosTest {
    /**
     * The lock must be held to await; awaiting releases it during the wait and reacquires it
     * before returning, and the finally unlocks even if the wait is interrupted.
     */
    private final ReentrantLock condLock = new ReentrantLock();
    private final Condition cond = condLock.newCondition();
    private void sleepNanosCondition(int nanos) throws InterruptedException {
        condLock.lock();
        try {
            cond.awaitNanos(nanos);
        } finally {
            condLock.unlock();
        }
    }
    
    private void sleepMicrosCondition(int micros) throws InterruptedException {
        condLock.lock();
        try {
            cond.await(micros, TimeUnit.MICROSECONDS);
        } finally {
            condLock.unlock();
        }
    }
    
    /**
     * A fair lock, so its timing can be compared with the non-fair one above.
     */
    private final ReentrantLock condFairLock = new ReentrantLock(true);
    private final Condition condFair = condFairLock.newCondition();
    private void sleepNanosConditionFair(int nanos) throws InterruptedException {
        condFairLock.lock();
        try {
            condFair.awaitNanos(nanos);
        } finally {
            condFairLock.unlock();
        }
    }
    
    private final Object monitor = new Object();
    private void sleepNanosObjectMonitor(int nanos) throws InterruptedException {
        synchronized(monitor) {
            // wait needs the monitor held; the nanosecond argument must stay within 0..999999 or
            // an IllegalArgumentException is thrown, and 50,000 fits.
            monitor.wait(0, nanos);
        }
    }
    
    private void sleepThreadMonitor(int nanos) throws InterruptedException {
        // The nanosecond argument has the same 0..999999 range rule as Object.wait.
        Thread.sleep(0, nanos);
    }
    
    /**
     * Ignores nanos and yields once, so its block measures the cost of one yield.
     */
    private void sleepThreadYield(int nanos) throws InterruptedException {
        Thread.yield();
    }
    
    /**
     * Pure spin on nanoTime; micros*1000 is computed in int, so micros must be at most 2,147,483
     * to avoid overflow.
     */
    private void sleepMicros(int micros) {
        long cur = System.nanoTime();
        long expected = cur + micros * 1000;
        while (expected > cur) {
            cur = System.nanoTime();
        }
    }
    
    /**
     * Yields between clock reads, so each call can overshoot the target by up to one yield plus a
     * nanoTime call.
     */
    private void sleepNanos(int nanos) {
        long cur = System.nanoTime();
        long expected = cur + nanos;
        while (expected > cur) {
            Thread.yield();
            cur = System.nanoTime();
        }
    }
    
    private void sleepLockSupport(int nanos) {
        // parkNanos may return early on an unpark or spuriously.
        LockSupport.parkNanos(nanos);
    }
    
    public static void main(String[] args) throws InterruptedException {
        int microSleep = 50;
        // 50 µs expressed as 50,000 ns; expected converts it back to 50 µs for the report.
        int nanoSleep = 1000 * microSleep;
        int count = 1000;
        long start, end, delta;
        long expected = nanoSleep / 1000;
        NanosTest nt = new NanosTest();
        
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                // Uses the microsecond overload of await; the next block passes the same duration
                // as nanoseconds.
                nt.sleepMicrosCondition(microSleep);
            }
            end = System.nanoTime();
            // Total nanoseconds become microseconds, then a truncated mean per call: 62,345,000 ns
            // over 1000 calls gives 62,345 µs, so 62 µs and a delta of 12.
            delta = ((end - start) / 1000) / count;
            System.out.println("Condition sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepNanosCondition(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Condition sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepNanosConditionFair(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Condition Fair sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepNanosObjectMonitor(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Object monitor sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepThreadMonitor(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Thread monitor sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepThreadYield(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Thread yield sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepNanos(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("While math sleep, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        {
            start = System.nanoTime();
            for (int i = 0; i < count; i++) {
                nt.sleepLockSupport(nanoSleep);
            }
            end = System.nanoTime();
            delta = ((end - start) / 1000) / count;
            System.out.println("Lock support, expected: " + String.valueOf(expected) + " mirco seconds, real: " + String.valueOf(delta) + " micro second; delta: " + String.valueOf(delta - expected) + " micro second");
        }
        System.exit(0);
    }
}
