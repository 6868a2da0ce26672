/*
 * Counts dropped messages per type, with a message counter and a byte counter in a fixed slot for
 * each of seven types. The addSkipped overloads take type and size from a command, from explicit
 * values, or from a container's buffer capacity. Getters read and zero their counters, so each
 * drop is reported once, and sizes are reported in kilobytes.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.interfaces.LogType;
import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;

import java.util.concurrent.atomic.AtomicLong;

public class Skipped {

    /**
     * Both arrays use the slot mapping chosen in getInnerSkipped and getInnerSkippedSize.
     */
    private final AtomicLong[] skipped = new AtomicLong[7];
    private final AtomicLong[] skippedSize = new AtomicLong[7];

    public Skipped() {
        for (int pos=0; pos<skipped.length; pos++) {
            skipped[pos] = new AtomicLong(0L);
            skippedSize[pos] = new AtomicLong(0L);
        }
    }

    public boolean exist() {
        for (int pos=0; pos<skipped.length; pos++) {
            // Tests all seven slots, and only the message counts, without clearing them.
            if (skipped[pos].get()>0L)
                return true;
        }
        return false;
    }

    public long getAllSkipped() {
        long result = 0L;
        for (int pos=0; pos<Configuration.TYPES.length; pos++) {
            final int type = Configuration.TYPES[pos];
            // Only message counts for the types in Configuration.TYPES are summed and cleared; the
            // byte counters are left unchanged.
            result += getInnerSkipped(type).getAndSet(0L);
        }
        return result;
    }

    public long getSkipped(int type) {
        return getInnerSkipped(type).getAndSet(0L);
    }

    public long getSkippedSize(int type) {
        // Truncates to whole kilobytes after clearing, so 2047 bytes reads as 1 and the remainder
        // is not carried over.
        return getInnerSkippedSize(type).getAndSet(0L) / 1024L;
    }


    public void addSkipped(WriteHeaderMessageCommand request) {
        int type = request.getMessageType();
        getInnerSkipped(type).incrementAndGet();
        getInnerSkippedSize(type).addAndGet(request.getSize());
    }

    public void addSkipped(int type, int size) {
        getInnerSkipped(type).incrementAndGet();
        getInnerSkippedSize(type).addAndGet(size);
    }

    public void addSkipped(ByteBufferContainer trace) {
        int type = trace.getType();
        getInnerSkipped(type).incrementAndGet();
        // Uses the buffer capacity rather than the container's size(), which reports the buffer
        // limit.
        getInnerSkippedSize(type).addAndGet(trace.getBuffer().capacity());
    }

    private AtomicLong getInnerSkipped(int type) {
        // Types other than the seven listed map to null.
        switch (type) {
            case LogType.LT_ERROR: return skipped[5];
            case LogType.LT_WARNING: return skipped[4];
            case LogType.LT_INFORMATION: return skipped[3];
            case LogType.LT_FATAL: return skipped[6];
            case LogType.LT_DEBUG: return skipped[2];
            case LogType.LT_STAT: return skipped[1];
            case LogType.LT_AUDIT: return skipped[0];
            default:
                return null;
        }
    }

    private AtomicLong getInnerSkippedSize(int type) {
        switch (type) {
            case LogType.LT_ERROR: return skippedSize[5];
            case LogType.LT_WARNING: return skippedSize[4];
            case LogType.LT_INFORMATION: return skippedSize[3];
            case LogType.LT_FATAL: return skippedSize[6];
            case LogType.LT_DEBUG: return skippedSize[2];
            case LogType.LT_STAT: return skippedSize[1];
            case LogType.LT_AUDIT: return skippedSize[0];
            default:
                return null;
        }
    }

}
