/*
 * Buffers bytes written through the OutputStream methods in memory and lets them be read back
 * through the InnerInputStream view, so one object acts as a pipe without threads. Writes append
 * at a write cursor (count within segment countInSet), and reads consume from a separate read
 * cursor (position within segment positionInSet) that stops at the write cursor. reset empties
 * both cursors, while resetInput rewinds only reading so the same data can be read again. mark and
 * the inner stream's reset save and restore the read cursor. Storage is an array of segments, each
 * grown by doubling.
 */
package com.bralatec.mib.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class InputOutputStream extends OutputStream {

    private static final int BASE_STREAM_SIZE = 128;

    /**
     * Segments of stored data. Two slots exist at the start but only the first is allocated, and
     * the table grows one slot at a time when writing moves past its end.
     */
    private byte[][] bbs;

    /**
     * Write cursor: the number of bytes in the current write segment, which is also where the next
     * byte goes.
     */
    private int count;

    private int countInSet;

    /**
     * Read cursor within segment positionInSet; reads stop where it meets the write cursor.
     */
    private int position;

    private int positionInSet;

    private final InnerInputStream iis;

    /**
     * Saved read cursor. Both fields start at zero, so resetting the inner stream before any mark
     * rewinds to the start.
     */
    private int mark;

    private int markInSet;

    public InputOutputStream() {
        bbs = new byte[2][];
        bbs[0] = new byte[BASE_STREAM_SIZE];
        iis = new InnerInputStream(this);
        this.reset();
    }

    /**
     * Neither frees nor clears the arrays: old bytes stay allocated until later writes overwrite
     * them. The mark is left unchanged.
     */
    public void reset() {
        count = 0;
        countInSet = 0;
        position = 0;
        positionInSet = 0;
    }

    public void resetInput() {
        position = 0;
        positionInSet = 0;
    }

    public InnerInputStream getInnerInputStream() {
        return iis;
    }

    /**
     * Moves the write cursor to pos, writes, then restores it, overwriting inside the current
     * write segment without changing the stored length. With count 10, writing 4 bytes at pos 2
     * replaces indexes 2 to 5 and count stays 10. Bytes placed beyond the old count are stored but
     * not counted.
     */
    public void writeToPos(byte[] b,int off,int len,int pos) {
        int oldCount = count;
        count = pos;
        write(b,off,len);
        count = oldCount;
    }

    public void write(int b) throws IOException {
        if (count == Integer.MAX_VALUE) {
            countInSet++;
            count = 0;
            if (countInSet >= bbs.length) {
                bbs = Arrays.copyOf(bbs, bbs.length+1);
            }
            bbs[countInSet] = new byte[BASE_STREAM_SIZE];
        }
        int newCount = count + 1;
        if (newCount > bbs[countInSet].length) {
            bbs[countInSet] = Arrays.copyOf(bbs[countInSet], Math.max(bbs[countInSet].length << 1, newCount));
        }
        bbs[countInSet][count] = (byte) b;
        count = newCount;
    }

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        int newCount = count + len;
        if (newCount > Integer.MAX_VALUE) {
            int firstlen = Integer.MAX_VALUE - count;
            byte[] fb = new byte[firstlen];
            System.arraycopy(b, off, fb, 0, firstlen);
            write(fb, 0, len);
            countInSet++;
            count = 0;
            if (countInSet >= bbs.length) {
                bbs = Arrays.copyOf(bbs, bbs.length+1);
            }
            bbs[countInSet] = new byte[BASE_STREAM_SIZE];
            fb = new byte[len - firstlen];
            System.arraycopy(b, off + firstlen, fb, 0, len-firstlen);
            write(fb, 0, len-firstlen);
            return;
        }
        // Grows to the larger of twice the capacity and the size needed: 300 bytes into a fresh
        // 128-byte segment gives 300, while 129 bytes gives 256.
        if (newCount > bbs[countInSet].length) {
            bbs[countInSet] =
                    Arrays.copyOf(bbs[countInSet],
                            Math.max(bbs[countInSet].length << 1, newCount));
        }
        System.arraycopy(b, off, bbs[countInSet], count, len);
        count = newCount;
    }

    /**
     * Total bytes stored; with a single segment this is just count.
     */
    int size() {
        return count + countInSet * Integer.MAX_VALUE;
    }

    /**
     * Reading view over the enclosing buffer. One instance is created per buffer and it shares the
     * buffer's read cursor, so every holder sees the same position.
     */
    public class InnerInputStream extends InputStream {

        private InputOutputStream parent;

        public InnerInputStream(InputOutputStream parent) {
            this.parent = parent;
        }

        public int read() throws IOException {
            return parent.read();
        }

        public int read(byte[] b) throws IOException {
            return parent.read(b, 0, b.length);
        }

        public int read(byte[] b, int off, int len) throws IOException {
            return parent.read(b, off, len);
        }

        /**
         * Fills bb up to its remaining space from the unread bytes and advances the read cursor.
         */
        public int update(ByteBuffer bb) {
            return parent.update(bb);
        }

        public int available() throws IOException {
            return parent.available();
        }

        public synchronized void mark(int readlimit) {
            parent.mark(readlimit);
        }

        /**
         * The enclosing buffer keeps all written data, so the readlimit is ignored and a mark
         * never expires.
         */
        public boolean markSupported() {
            return true;
        }

        /**
         * Returns to the last mark, unlike the outer reset, which discards all data.
         */
        public synchronized void reset() throws IOException {
            parent.resetToMark();
        }
    }

    /**
     * Returns the next byte as 0..255, or -1 once the read cursor reaches the write cursor.
     */
    int read() throws IOException {
        if (positionInSet > countInSet) return -1;
        if ((positionInSet == countInSet)&&(position >= count)) return -1;
        byte b = bbs[positionInSet][position];
        if (position == Integer.MAX_VALUE) {
            positionInSet++;
            position = 0;
        } else {
            position++;
        }
        return b & 0xff;
    }

    int read(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }

        if (positionInSet > countInSet) return -1;

        int av = available();
        // Reads are capped at what is unread: asking for 100 bytes with 40 available copies 40 and
        // returns 40.
        if (av < len) {
            len = av;
        }

        // Splits the copy when it would cross the end of the current segment, taking the rest from
        // the start of the next one.
        if ((av = Integer.MAX_VALUE - position) > len) {
            System.arraycopy(bbs[positionInSet], position, b, off, len);
            position += len;
        } else {
            System.arraycopy(bbs[positionInSet], position, b, off, av);
            positionInSet++;
            System.arraycopy(bbs[positionInSet], 0, b, off + av, len - av);
            position = len - av;
        }


        return len;
    }

    int writeTo(OutputStream os) throws IOException {
        if (os == null) {
            throw new NullPointerException();
        }

        if (positionInSet > countInSet) return -1;

        // Only the unread bytes are written, as read does.
        int av = available();
        int len = av;

        if ((av = Integer.MAX_VALUE - position) > len) {
            os.write(bbs[positionInSet], position, len);
            position += len;
        } else {
            os.write(bbs[positionInSet], position, av);
            positionInSet++;
            os.write(bbs[positionInSet], 0, len - av);
            position = len - av;
        }
        return len;
    }

    int update(ByteBuffer bb) {
        int len = bb.remaining();
        if (bb == null) {
            throw new NullPointerException();
        }
        if (len == 0) {
            return 0;
        }

        if (positionInSet > countInSet) return -1;

        int av = available();
        if (av < len) {
            len = av;
        }

        if ((av = Integer.MAX_VALUE - position) > len) {
            bb.put(bbs[positionInSet], position, len);
            position += len;
        } else {
            bb.put(bbs[positionInSet], position, av);
            positionInSet++;
            bb.put(bbs[positionInSet], 0, len-av);
            position = len - av;
        }


        return len;
    }

    /**
     * Within one segment this is count - position; when reading lags more than one segment behind,
     * the result is capped at Integer.MAX_VALUE.
     */
    int available() {
        if (positionInSet > countInSet) return 0;
        if (positionInSet == countInSet) return count - position;
        if (positionInSet + 1 < countInSet) return Integer.MAX_VALUE;
        return Integer.MAX_VALUE - position + count;
    }

    /**
     * Saves only the read cursor; the write cursor is unaffected.
     */
    protected synchronized void mark(int readlimit) {
        mark = position;
        markInSet = positionInSet;
    }

    protected synchronized void resetToMark() throws IOException {
        position = mark;
        positionInSet = markInSet;
    }
}
