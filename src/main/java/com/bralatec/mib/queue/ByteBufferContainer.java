/*
 * Wraps one message's bytes in a fixed-size heap buffer along with its type, creation time and a
 * sequence number. Containers link into singly linked chains through next. The command constructor
 * sizes the buffer from the command and lets the command fill it. The other constructor allocates
 * an empty buffer for the caller to fill. compareTo orders containers by sequence number, so
 * creation order can be restored after lists from several queues are merged.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;

import java.nio.ByteBuffer;

public class ByteBufferContainer implements Comparable<ByteBufferContainer> {
    private final long position;
    private final int type;
    private final ByteBuffer buffer;
    private final long creationTime;
    /**
     * volatile, so a link written by one thread is visible to another thread walking the chain.
     */
    private volatile ByteBufferContainer next;

    public ByteBufferContainer(WriteHeaderMessageCommand trace) {
        this.creationTime = System.currentTimeMillis();
        this.position = RequestSequence.next();
        this.type = trace.getMessageType();
        this.buffer = ByteBuffer.allocate(trace.getSize());
        trace.updateByteBuffer(this.buffer);
        this.next = null;
    }

    public ByteBufferContainer(int type, int size) {
        this.creationTime = System.currentTimeMillis();
        this.position = RequestSequence.next();
        this.type = type;
        this.buffer = ByteBuffer.allocate(size);
        this.next = null;
    }

    public ByteBufferContainer getNext() {
        return next;
    }

    public void setNext(ByteBufferContainer next) {
        this.next = next;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public long getCreateTime() {
        return creationTime;
    }

    public long getPassThroughTime() {
        return System.currentTimeMillis() - creationTime;
    }

    public int getType() {
        return type;
    }

    public int size() {
        return buffer.limit();
    }

    @Override
    public int compareTo(ByteBufferContainer o) {
        return (int)(position - o.position);
    }
}
