/*
 * Counts removed messages and their bytes for one type, using atomic counters so adding and
 * reading can happen on different threads.
 */
package com.bralatec.mib.queue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class CuttedPair {
    private AtomicLong cuttedCount;
    private AtomicLong cuttedSize;
    private AtomicInteger type;

    public CuttedPair() {
        this(0L,0L,0);
    }

    public CuttedPair(int type) {
        this(0L,0L,type);
    }

    public CuttedPair(long cuttedCount, long cuttedSize, int type) {
        this.cuttedCount = new AtomicLong(cuttedCount);
        this.cuttedSize = new AtomicLong(cuttedSize);
        this.type = new AtomicInteger(type);
    }

    public long getCuttedCount(boolean clear) {
        // With clear set, the value is read and zeroed in one atomic step, so a concurrent add
        // lands either in this result or in the next one.
        return (clear) ? cuttedCount.getAndSet(0L) : cuttedCount.get();
    }

    public long getCuttedSize(boolean clear) {
        return (clear) ? cuttedSize.getAndSet(0L) : cuttedSize.get();
    }

    public int getType() {
        return type.get();
    }

    public void addCuttedPair(CuttedPair add) {
        // Pairs of another type are ignored. The added pair is read without clearing, so it keeps
        // its own totals.
        if (type.get() == add.type.get()) {
            cuttedSize.addAndGet(add.getCuttedSize(false));
            cuttedCount.addAndGet(add.getCuttedCount(false));
        }
    }

    public boolean isEmpty() {
        return cuttedCount.get()==0L;
    }
}
