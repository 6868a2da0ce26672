package com.bralatec.mib.net;

import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;
import com.bralatec.mib.net.responses.AgentBaseResponse;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Класс для отправки синхронных команд на ip-адреса
 *
 */
public abstract class NetCommandSenderImpl implements NetCommandSender {
    protected final AgentBaseResponse response;
    protected final LocalContainer parent;
    private final ReentrantLock lock;
    private final long opTimeout;
    /**
     * Written by the sending loop and by close() from another thread, so both flags are volatile;
     * close() sets them to stop the loop.
     */
    private volatile boolean isSend;
    private volatile boolean isReceive;
    private volatile long timeOut;
    private volatile long startRequest;

    NetCommandSenderImpl(final LocalContainer parent, final InputStream is) {
        response = is == null ? new AgentBaseResponse() : new AgentBaseResponse(is);
        opTimeout = Options.getOperationTimeout();
        this.parent = parent;
        this.lock = new ReentrantLock();
        timeOut = 0;
        startRequest = 0;
        isSend = false;
        isReceive = false;
    }

    @Override
    public void close() throws IOException {
        // Flags are raised before taking the lock so a request loop holding the lock sees them and
        // exits, letting close() acquire it. A request blocked reading from a silent agent does not
        // look at them: when the lock stays busy for a second, the streams are closed first, which
        // ends that read.
        setIsSend(true);
        setIsReceive(true);
        ReentrantLock l = lock;
        try {
            if (!l.tryLock(1, TimeUnit.SECONDS)) {
                onClose();
                l.lock();
            }
        } catch (InterruptedException ex) {
            l.lock();
        }
        try {
            onClose();
        } finally {
            l.unlock();
        }
    }

    @Override
    public AgentResponse sendRequest(final AgentRequest request) {
        return sendRequest(request, opTimeout);
    }

    @Override
    public AgentResponse sendRequest(final AgentRequest request, final long timeOut) {
        ReentrantLock l = lock;
        l.lock();
        // Every request starts from a clean state; flags, deadline and response are reset under
        // the lock.
        try {
            isSend = false;
            isReceive = false;
            this.timeOut = timeOut;

            startRequest = System.currentTimeMillis();

            response.reset();

            //Пока команда не отработана циклически выполняем ее
            sendRequestInner(request);

            return response.analyzeAndGetResponse(request);
        } finally {
            // Runs even on exception so the subclass buffer is left ready for the next request.
            commandComplete();
            l.unlock();
        }
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc) {
        return sendRequest(bbc, opTimeout);
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc, final long timeOut) {
        ReentrantLock l = lock;
        l.lock();
        try {
            isSend = false;
            isReceive = false;
            this.timeOut = timeOut;

            startRequest = System.currentTimeMillis();

            response.reset();

            //Пока команда не отработана циклически выполняем ее
            bbc.getBuffer().flip();
            sendRequestInner(bbc);

            // Byte buffers get no parsed reply; the result is a TimeOutResponse on timeout and
            // null otherwise.
            return response.isTimeOut() ? new TimeOutResponse() : null;
        } finally {
            commandComplete();
            l.unlock();
        }
    }

    /**
     * Циклическое исполнение команды
     *
     * @param request - запрос
     */
    private void sendRequestInner(final AgentRequest request) {
        final boolean trace = request instanceof WriteHeaderMessageCommand;
        while (!isReceive) {
            // проверяем не выходит ли наше время
            if (startRequest > 0 && timeOut > 0 && startRequest + timeOut < System.currentTimeMillis()) {
                // Expiry marks the response, reports the agent dead and closes the connection, so
                // later requests fail fast.
                response.timeOut();
                parent.getInstanceManager().onAgentDie();
                try {
                    onClose();
                } catch (IOException ex) {
                    // не парим мозги с сообщением о неудачном закрытии
                }
                return;
            }

            if (request == null) {
                // A null request clears startRequest, which also disables the deadline check.
                startRequest = 0;
                return;
            }

            if (!isSend) {
                continueSend(request);
                continue;
            }

            if (trace) { // для WriteHeaderMessageCommand нет ответа
                setIsReceive(true);
                return;
            }

            continueReceive();
        }
    }

    /**
     * Циклическое исполнение команды
     *
     * @param bbc - запрос
     */
    private void sendRequestInner(final ByteBufferContainer bbc) {
        while (!isReceive) {
            // проверяем не выходит ли наше время
            if (startRequest > 0 && timeOut > 0 && startRequest + timeOut < System.currentTimeMillis()) {
                response.timeOut();
                parent.getInstanceManager().onAgentDie();
                try {
                    onClose();
                } catch (IOException ex) {
                    // не парим мозги с сообщением о неудачном закрытии
                }
                return;
            }

            if(bbc == null) {
                startRequest = 0;
                return;
            }

            // Once the buffer is fully written the command is done, because binary sends get no
            // reply.
            if(isSend) { // нет ответа, если бинарник
                setIsReceive(true);
                return;
            }

            continueSend(bbc);
        }
    }

    abstract void continueSend(final AgentRequest request);

    abstract void continueSend(final ByteBufferContainer bbc);

    abstract void continueReceive();

    abstract void onClose() throws IOException;

    abstract void commandComplete();

    void setIsReceive(final boolean isReceive) {
        this.isReceive = isReceive;
    }

    void setIsSend(final boolean isSend) {
        this.isSend = isSend;
    }
}
