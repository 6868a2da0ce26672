/*
 * Forwards every write to a wrapped stream and keeps a copy of the written bytes in memory, for
 * inspection as raw bytes, decimal text or hex text. Flush and close reach only the wrapped
 * stream. The copy stays intact until clear is called.
 */
package com.bralatec.mib.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DumpedOutputStream extends OutputStream {

    private final OutputStream out;
    private ByteArrayOutputStream dump;

    public DumpedOutputStream(OutputStream out) {
        this.out = out;
        dump = new ByteArrayOutputStream();
    }

    @Override
    public void write(int b) throws IOException {
        // The target is written first, so bytes whose write throws are never recorded.
        out.write(b);
        dump.write(b);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void write(byte[] b) throws IOException {
        out.write(b);
        dump.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        dump.write(b, off, len);
    }

    public boolean isEmpty() {
        return dump.size() < 1;
    }

    public byte[] getDump() {
        return dump.toByteArray();
    }

    /**
     * Unsigned decimals separated by spaces, with a newline after every 32 bytes, as in the
     * input-side dump; a single byte 0x80 gives "128".
     */
    public String getDumpString() {
        StringBuilder sb = new StringBuilder();
        boolean notFirst = false;
        byte[] db = getDump();
        int count = 32;
        for (byte b : db) {
            if (notFirst) {
                sb.append(" ");
            } else {
                notFirst = true;
            }
            int bt = b & 0xff;
            sb.append(String.valueOf(bt));
            if (--count == 0) {
                count = 32;
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Two-digit lowercase hex with an "h" suffix, so 0x05 becomes "05h".
     */
    public String getHexDumpString() {
        StringBuilder sb = new StringBuilder();
        boolean notFirst = false;
        byte[] db = getDump();
        int count = 32;
        for (byte b : db) {
            if (notFirst) {
                sb.append(" ");
            } else {
                notFirst = true;
            }
            int bt = b & 0xff;
            String hs = Integer.toHexString(bt);
            if (hs.length() < 2) sb.append('0');
            sb.append(hs).append('h');
            if (--count == 0) {
                count = 32;
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Drops everything recorded so far; the wrapped stream is unaffected.
     */
    public void clear() {
        dump = new ByteArrayOutputStream();
    }

}
