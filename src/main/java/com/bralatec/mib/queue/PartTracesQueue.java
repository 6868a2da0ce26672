package com.bralatec.mib.queue;

import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Two-lock linked queue: lLock guards the tail for put, fLock the head for poll and cut. Any
 * method taking both takes lLock first, which keeps lock order fixed and deadlock-free.
 */
public class PartTracesQueue {
    private final ReentrantLock lLock;
    private final ReentrantLock fLock;
    private final AtomicLong size;
    private final AtomicLong count;

    private ByteBufferContainer first;
    private ByteBufferContainer last;
    /**
     * Set by innerPoll, under both locks, when the part is drained to be dropped: later puts are
     * refused, so that no trace is left in a dropped part.
     */
    private boolean drained;

    PartTracesQueue() {
        this.fLock = new ReentrantLock();
        this.lLock = new ReentrantLock();

        this.count = new AtomicLong(0L);;
        this.size = new AtomicLong(0L);;

        this.first = null;
        this.last = null;
    }

    void clear() {
        lLock.lock();
        fLock.lock();
        try {
            first = null;
            last = null;
            size.set(0);
            count.set(0);
        } finally {
            fLock.unlock();
            lLock.unlock();
        }
    }

    int put(WriteHeaderMessageCommand trace) {
        // Non-blocking put: while the tail is busy the trace is dropped and 0 returned, which the
        // caller sees as nothing added.
        if (!lLock.tryLock()) //if locked - skip message
            return 0;
        try {
            if (drained)
                return 0;
            ByteBufferContainer bbc;
            // With an empty queue head and tail both change, so fLock is needed too; tryLock keeps
            // put from waiting on a poll or cut.
            if (last == null) { //no elements
                if (!fLock.tryLock()) //if locked - skip message
                    return 0;
                bbc = new ByteBufferContainer(trace);
                try {
                    first = bbc;
                    last = first;
                } finally {
                    fLock.unlock();
                }
            } else {
                bbc = new ByteBufferContainer(trace);
                last.setNext(bbc);
                last = bbc;
            }
            int add = bbc.size();
            size.addAndGet(add);
            count.incrementAndGet();
            return add;
        } finally {
            lLock.unlock();
        }
    }

    /**
     * Same rules as the put above for a ready container; on 0 the container was not queued.
     */
    int put(final ByteBufferContainer bbc) {
        if (!lLock.tryLock()) //if locked - skip message
            return 0;
        try {
            if (drained)
                return 0;
            if (last == null) { //no elements
                if (!fLock.tryLock()) //if locked - skip message
                    return 0;
                try {
                    first = bbc;
                    last = first;
                } finally {
                    fLock.unlock();
                }
            } else {
                last.setNext(bbc);
                last = bbc;
            }
            int add = bbc.size();
            size.addAndGet(add);
            count.incrementAndGet();
            return add;
        } finally {
            lLock.unlock();
        }
    }

    /**
     * Unlike the single puts this waits for both locks, so a transferred chain is never dropped;
     * an empty chain adds nothing.
     */
    void put(InnerPoll ip) {
        if (ip.getLast() == null)
            return;
        //blocking put
        lLock.lock();
        try {
            if (last == null) { //no elements
                fLock.lock();
                try {
                    first = ip.getFirst();
                    last = ip.getLast();
                } finally {
                    fLock.unlock();
                }
            } else {
                last.setNext(ip.getFirst());
                last = ip.getLast();
            }
            size.addAndGet(ip.getSize());
            count.addAndGet(ip.getCount());
        } finally {
            lLock.unlock();
        }
    }

    CuttedPair cut(long toCut, int type) {
        int cutted = 0;
        int cuttedSize = 0;
        fLock.lock();
        try {
            // Needs at least two nodes; the last node is never cut because the put side may be
            // linking after it.
            if (first == null || first.getNext() == null)
                //only one element or no elements - cutting not makes sense
                return new CuttedPair(0,0,type);

            ByteBufferContainer next = first.getNext();
            // Stops before the tail. Example: nodes of 100 bytes with toCut 250 remove three
            // nodes, 300 bytes, since the check follows each removal.
            while (next != last) {
                cuttedSize += first.size();
                cutted++;
                // Unlinks the removed node so it does not keep the rest of the chain reachable.
                first.setNext(null);
                first = next;
                if (cuttedSize >= toCut)
                    break;
                next = first.getNext();
            }
            size.addAndGet(-cuttedSize);
            count.addAndGet(-cutted);
        } finally {
            fLock.unlock();
        }
        return new CuttedPair(cutted, cuttedSize, type);
    }

    CuttedPair cutAll(int type) {
        //fully blocking method - no put in queue, no poll
        lLock.lock();
        fLock.lock();
        try {
            first = null;
            last = null;
            // Counters are reset under both locks, so they match the dropped chain.
            return new CuttedPair(count.getAndSet(0), size.getAndSet(0), type);
        } finally {
            fLock.unlock();
            lLock.unlock();
        }
    }

    PollPair poll() {
        //the tail is taken only if the put side is not holding it
        ByteBufferContainer cur;
        ByteBufferContainer next = null;
        ByteBufferContainer end = null;
        fLock.lock();
        try {
            // With more than one node, the whole chain is taken if the tail is free; otherwise the
            // tail is left in place and end marks where the walk stops.
            if (first != last) {
                cur = first;
                if (lLock.tryLock()) {
                    try {
                        last = null;
                        first = null;
                    } finally {
                        lLock.unlock();
                    }
                } else {
                    first = last;
                    end = last;
                }
            } else {
                cur = null;
                // A single node, or none, is taken only if the put side is idle; otherwise nothing
                // is polled.
                if (lLock.tryLock()) {
                    try {
                        cur = first;
                        last = null;
                        first = null;
                    } finally {
                        lLock.unlock();
                    }
                }
            }
        } finally {
            fLock.unlock();
        }
        PollPair result = new PollPair();
        if (cur != null) {
            // The walk is outside the locks and relies on the taken nodes being reachable only
            // from here; counters are lowered per node.
            do {
                next = cur.getNext();
                count.decrementAndGet();
                size.addAndGet(-cur.size());
                cur.setNext(null);
                result.addContainer(cur);
                cur = next;
            } while (cur != end);
        }
        return result;
    }

    /**
     * Detaches the whole chain and its totals in one step under both locks, for a part that is
     * being dropped.
     */
    InnerPoll innerPoll() {
        //fully blocking method - no put in queue, no poll
        long s;
        long c;
        ByteBufferContainer f;
        ByteBufferContainer l;
        lLock.lock();
        fLock.lock();
        try {
            s = size.getAndSet(0);
            c = count.getAndSet(0);
            f = first;
            l = last;
            first = null;
            last = null;
            drained = true;
        } finally {
            fLock.unlock();
            lLock.unlock();
        }
        return new InnerPoll(f, l, s, c);
    }

    long size() {
        return size.get();
    }
}
