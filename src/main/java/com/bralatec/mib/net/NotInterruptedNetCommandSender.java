/*
 * Runs every call of a wrapped NetCommandSender on its own daemon worker thread while the calling
 * thread waits for the result. A caller takes the lock, stores the command and its arguments in
 * volatile fields, and runs execute. execute sets state to REQUEST and keeps calling
 * event.request() until the worker sets state to RESPONSE. The worker runs the wrapped call,
 * stores response or ex, and then waits on the event. The lock keeps one command in flight at a
 * time. Once the worker loop ends, alive is false and every method calls the wrapped sender
 * directly on the caller's thread.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.queue.ByteBufferContainer;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class NotInterruptedNetCommandSender implements NetCommandSender, Runnable{
    /**
     * CLOSE and DONE share the value 0 but belong to different fields: command takes CLOSE,
     * REQUEST or BBC, state takes DONE, REQUEST or RESPONSE, and REQUEST is used by both.
     */
    private static final int CLOSE = 0, DONE = 0, REQUEST = 1, RESPONSE = 2, BBC = 3;
    private final NetCommandSender ncs;
    private volatile AgentRequest request;
    private volatile ByteBufferContainer bbc;
    /**
     * The caller's timeout for the current command; -1 means the wrapped sender's default.
     */
    private volatile long timeOut;
    private volatile AgentResponse response;
    private volatile boolean alive, interrupted;
    private final Thread container;
    private final ReentrantLock lock = new ReentrantLock();
    private final RequestEvent event = new RequestEvent();
    /**
     * Handshake value: DONE (0) when idle, REQUEST once set by execute, RESPONSE once set by the
     * worker after the call.
     */
    private volatile int state = 0;
    /**
     * Starts at REQUEST (1); the worker only reads it while state is REQUEST.
     */
    private volatile int command = 1;
    /**
     * IOException from closing the wrapped sender, kept so that close can rethrow it on the
     * caller's thread.
     */
    private volatile IOException ex = null;

    public NotInterruptedNetCommandSender(final NetCommandSender ncs){
        this.ncs = ncs;
        alive = true;
        interrupted = false;
        container = new Thread(this);
        container.setDaemon(true);
        container.setName("Java MIB SDK: Not Interrupted Net Command Sender");
        start();
    }
    
    public void start(){
        // The constructor already calls this; a further call throws IllegalThreadStateException
        // from Thread.start.
        container.start();
    }

    @Override
    public void close() throws IOException {
        try {
            lock.lock();
            if (!alive){
                ncs.close();
                return;
            }

            command = CLOSE;
            execute();
            // If closing the wrapped sender failed, the exception is rethrown and the worker is
            // left running.
            if (ex != null) {
                final IOException res = ex;
                ex = null;
                throw res;
            }

            // Sets interrupted so the worker loop ends, signals the event so a worker waiting in
            // await wakes, and joins in 500 ms steps until the worker's finally block sets alive
            // to false.
            while (alive) {
                if (!interrupted) {
                    interrupted = true;
                }
                event.signal();
                try {
                    container.join(500);
                } catch (InterruptedException ex1) {}
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public AgentResponse sendRequest(final AgentRequest request) {
        return sendRequest(request, -1);
    }
    
    @Override
    public AgentResponse sendRequest(final AgentRequest request, final long timeOut) {
        try {
            lock.lock();
            if (!alive){
                // -1 selects the overload without a timeout, as the worker does.
                if (timeOut == -1){
                    return ncs.sendRequest(request);
                } else {
                    return ncs.sendRequest(request, timeOut);
                }
            }

            command = REQUEST;
            this.request = request;
            this.timeOut = timeOut;
            execute();
            // Read after execute has seen RESPONSE, so it holds the worker's result for this
            // request, or null if the wrapped sender threw an unchecked exception.
            return response;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc){
        return sendRequest(bbc, -1);
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc, final long timeOut) {
        try {
            lock.lock();
            if (!alive){
                if (timeOut == -1){
                    return ncs.sendRequest(bbc);
                } else {
                    return ncs.sendRequest(bbc, timeOut);
                }
            }

            command = BBC;
            this.bbc = bbc;
            this.timeOut = timeOut;
            execute();
            return response;
        } finally {
            lock.unlock();
        }
    }

    // Hands the current command to the worker thread and waits until it is done.
    private void execute(){
        state = REQUEST;
        while(state != RESPONSE){
            event.request();
        }
        // Back to idle, so the worker stops calling event.response() and waits for the next
        // command.
        state = DONE;
    }

    @Override
    public void run() {
        try {
            // The loop ends only when close sets interrupted; the thread's own interrupt status is
            // not checked.
            while(!interrupted){
                if (state == REQUEST){
                    try {
                        if (command == REQUEST) {
                            response = timeOut == -1 ? ncs.sendRequest(request) : ncs.sendRequest(request, timeOut);
                        } else if (command == BBC) {
                            response = timeOut == -1 ? ncs.sendRequest(bbc) : ncs.sendRequest(bbc, timeOut);
                        } else if (command == CLOSE) {
                            try {
                                ncs.close();
                            } catch (IOException ex2) {
                                ex = ex2;
                            }
                        }
                    } catch (RuntimeException ex2) {
                        // An unchecked failure of the wrapped sender gives the caller no response,
                        // and the worker goes on serving the next call.
                        response = null;
                    }
                    state = RESPONSE;
                } else if (state == RESPONSE) {
                    event.response();
                } else {
                    event.await();
                }
            }
        } finally {
            // Later calls go to the wrapped sender directly.
            alive = false;
        }        
    }

    @Override
    public boolean isDie() {
        // Always false, whether or not the worker is still alive.
        return false;
    }
}
