/*
 * Accumulates per-type cut counts and sizes by merging CuttedLists into one list. Its totals are
 * read-and-reset: every getter clears the counters it reads, so each cut is reported once.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.conf.Configuration;

public class Cutted {

    private final CuttedList cutted = new CuttedList();

    public Cutted() {}

    public boolean exist() {
        return cutted.exist();
    }

    public long getAllCutted() {
        long result = 0L;
        for (int pos=0; pos<Configuration.TYPES.length; pos++) {
            final int type = Configuration.TYPES[pos];
            final CuttedPair cp = cutted.getTypePair(type);
            result += (cp==null) ? 0L : cp.getCuttedCount(true);
        }
        return result;
    }

    public long getCutted(int type) {
        final CuttedPair cp = cutted.getTypePair(type);
        return (cp==null) ? 0L : cp.getCuttedCount(true);
    }

    public long getCuttedSize(int type) {
        final CuttedPair cp = cutted.getTypePair(type);
        // Truncates to whole kilobytes after clearing, so 1500 bytes reads as 1 and the other 476
        // bytes are not carried over.
        return (cp==null) ? 0L : (cp.getCuttedSize(true) / 1024L);
    }

    public void addCutted(CuttedList cl) {
        cutted.addList(cl);
    }
}
