/*
 * Passes reads through to a wrapped stream and copies every byte actually returned into an
 * in-memory buffer, which callers inspect as raw bytes or text and empty with clear. Only the read
 * methods feed the buffer; skip, mark, reset and close act on the source alone. As a result,
 * skipped bytes are absent and bytes re-read after reset are recorded twice.
 */
package com.bralatec.mib.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DumpedIntputStream extends InputStream {

    private final InputStream source;
    private ByteArrayOutputStream dump;

    public DumpedIntputStream(InputStream source) {
        this.source = source;
        dump = new ByteArrayOutputStream();
    }

    @Override
    public int read() throws IOException {
        int result = source.read();
        // The value -1 marks end of stream and is not recorded.
        if (result >= 0) {
            dump.write(result);
        }
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int result = source.read(b);
        // A return of 0 or -1 records nothing.
        if (result > 0) {
            dump.write(b, 0, result);
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = source.read(b, off, len);
        if (result > 0) {
            dump.write(b, off, result);
        }
        return result;
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        source.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    public boolean isEmpty() {
        return dump.size() < 1;
    }

    /**
     * toByteArray returns a copy, so later reads do not change an array already handed out.
     */
    public byte[] getDump() {
        return dump.toByteArray();
    }

    /**
     * Renders each byte as an unsigned decimal, separated by spaces, with a newline after every 32
     * bytes; bytes 0x0A, 0xFF give "10 255". The separator is still added before the byte after a
     * newline, so continuation lines start with a space.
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
            // Masking turns the signed byte -1 into 255.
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
     * Same layout with two-digit lowercase hex and an "h" suffix: 0x0A, 0xFF give "0ah ffh".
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
     * Discards everything recorded so far; the source stream is untouched.
     */
    public void clear() {
        dump = new ByteArrayOutputStream();
    }
}
