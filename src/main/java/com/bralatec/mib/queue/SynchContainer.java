/*
 * Pairs a request with the response another thread delivers. setResponse stores the response and
 * signals the condition, and getResponse blocks until a response is stored. The recorded start
 * time and timeout let the owner test whether the exchange has run too long.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.AgentResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SynchContainer {
    private final AgentRequest request;
    private final ReentrantLock completeLock;
    private final Condition complete;
    private final long start;
    private final long timeOut;
    private AgentResponse response;

    public SynchContainer(AgentRequest request, long timeOut) {
        this.request = request;
        this.start = System.currentTimeMillis();
        this.timeOut = timeOut;
        this.completeLock = new ReentrantLock();
        this.complete = completeLock.newCondition();
        response = null;
    }

    public AgentRequest getRequest() {
        return request;
    }

    public void setResponse(AgentResponse response) {
        this.response = response;
        completeLock.lock();
        try {
            complete.signal();
        } finally {
            completeLock.unlock();
        }

    }
   /**
    * Loops until the response is non-null, waking at least every two seconds to recheck. An
    * interrupt is swallowed and waiting continues.
    */
   public AgentResponse getResponse() {
        completeLock.lock();
        try {
            while (response == null) {
                try {
                    complete.await(2, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {}
            }
        } finally {
            completeLock.unlock();
        }
        return response;
    }

    public boolean isTimeout() {
        // A timeout of zero or less never expires. For example, start 1000 and timeOut 500 report
        // true only once the clock passes 1500.
        return (timeOut > 0L) && (start + timeOut < System.currentTimeMillis());
    }
}
