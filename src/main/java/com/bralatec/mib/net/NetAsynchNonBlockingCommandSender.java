/*
 * Queues trace messages and synchronous commands from caller threads and writes them to an agent
 * over a non-blocking socket channel from one daemon worker thread. Callers put traces into a
 * TracesQueue, or commands into a concurrent queue, and then signal QueueEvents. The worker in
 * run() takes events and sends traces, cuts the queue, sends commands, or reports cut and skipped
 * counts as FATAL messages. A synchronous caller spins until the worker sets the response in its
 * SynchContainer. start() must be called after construction, and close() interrupts the worker,
 * waits for it, then closes the trace queue, the selectors and the channel.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.interfaces.LogType;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.NetCommandSenderObserver;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.requests.ByeCommand;
import com.bralatec.mib.net.requests.HelloCommand;
import com.bralatec.mib.net.requests.SetStatisticCommand;
import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;
import com.bralatec.mib.net.requests.WriteMessageExCommand;
import com.bralatec.mib.net.responses.AgentBaseResponse;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.CommandResponse;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.queue.Cutted;
import com.bralatec.mib.queue.CuttedList;
import com.bralatec.mib.queue.PollPair;
import com.bralatec.mib.queue.QueueEvents;
import com.bralatec.mib.queue.Skipped;
import com.bralatec.mib.queue.SynchContainer;
import com.bralatec.mib.queue.TracesQueue;
import com.bralatec.mib.stat.StatProcessor;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Serves as the sender, as the worker thread's Runnable, and as a listener told when the instance
 * manager's net command sender changes.
 */
public class NetAsynchNonBlockingCommandSender implements NetCommandSender, Runnable, ChangeNetCommandSenderListener {

    private final LocalContainer parent;
    private final Configuration cfg;
    private final StatProcessor stat;

    private final SocketChannel channel;
    private final Selector writer;
    private final Selector reader;
    /**
     * One response parser shared by every command; it is reset before each write, so only one
     * command is ever in flight.
     */
    private final AgentBaseResponse response;
    private final long opTimeout;
    private final TracesQueue tQueue;
    private final Queue<SynchContainer> sQueue;
    private final QueueEvents events;
    private final Thread container;
    /**
     * Reused for every read in readResponse and cleared before each one.
     */
    private final ByteBuffer rb;
    private final Skipped skipped;
    private final Cutted cutted;
    /**
     * True only while run() is executing; close() polls it to know when the worker has finished.
     */
    private final AtomicBoolean alive;
    /**
     * Once set, the worker loop exits and new synchronous requests get MIB_NOT_CONNECTED; no shown
     * code clears it again.
     */
    private final AtomicBoolean interrupted;
    /**
     * Set around the listener registration after a HelloCommand, so that onChange ignores a
     * notification raised during that registration.
     */
    private boolean inHello;

    public NetAsynchNonBlockingCommandSender(final LocalContainer parent, final SocketChannel channel) throws IOException {
        this.parent = parent;
        this.cfg = new Configuration(parent);
        this.stat = new StatProcessor(cfg, this);

        this.channel = channel;

        response = new AgentBaseResponse();

        tQueue = new TracesQueue(cfg, stat);
        sQueue = new ConcurrentLinkedQueue<>();
        events = new QueueEvents();

        opTimeout = Options.getOperationTimeout();

        reader = Selector.open();
        // Registering needs the channel to be in non-blocking mode already, otherwise
        // IllegalBlockingModeException is thrown; the open state of both selectors is later
        // checked to stop the write and read loops.
        channel.register(reader, SelectionKey.OP_READ);
        writer = Selector.open();
        channel.register(writer, SelectionKey.OP_WRITE);
        rb = ByteBuffer.allocate(65534);
        skipped = new Skipped();
        cutted = new Cutted();
        alive = new AtomicBoolean(false);
        interrupted = new AtomicBoolean(false);
        inHello = false;
        container = new Thread(this);
        container.setName("Java MIB SDK: Net Asynch Non Blocking Command Sender");
        // Daemon, so a worker that is still running does not keep the JVM alive.
        container.setDaemon(true);
    }

    public void start() {
        container.start();
    }

    @Override
    public void close() throws IOException {
        // The stop signal is sent again on each pass so that a worker waiting for events sees it;
        // an interrupted join is ignored and the loop simply retries.
        interrupt();
        while (isAlive()) {
            events.stopArrive();
            try {
                container.join(500L);
            } catch (InterruptedException ex) {
            }
            // A worker still spinning on writes to a peer that has stopped reading ends once the
            // channel is closed.
            if (isAlive()) {
                channel.close();
            }
        }
        // Resources are closed only after the worker has ended; the nested finally blocks close
        // the reader and the channel even if closing an earlier one throws.
        tQueue.close();
        try {
            writer.close();
        } finally {
            try {
                reader.close();
            } finally {
                channel.close();
            }
        }
    }

    @Override
    public AgentResponse sendRequest(final AgentRequest request) {
        return sendRequest(request, opTimeout);
    }

    @Override
    public AgentResponse sendRequest(final AgentRequest request, final long timeOut) {
        // Traces never block: the request's normal response is returned whether the trace was
        // queued or skipped.
        if (request instanceof WriteHeaderMessageCommand) {
            final WriteHeaderMessageCommand trace = (WriteHeaderMessageCommand) request;
            final long size = tQueue.size();
            // Admission uses the queue's current byte size, e.g. with a maximum of 1000 and a size
            // of 1000 the trace is skipped, while 999 is accepted.
            if (checkCut(size)) {
                tQueue.put(trace);
                events.traceArrive();
            } else {
                // A skipped trace is still counted as incoming; the cut and skip signals make the
                // worker send a FATAL report of the loss.
                stat.skipMessage(trace.getMessageType());
                stat.incomingMessage(trace.getSize(), trace.getMessageType());
                skipped.addSkipped(trace);
                events.cutArrive();
                events.immediatelySkipArrive();
            }
            return request.getNormalResponse();
        } else {
            // After an interrupt, commands are refused without being queued.
            if (isInterrupted()) {
                return new CommandResponse(AgentResponse.AGENT_OK_COMMAND, RetCode.MIB_NOT_CONNECTED);
            }
            final SynchContainer cnt = new SynchContainer(request, timeOut);
            sQueue.add(cnt);
            events.synchArrive();

            // Wait until the sender thread sets the response
            AgentResponse synchResult = null;
            // Busy-waits with no sleep; the timeout is enforced by the worker through isTimeout,
            // and the loop ends when a response is set, including by clearQueues on shutdown, or
            // on interrupt.
            while (synchResult == null) {
                synchResult = cnt.getResponse();
                if (isInterrupted()) {
                    return new CommandResponse(AgentResponse.AGENT_OK_COMMAND, RetCode.MIB_NOT_CONNECTED);
                }
            }
            // After a Hello exchange this sender registers for changes, and inHello keeps onChange
            // from acting on a callback made during the registration.
            if (request instanceof HelloCommand) {
                inHello = true;
                ((NetCommandSenderObserver) parent.getInstanceManager()).addChangeNetCommandSenderListener(this);
                inHello = false;
            }
            return synchResult;
        }
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc) {
        return sendRequest(bbc, opTimeout);
    }

    @Override
    public AgentResponse sendRequest(final ByteBufferContainer bbc, final long timeOut) {
        // Same admission as for header messages, but this overload always returns null, whether
        // the buffer is queued or skipped.
        final long size = tQueue.size();
        if (checkCut(size)) {
            tQueue.put(bbc);
            events.traceArrive();
        } else {
            stat.skipMessage(bbc.getType());
            stat.incomingMessage(bbc.size(), bbc.getType());
            skipped.addSkipped(bbc);
            events.cutArrive();
            events.immediatelySkipArrive();
        }
        return null;
    }

    @Override
    public void onChange(final NetCommandSender ncs) {
        // Ignores null and callbacks made during Hello registration; otherwise it unregisters
        // itself, so the setup below runs once.
        if (ncs == null || inHello) {
            return;
        }
        ((NetCommandSenderObserver) parent.getInstanceManager()).removeChangeNetCommandSenderListener(this);
        try {
            // A configuration failure closes the connection, and statistics are started only when
            // writing is enabled.
            cfg.init();
        } catch (MibException ex) {
            closeConnection(ex);
            return;
        }
        if (!cfg.disableWriteMib()) {
            stat.start();
        }
    }

    public boolean isAlive() {
        return alive.get();
    }

    public void interrupt() {
        interrupted.set(true);
        events.stopArrive();
    }

    public boolean isInterrupted() {
        return interrupted.get();
    }

    @Override
    public void run() {
        // Marked alive before the loop so that close() waits for the worker from this point on.
        alive.set(true);
        try {
            while (!isInterrupted()) {
                final int event = events.getEvents();
                try {
                    switch (event) {
                        case QueueEvents.QUEUE_EVENT:
                            sendTraces();
                            break;
                        case QueueEvents.CUT_EVENT:
                            cutQueue();
                            break;
                        case QueueEvents.SYNCH_EVENT:
                            sendCommands(null);
                            break;
                        case QueueEvents.IMMEDIATELY_CUT_EVENT:
                            sendImmediatelyCut();
                            break;
                        case QueueEvents.IMMEDIATELY_SKIP_EVENT:
                            sendImmediatelySkip();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable ex) {
                    // A failure in one event is reported as a FATAL trace on the same queue and
                    // the loop keeps running.
                    writeMessage(LogType.LT_FATAL, "Internal throwable: " + ex.getMessage());
                }
            }
        } finally {
            try {
                // Pending commands are answered and queued traces are counted as skipped before
                // alive is cleared, so close() returns only after this cleanup.
                clearQueues(null);
            } finally {
                alive.set(false);
            }
        }
    }

    // Buffer cutting
    private boolean checkCut(final long bytes) {
        // The cut signal is raised independently of admission: with a cut size of 800 and a
        // maximum of 1000, a size of 900 signals a cut and still accepts the trace.
        if (cfg.isCutEnabled() && bytes >= cfg.getCutQueueSize()) {
            events.cutArrive();
        }
        return (cfg.getMaxQueueSize() > bytes);
    }

    private void cutQueue() {
        // Uses a strict comparison, so a queue at exactly the cut size raises the signal in
        // checkCut but is not cut here.
        if (cfg.isCutEnabled() && tQueue.size() > cfg.getCutQueueSize()) {
            // Removes the configured percentage from the queue and records the counts for the next
            // cut report.
            final CuttedList cl = tQueue.cut(cfg.getCutPercent());
            if (cl.isEmpty()) {
                return;
            }
            cutted.addCutted(cl);
            events.immediatelyCutArrive();
        }
    }

    /**
     * Queues without signalling; flushStatistic raises the synch event, so statistic commands
     * queued so far go out together.
     */
    public void sendStatisticCommand(final AgentRequest command) {
        final SynchContainer sc = new SynchContainer(command, opTimeout);
        sQueue.add(sc);
    }

    public void flushStatistic() {
        events.synchArrive();
    }

    /**
     * Drains the command queue in order. It returns true when processing stops because of a Bye,
     * or because the sender is dead and an ordinary command is reached.
     */
    private boolean sendCommands(final Iterator<ByteBufferContainer> traces) {
        SynchContainer sc = null;
        while ((sc = sQueue.poll()) != null) {
            final boolean bye = (sc.getRequest() instanceof ByeCommand);
            final boolean isStat = (sc.getRequest() instanceof SetStatisticCommand);
            if (bye) {
                // Interrupting first makes new synchronous requests fail, while the remaining
                // traces are flushed: first the caller's partly used iterator, then at most 11
                // further queue drains.
                interrupt();
                if (traces != null) {
                    sendTraces(traces);
                }
                int count = 0;
                while (tQueue.size() > 0) {
                    sendTraces(null);
                    if (++count > 10) {
                        break;
                    }
                }
                sendImmediatelyCut();
                sendImmediatelySkip();
                stat.stop();
                // The recursive drain handles commands queued behind the Bye; once the sender is
                // dead, an ordinary command gets its response from the finally block unwritten and
                // ends that call.
                sendCommands(null);
            }
            try {
                // Once dead, only Bye and statistic commands are still written.
                if (isDie() && !bye && !isStat) {
                    return true;
                }
                response.reset();
                // With the channel closed the write is skipped, but the finally block still sets a
                // response, so the waiting caller is released.
                if (!channel.isOpen()) {
                    continue;
                }
                writeCommand(sc);
                readResponse(sc);
            } finally {
                // Every polled container gets a response, even when the write or read fails or
                // returns early, because callers spin until it is set.
                sc.setResponse(response.analyzeAndGetResponse(sc.getRequest()));
                if (bye) {
                    return true;
                }
            }
        }
        return false;
    }

    private void writeCommand(final SynchContainer container) {
        try {
            // The buffer is sized by getSize and filled by repeated updateByteBuffer calls until
            // one returns zero or less.
            final ByteBuffer bb = ByteBuffer.allocate(container.getRequest().getSize());
            if (!channel.isOpen()) {
                return;
            }
            while (container.getRequest().updateByteBuffer(bb) > 0);
            bb.flip();
            while (bb.position() < bb.limit()) {
                // A zero-byte write means the socket send buffer is full; this spins until it
                // makes progress or the command times out, which marks the response timed out and
                // closes the connection.
                while (channel.write(bb) == 0) {
                    if (writer.isOpen() && container.isTimeout()) {
                        response.timeOut();
                        closeConnection(null);
                        return;
                    }
                }
            }
        } catch (IOException ex) {
            closeConnection(ex);
        }
    }

    private void readResponse(final SynchContainer container) {
        try {
            // Polls the non-blocking channel, where a read of zero means no data yet. The timeout
            // is checked on each pass, and -1 means the peer closed, which becomes an IOException.
            while (channel.isOpen() && reader.isOpen()) {
                if (container.isTimeout()) {
                    response.timeOut();
                    throw new IOException("Operation timeout");
                }
                rb.clear();
                final int read = channel.read(rb);
                if (read < 0) {
                    throw new IOException();
                }
                if (read > 0) {
                    rb.flip();
                    // Each chunk is fed to the parser until it reports a complete response; the
                    // loop also ends without one if the channel or reader is closed.
                    response.addNewBuffer(rb, read);
                    if (response.isComplete()) {
                        return;
                    }
                }
            }
        } catch (IOException ex) {
            closeConnection(ex);
        }
    }

    private void sendImmediatelySkip() {
        // Sends one FATAL message for each log level with a nonzero skipped count, written
        // straight to the channel so it is not subject to queue limits.
        if (skipped.exist()) {
            for (int pos = 0; pos < Configuration.TYPES.length; pos++) {
                final int type = Configuration.TYPES[pos];
                final long skippedCount = skipped.getSkipped(type);
                final long skippedSize = skipped.getSkippedSize(type);
                if (skippedCount > 0) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Skip ").append(skippedCount);
                    sb.append(" traces, size: ").append(skippedSize);
                    sb.append("Kb, level: ");
                    appendType(sb, type);
                    final ByteBufferContainer trace = new ByteBufferContainer(getMessage(LogType.LT_FATAL, sb.toString()));
                    sendTrace(trace.getBuffer());
                    stat.outgoingMessage(trace.getPassThroughTime(), trace.getType());
                }
            }
        }
    }

    private void sendImmediatelyCut() {
        if (cutted.exist()) {
            for (int pos = 0; pos < Configuration.TYPES.length; pos++) {
                final int type = Configuration.TYPES[pos];
                final long cuttedCount = cutted.getCutted(type);
                if (cuttedCount > 0) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Cut ").append(cuttedCount);
                    sb.append(" traces, size: ").append(cutted.getCuttedSize(type));
                    sb.append("Kb, level: ");
                    appendType(sb, type);
                    final ByteBufferContainer trace = new ByteBufferContainer(getMessage(LogType.LT_FATAL, sb.toString()));
                    sendTrace(trace.getBuffer());
                    stat.outgoingMessage(trace.getPassThroughTime(), trace.getType());
                }
            }
        }
    }
    /**
     * Counts each trace that sendTrace finishes writing.
     */
    private final AtomicLong tracesSend = new AtomicLong(0L);

    private void sendTraces(final Iterator<ByteBufferContainer> initial) {
        Iterator<ByteBufferContainer> traces = initial;
        // Continues the caller's iterator if it still has items, otherwise starts from a fresh
        // poll; draining stops when a poll yields an empty list.
        if (initial == null || !initial.hasNext()) {
            traces = tQueue.poll().getList().iterator();
        }
        while (traces.hasNext()) {
            ByteBufferContainer trace;
            while (traces.hasNext()) {
                trace = traces.next();
                if (sendTrace(trace.getBuffer())) {
                    stat.outgoingMessage(trace.getPassThroughTime(), trace.getType());
                    continue;
                }
                // On the first failed write, the trace and the rest of its batch are counted as
                // skipped and the connection is closed.
                skipped.addSkipped(trace);
                while (traces.hasNext()) {
                    trace = traces.next();
                    skipped.addSkipped(trace);
                }
                closeConnection(null);
                return;
            }
            traces = tQueue.poll().getList().iterator();
        }
    }

    private void sendTraces() {
        // After each sent trace, the pending event flags are checked, so reports, synchronous
        // commands and cutting interleave with a long drain instead of waiting for it to end.
        Iterator<ByteBufferContainer> traces = tQueue.poll().getList().iterator();
        while (traces.hasNext()) {
            ByteBufferContainer trace;
            while (traces.hasNext()) {
                trace = traces.next();
                if (sendTrace(trace.getBuffer())) {
                    stat.outgoingMessage(trace.getPassThroughTime(), trace.getType());
                    if (events.isImmediatelyCut()) {
                        sendImmediatelyCut();
                    }
                    if (events.isImmediatelySkip()) {
                        sendImmediatelySkip();
                    }
                    // SYNCH EVENT
                    if (events.isSynch()) {
                        // Passes the current iterator so that a Bye can flush it; if command
                        // handling stops, the traces left in this batch are counted as skipped.
                        if (sendCommands(traces)) {
                            while (traces.hasNext()) {
                                skipped.addSkipped(traces.next());
                            }
                            return;
                        }
                    }
                    if (events.isCut()) {
                        cutQueue();
                    }
                    continue;
                }
                // A failed trace is counted as skipped and the drain moves on to the next one.
                skipped.addSkipped(trace);
            }
            traces = tQueue.poll().getList().iterator();
        }
    }

    private boolean sendTrace(final ByteBuffer tbb) {
        if (!channel.isOpen() || !writer.isOpen()) {
            closeConnection(null);
            return false;
        }
        // The container buffer is expected to hold its data before the position; flip makes that
        // data readable from the start.
        tbb.flip();
        try {
            // Spins on zero-byte writes with no timeout; it stops only when the data is written,
            // the writer selector is closed, or the write throws.
            while (tbb.position() != tbb.limit() && writer.isOpen()) {
                channel.write(tbb);
            }
        } catch (IOException e) {
            closeConnection(e);
            return false;
        }
        tracesSend.incrementAndGet();
        return true;
    }

    private void closeConnection(final Exception ex) {
        try {
            if (ex != null) {
                MibHandler.debugException(Options.getOptions(parent), getClass(), "continueReceive()", ex);
            } else {
                MibHandler.debugText(Options.getOptions(parent), getClass(), "continueReceive()", "closed connection");
            }
        } catch (Throwable e) {
        }
        // Death is read before interrupting, so onAgentDie and stopCommand run only on the first
        // close; later calls only interrupt and clear the queues.
        final boolean isDie = isDie();
        interrupt();
        clearQueues(ex);
        if (isDie) {
            return;
        }
        parent.getInstanceManager().onAgentDie();
        stat.stopCommand();
    }

    private void clearQueues(final Exception ex) {
        SynchContainer sc;
        while ((sc = sQueue.poll()) != null) {
            // Releases every waiting caller with whatever the shared parser now reports for its
            // request.
            sc.setResponse(response.analyzeAndGetResponse(sc.getRequest()));
        }
        PollPair pp;
        // Polls until there is no batch or the batch is empty, counting every queued trace as
        // skipped.
        while ((pp = tQueue.poll()) != null && pp.size() != 0) {
            for (ByteBufferContainer c : pp.getList()) {
                skipped.addSkipped(c);
            }
        }
        // The exception is attached only to log a stack trace, wrapping the cause when there is
        // one.
        final Exception e = ex == null ? new Exception() : new Exception(ex);
        if (skipped.exist()) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Missed " + skipped.getAllSkipped() + " traces! In skipped list.", e);
        }
        if (cutted.exist()) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Missed " + cutted.getAllCutted() + " traces! In cutted list.", e);
        }
    }

    private WriteMessageExCommand getMessage(final int messageType, final String message) {
        try {
            // Encodes the text and adds a trailing zero byte, e.g. a 3-byte text becomes a 4-byte
            // array ending in 0; any failure yields null.
            final byte[] tMsg = message.getBytes(MibUtils.DEFAULT_CHARSET);
            final byte[] msg = new byte[tMsg.length + 1];
            System.arraycopy(tMsg, 0, msg, 0, tMsg.length);
            msg[msg.length - 1] = 0;

            return new WriteMessageExCommand(0L, messageType, 1, 0L, 0L, 0L, msg);
        } catch (final Exception ex) {
            return null;
        }
    }

    private void writeMessage(final int messageType, final String message) {
        final WriteMessageExCommand trace = getMessage(messageType, message);
        if (trace != null) {
            // Queues directly without checkCut, so internal reports are queued whatever the queue
            // size.
            tQueue.put(trace);
            events.traceArrive();
        }
    }

    private void appendType(final StringBuilder sb, final int type) {
        // Unknown types append nothing, leaving the text ending in "level: ".
        if (type == LogType.LT_FATAL) {
            sb.append("FATAL");
        } else if (type == LogType.LT_ERROR) {
            sb.append("ERROR");
        } else if (type == LogType.LT_WARNING) {
            sb.append("WARNING");
        } else if (type == LogType.LT_INFORMATION) {
            sb.append("INFORMATION");
        } else if (type == LogType.LT_DEBUG) {
            sb.append("DEBUG");
        } else if (type == LogType.LT_STAT) {
            sb.append("STAT");
        } else if (type == LogType.LT_AUDIT) {
            sb.append("AUDIT");
        }
    }

    @Override
    public boolean isDie() {
        // Dead once interrupted, whether by close, a Bye or a connection failure.
        return isInterrupted();
    }
}
