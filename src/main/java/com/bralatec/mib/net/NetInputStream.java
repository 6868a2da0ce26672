/*
 * Wraps another stream and adds readers for fixed-width integers, zero-terminated strings and a
 * four-part version number read off the wire. Plain names decode big-endian and the "Inv" names
 * decode little-endian. The read methods first collect exactly the needed bytes through readBytes
 * or readByte, then pass them to the static get helpers, which can also decode byte arrays
 * obtained elsewhere. Reaching the end of the stream in the middle of a value raises IOException
 * instead of returning a partial result.
 */
package com.bralatec.mib.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class NetInputStream extends InputStream {
    private final InputStream is;

    public NetInputStream(InputStream is) {
        this.is = is;
    }

    @Override
    public int read() throws IOException {
        return is.read();
    }

    @Override
    public int read(byte b[]) throws IOException {
        return is.read(b);
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException {
        return is.read(b, off, len);
    }

    /**
     * The byte comes back signed, and the end of the stream becomes an IOException instead of -1,
     * so callers never have to check for a sentinel value.
     */
    public byte readByte() throws IOException {
        int b = read();
        if (b < 0) {
            throw new IOException();
        }
        return (byte) b;
    }

    /**
     * The loop is needed because one read may return fewer bytes than asked. For example, asking
     * for 4 and getting 1 and then 3 ends with readed=4. A -1 before the count is reached throws,
     * so callers always get exactly toRead bytes.
     */
    private byte[] readBytes(int toRead) throws IOException {
        byte[] result = new byte[toRead];
        for (int readed = 0, lastRead = 0; readed < toRead; readed += lastRead) {
            lastRead = read(result, readed, toRead - readed);
            if (lastRead < 0) {
                throw new IOException();
            }
        }
        return result;
    }

    public short readShort() throws IOException {
        byte[] b = readBytes(2);
        return getShort(b);
    }

    /**
     * Little-endian order: the bytes 0x34, 0x12 give 0x1234.
     */
    public short readShortInv() throws IOException {
        byte[] b = readBytes(2);
        short result = 0;
        result |= (b[1] & 0xFF) << 8;
        result |= (b[0] & 0xFF);
        return result;
    }

    public int readInt() throws IOException {
        byte[] b = readBytes(4);
        return getInt(b);
    }

    public int readIntInv() throws IOException {
        byte[] b = readBytes(4);
        return getIntInv(b);
    }

    public long readLong() throws IOException {
        byte[] b = readBytes(8);
        return getLong(b);
    }

    public short readU8() throws IOException {
        return getU8(new byte[]{readByte()});
    }

    public int readU16() throws IOException {
        return getU16(readBytes(2));
    }

    /**
     * The mask widens the value without sign: the bytes 0xFE, 0xFF give the short -2 and then
     * 65534.
     */
    public int readU16Inv() throws IOException {
        return readShortInv() & 0x0000FFFF;
    }

    public long readU32() throws IOException {
        return getU32(readBytes(4));
    }

    public long readU32Inv() throws IOException {
        return readIntInv() & 0x00000000FFFFFFFFL;
    }

    public long readU64() throws IOException {
        return getU64(readBytes(8));
    }

    /**
     * Reads single bytes until a zero byte, which is consumed but not kept, and casts each byte
     * straight to char with no charset. The buffer doubles once pos reaches its last slot, so 255
     * chars fit before the first copy to 512.
     */
    public String readStringDefaultEncodingFast() throws IOException {
        char[] buf = new char[256];
        int pos = 0;
        byte b;
        while ((b = readByte()) != 0) {
            if (pos == buf.length - 1) {
                buf = Arrays.copyOf(buf, buf.length << 1);
            }
            buf[pos++] = (char) b;
        }

        return new String(buf, 0, pos);
    }

    private byte[] readStrBytes() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int b;

        // The loop stops at 0 or at -1. Only -1, meaning the stream ended before a terminator,
        // throws; the zero byte itself is dropped from the result.
        while ((b = read()) > 0) {
            baos.write((byte) b);
        }

        if (b < 0) {
            throw new IOException();
        }

        return baos.toByteArray();
    }

    public String readString() throws IOException {
        return new String(readStrBytes(), MibUtils.DEFAULT_CHARSET);
    }

    public String readString(Charset c) throws IOException {
        return getString(readStrBytes(), c);
    }

    /**
     * Reads four consecutive big-endian unsigned 32-bit values, 16 bytes in all.
     */
    public long[] readVersion() throws IOException {
        long[] ver = new long[4];
        for (int c = 0; c < 4; c++) {
            ver[c] = readU32();
        }
        return ver;
    }

    public String readVersionStr() throws IOException {
        long[] ver = readVersion();
        String r = "";
        for (int c = 0; c < ver.length; c++) {
            r += String.valueOf(ver[c]);
            if (c != ver.length - 1) {
                r += ".";
            }
        }
        return r;
    }

    public boolean readBoolean() throws IOException {
        return getBool(new byte[]{readByte()});
    }

    @Override
    public int available() throws IOException {
        return is.available();
    }

    /**
     * The static decoders work on arrays already read. An array shorter than the value's width
     * yields 0 (false for getBool) instead of an exception, and bytes past the width are ignored.
     */
    public static byte getByte(byte[] b) {
        return b.length > 0 ? b[0] : 0;
    }

    public static short getU8(byte[] b) {
        return (short) (b.length > 0 ? (b[0] & 0xFF) : 0);
    }

    /**
     * Big-endian order: the bytes 0x12, 0x34 give 0x1234. The compound assignment narrows the int
     * shift result back into the short.
     */
    public static short getShort(byte[] b) {
        short result = 0;
        if (b.length > 1) {
            result |= (b[0] & 0xFF) << 8;
            result |= (b[1] & 0xFF);
        }
        return result;
    }

    public static int getU16(byte[] b) {
        return getShort(b) & 0x0000FFFF;
    }

    public static int getInt(byte[] b) {
        int result = 0;
        if (b.length > 3) {
            result |= (b[0] & 0xFF) << 24;
            result |= (b[1] & 0xFF) << 16;
            result |= (b[2] & 0xFF) << 8;
            result |= (b[3] & 0xFF);
        }
        return result;
    }

    public static int getIntInv(byte[] b) {
        int result = 0;
        if (b.length > 3) {
            result |= (b[3] & 0xFF) << 24;
            result |= (b[2] & 0xFF) << 16;
            result |= (b[1] & 0xFF) << 8;
            result |= (b[0] & 0xFF);
        }
        return result;
    }

    public static long getU32(byte[] b) {
        return getInt(b) & 0x00000000FFFFFFFFL;
    }

    /**
     * Each byte is widened to long before shifting, because an int shifted by 32 or more would
     * have its shift distance wrapped.
     */
    public static long getLong(byte[] b) {
        long result = 0;
        if (b.length > 7) {
            result |= (long) ((b[0] & 0xFF)) << 56;
            result |= (long) ((b[1] & 0xFF)) << 48;
            result |= (long) ((b[2] & 0xFF)) << 40;
            result |= (long) ((b[3] & 0xFF)) << 32;
            result |= (long) ((b[4] & 0xFF)) << 24;
            result |= (long) ((b[5] & 0xFF)) << 16;
            result |= (long) ((b[6] & 0xFF)) << 8;
            result |= (long) ((b[7] & 0xFF));
        }
        return result;
    }

    public static long getLongInv(byte[] b) {
        long result = 0;
        if (b.length > 7) {
            result |= (long) ((b[7] & 0xFF)) << 56;
            result |= (long) ((b[6] & 0xFF)) << 48;
            result |= (long) ((b[5] & 0xFF)) << 40;
            result |= (long) ((b[4] & 0xFF)) << 32;
            result |= (long) ((b[3] & 0xFF)) << 24;
            result |= (long) ((b[2] & 0xFF)) << 16;
            result |= (long) ((b[1] & 0xFF)) << 8;
            result |= (long) ((b[0] & 0xFF));
        }
        return result;
    }

    public static long getU64(byte[] b) {
        return getLong(b);
    }

    /**
     * Any positive first byte is true. A zero byte is false, and so is any byte from 0x80 to 0xFF,
     * since those are negative as Java bytes.
     */
    public static boolean getBool(byte[] b) {
        return getByte(b) > 0;
    }

    public static float getFloat(byte[] b) {
        return Float.intBitsToFloat(getInt(b));
    }

    public static float getFloatInv(byte[] b) {
        return Float.intBitsToFloat(getIntInv(b));
    }

    public static double getDouble(byte[] b) {
        return Double.longBitsToDouble(getLong(b));
    }

    public static double getDoubleInv(byte[] b) {
        return Double.longBitsToDouble(getLongInv(b));
    }

    /**
     * The unsigned 32-bit value is multiplied by 1000 in long arithmetic, so even 0xFFFFFFFF does
     * not overflow.
     */
    public static String getDate(byte[] b) {
        return DateTimeUtils.toDate(getU32(b) * 1000);
    }

    public static String getTime(byte[] b) {
        return DateTimeUtils.toTime(getU32(b) * 1000);
    }

    public static String getDateTime(byte[] b) {
        return DateTimeUtils.toDateTime(getU32(b) * 1000);
    }

    /**
     * Drops at most one trailing zero byte: {0x41, 0x42, 0} gives "AB", while zero bytes earlier
     * in the array stay in the string. The bytes are decoded with the platform default charset.
     */
    public static String getString(byte[] b) {
        if (b == null || b.length == 0) {
            return new String();
        }

        int offset = b[b.length - 1] == 0 ? b.length - 1 : b.length;
        return new String(b, 0, offset);
    }

    /**
     * Trims the same way as the other getString but decodes with the given charset; null or empty
     * input gives an empty string.
     */
    public static String getString(byte[] b, Charset c) {
        if (b == null || b.length == 0) {
            return new String();
        }

        int offset = b[b.length - 1] == 0 ? b.length - 1 : b.length;
        return new String(b, 0, offset, c);
    }

    /**
     * Marking and resetting are passed straight to the wrapped stream.
     */
    @Override
    public void mark(int readlimit) {
        is.mark(readlimit);
    }

    @Override
    public void reset() throws IOException {
        is.reset();
    }

    @Override
    public boolean markSupported() {
        return true;
    }
}
