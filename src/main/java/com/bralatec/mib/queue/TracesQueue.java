/*
 * Spreads messages over one TypedTracesQueue per configured type, chosen by
 * Configuration.getTypeIndex, and keeps a running byte total across all of them that drives
 * percentage cuts. Each put adds the byte count the typed queue returns and records it in the
 * statistics. poll drains every typed queue into one PollPair. cut removes bytes from the
 * lowest-index types first until the requested share is gone.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;
import com.bralatec.mib.stat.StatProcessor;

import java.util.concurrent.atomic.AtomicLong;

public class TracesQueue {
    private final TypedTracesQueue[] queues;
    private final StatProcessor stat;
    private final AtomicLong size;

    public TracesQueue(Configuration cfg, StatProcessor stat) {
        this.stat = stat;
        this.queues = new TypedTracesQueue[Configuration.TYPES.length];
        for (int pos=0; pos<queues.length; pos++) {
            queues[pos] = new TypedTracesQueue(cfg, stat, Configuration.TYPES[pos]);
        }
        size = new AtomicLong(0);
    }

    public void close() {
        for (int pos=0; pos<queues.length; pos++) {
            queues[pos].close();
        }
    }

    public void clear() {
        for (int pos=0; pos<queues.length; pos++)
            queues[pos].clear();
        size.set(0);
    }

    public void put(WriteHeaderMessageCommand trace) {
        TypedTracesQueue queue = queues[Configuration.getTypeIndex(trace.getMessageType())];
        int add = queue.put(trace);
        // The total and stat both receive the typed queue's return value, even when that value is
        // zero.
        size.addAndGet(add);
        stat.incomingMessage(add, trace.getMessageType());
    }

    public void put(ByteBufferContainer bbc) {
        TypedTracesQueue queue = queues[Configuration.getTypeIndex(bbc.getType())];
        int add = queue.put(bbc);
        size.addAndGet(add);
        stat.incomingMessage(add, bbc.getType());
    }

    public PollPair poll() {
        PollPair result = new PollPair();
        for (int pos=queues.length-1; pos>=0; pos--) {
            //cycle with decreasing - last type polled first
            final PollPair cp = queues[pos].poll();
            size.addAndGet(-cp.size());
            result.addPollPair(cp);
        }
        stat.pollMessages(result.size());
        return result;
    }

    public CuttedList cut(int percent) {
        CuttedList result = new CuttedList();
        // For example, a size of 10000 bytes and percent 30 give toCut 3000. A type holding 1200
        // bytes is then emptied by cutAll, leaving 1800 to cut from the next type.
        long toCut = size.get() * percent / 100;
        int pos = 0;
        // cycle with increasing - first type cut first
        while (pos<queues.length && toCut > 0) {
            // A type whose whole size fits in the remainder is removed entirely; otherwise it is
            // cut partly, and the loop moves on even if that cut removed less than was asked.
            final CuttedPair cp = (queues[pos].size() <= toCut) ?
                    queues[pos].cutAll() : queues[pos].cut(toCut);
            long cuttedSize = cp.getCuttedSize(false);
            size.addAndGet(-cuttedSize);
            toCut -= cuttedSize;
            result.addPair(cp, cp.getType());
            pos++;
        }
        return result;
    }

    public long size() {
        return size.get();
    }
}
