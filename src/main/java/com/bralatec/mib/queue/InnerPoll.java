/*
 * Carries a detached chain of containers with its first and last links and its byte and message
 * totals, so a whole chain can move between queues at once. add appends another chain by linking
 * its first container after this one's last. No locking is done here.
 */
package com.bralatec.mib.queue;

public class InnerPoll {
    private ByteBufferContainer first;
    private ByteBufferContainer last;
    private long size;
    private long count;

    public InnerPoll() {
        this.first = null;
        this.last = null;
        this.size = 0;
        this.count = 0;
    }

    public InnerPoll(ByteBufferContainer first, ByteBufferContainer last, long size, long count) {
        this.first = first;
        this.last = last;
        this.size = size;
        this.count = count;
    }

    public void add(InnerPoll ip) {
        // An empty ip adds nothing; an empty receiver takes the other chain as is; otherwise the
        // chain is linked after last.
        if (ip.getLast() == null) {
            return;
        }
        if (last == null) {
            first = ip.getFirst();
            last = ip.getLast();
            size = ip.getSize();
            count = ip.getCount();
        } else {
            // Links to ip's containers without copying them, so both objects then refer to the
            // same chain from this point on.
            last.setNext(ip.getFirst());
            last = ip.getLast();
            this.size += ip.getSize();
            this.count += ip.getCount();
        }
    }

    public ByteBufferContainer getFirst() {
        return this.first;
    }

    public ByteBufferContainer getLast() {
        return this.last;
    }

    public long getSize() {
        return this.size;
    }

    public long getCount() {
        return this.count;
    }
}
