/*
 * Hands out process-wide increasing numbers starting at 0, atomically, so concurrent callers get
 * distinct values.
 */
package com.bralatec.mib.queue;

import java.util.concurrent.atomic.AtomicLong;

public class RequestSequence {
    private static final AtomicLong sequence = new AtomicLong(0L);

    public static long next() {
        return sequence.getAndIncrement();
    }
}
