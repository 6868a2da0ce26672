package com.bralatec.mib.queue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects containers taken from queues into a list and keeps their total bytes. Other PollPairs
 * can be merged into it.
 */
public class PollPair {
    private final List<ByteBufferContainer> pollList;
    private long size;

    public PollPair() {
        pollList = new ArrayList<>();
        size = 0;
    }

    public void addContainer(ByteBufferContainer bbc) {
        size += bbc.size();
        pollList.add(bbc);
    }

    public void addPollPair(PollPair pp) {
        this.size += pp.size;
        pollList.addAll(pp.pollList);
    }

    public List<ByteBufferContainer> getList() {
        // Sorts in place by sequence number on each call, so merged per-type batches come back in
        // creation order.
        Collections.sort(pollList);
        return pollList;
    }

    public long size() {
        return size;
    }
}
