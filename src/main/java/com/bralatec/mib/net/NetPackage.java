/*
 * Collects one message body through a NetOutputStream into an InputOutputStream and frames it with
 * a two-byte big-endian length ahead of the body. getBytes returns the whole frame at once.
 * Otherwise prepareBufferedRead fixes the two length bytes, and then writePackage, or repeated
 * calls to updateBuffer or updateByteBuffer, emit those bytes followed by the body. The body can
 * also be read back through the NetInputStream from getBodyStream, and packages can be chained
 * through next.
 */
package com.bralatec.mib.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class NetPackage implements Closeable {
    private final InputOutputStream main;
    private final NetInputStream nis;
    private final NetOutputStream nos;
    /**
     * Length bytes fixed by prepareBufferedRead: mLen holds bits 8 to 15 of the body size and hLen
     * bits 0 to 7.
     */
    private byte mLen;
    private byte hLen;
    /**
     * Set once the matching length byte has been copied out, so that a chunked transfer emits each
     * header byte only once.
     */
    private boolean mHW = false, hHW = false;
    private NetPackage next = null;

    public NetPackage() {
        main = new InputOutputStream();
        nis = new NetInputStream(main.getInnerInputStream());
        nos = new NetOutputStream(main);
    }

    public void setNext(final NetPackage next) {
        this.next = next;
    }

    public NetPackage getNext() {
        return next;
    }

    public void reset(){
        main.reset();
    }

    public NetOutputStream getStream() {
        return nos;
    }

    public byte[] getBytes() throws IOException{
        nos.flush();
        main.resetInput();
        final int len = main.size();
        // The size is cut to two bytes: a 300-byte body gives 0x01 0x2C, and sizes above 65535
        // keep only their low 16 bits.
        final byte[] result = new byte[len + 2];
        result[0] = (byte)(len >> 8);
        result[1] = (byte)len;
        main.read(result, 2, len);
        return result;
    }

    public void prepareBufferedRead() throws IOException {
        nos.flush();
        final int len = main.size();
        main.resetInput();
        mLen = (byte)(len >> 8);
        hLen = (byte)len;
        mHW = hHW = false;
    }

    public void writePackage(final OutputStream out) throws IOException {
        // Uses the length bytes from the last prepareBufferedRead, so that call must come first.
        out.write(new byte[]{mLen});
        out.write(new byte[]{hLen});
        main.writeTo(out);
    }

    public int updateBuffer(final byte[] buff, final int start) throws IOException {
        final int len = buff.length - start;
        int readed = 0;
        if (len == 0){
            return 0;
        }
        // With two free bytes, a first call writes only mLen and hLen and returns 2; the body
        // starts on the next call.
        if (!mHW){
            mHW = true;
            buff[start] = mLen;
            if (++readed == len){
                return readed;
            }
        }
        if (!hHW){
            hHW = true;
            buff[start + readed] = hLen;
            if (++readed == len){
                return readed;
            }
        }
        // The rest of the space is filled from the body; the return value counts header and body
        // bytes together.
        readed += main.read(buff, start + readed, len - readed);
        return readed;
    }

    public int updateByteBuffer(final ByteBuffer bb) {
        final int len = bb.limit() - bb.position();
        int readed = 0;
        if (len == 0){
            return 0;
        }
        if (!mHW){
            mHW = true;
            bb.put(mLen);
            if (++readed == len){
                return readed;
            }
        }
        if (!hHW){
            hHW = true;
            bb.put(hLen);
            if (++readed == len){
                return readed;
            }
        }
        readed += main.update(bb);
        return readed;
    }

    public int getPacketLen(){
        // Two extra bytes for the length prefix.
        return main.size() + 2;
    }

    public int getBodySize() {
        return main.size();
    }
    
    public NetInputStream getBodyStream(){
        return nis;
    }

    public void resetBodyStream() {
        main.resetInput();
    }

    @Override
    public void close() throws IOException {
        nos.close();
    }
}
