/*
 * Hands turns between two threads through one lock and two conditions: request wakes threads
 * waiting for a request and blocks until response is called, while response wakes the requester
 * and blocks until the next request or signal. Conditions hold no state, so a signal sent while
 * nobody waits is lost.
 */
package com.bralatec.mib.net;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class RequestEvent {
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition request = lock.newCondition();
    private final Condition response = lock.newCondition();

    public RequestEvent() {
    }

    public void request() {
        try {
            lock.lock();
            request.signalAll();
            try {
                response.await();
            } catch (InterruptedException ex) {
            }
        } finally {
            lock.unlock();
        }
    }

    public void response() {
        try {
            lock.lock();
            response.signalAll();
            try {
                request.await();
            } catch (InterruptedException ex) {
            }
        } finally {
            lock.unlock();
        }
    }

    public void signal() {
        try {
            lock.lock();
            request.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Blocks until request or signal is called; an interrupt returns early without an error.
     */
    public void await() {

        try {
            lock.lock();
            try {
                request.await();
            } catch (InterruptedException ex) {
            }
        } finally {
            lock.unlock();
        }
    }
}
