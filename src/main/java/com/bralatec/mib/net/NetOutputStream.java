/*
 * Encodes numbers, strings, versions, booleans and timestamps as raw bytes and passes each byte
 * straight to a wrapped stream, with no buffering of its own. The write methods build big-endian
 * byte sequences, most of them in one shared eight-byte scratch array. The methods ending in Inv
 * send the same values least significant byte first. Strings go out as their encoded bytes
 * followed by one zero byte. The static get methods return the same encodings as new arrays
 * instead of writing them, so a caller can assemble bytes before sending.
 */
package com.bralatec.mib.net;

import com.bralatec.mib.interfaces.MibException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class NetOutputStream extends OutputStream {
    private final OutputStream os;
    /**
     * Scratch space reused by the big-endian multi-byte writes; each such call overwrites it, so
     * it only holds the bytes of the latest call.
     */
    private final byte[] buffer = new byte[8];

    public NetOutputStream(final OutputStream os) {
        this.os = os;
    }

    @Override
    public void write(final int b) throws IOException {
        // Only the low eight bits of b reach the stream; for example 0x1FF writes 0xFF.
        writeByte((short)b);
    }

    public void writeByte(final short b) throws IOException {
        // OutputStream.write(int) keeps the low eight bits, so a short of 0x0141 sends 0x41.
        os.write(b);
    }

    public void writeShort(final short i) throws IOException {
        // Most significant byte first: 0x1234 is sent as 0x12 then 0x34.
        buffer[0] = (byte)(i >> 8);
        buffer[1] = (byte)i;
        write(buffer, 0, 2);
    }
    
    public void writeInt(final int l) throws IOException {
        // Big-endian: 0x01020304 is sent as 01 02 03 04.
        buffer[0] = (byte)(l >> 24);
        buffer[1] = (byte)(l >> 16);
        buffer[2] = (byte)(l >> 8);
        buffer[3] = (byte)l;
        write(buffer, 0, 4);
    }

    public void writeLong(final long l) throws IOException {
        // All eight bytes go out high byte first, so 1L becomes seven zero bytes followed by 0x01.
        buffer[0] = (byte)(l >> 56);
        buffer[1] = (byte)(l >> 48);
        buffer[2] = (byte)(l >> 40);
        buffer[3] = (byte)(l >> 32);
        buffer[4] = (byte)(l >> 24);
        buffer[5] = (byte)(l >> 16);
        buffer[6] = (byte)(l >> 8);
        buffer[7] = (byte)l;
        write(buffer, 0, 8);
    }

    public void writeU8(final short b) throws IOException {
        // Same single low byte as writeByte, so values 0 to 255 go out unchanged.
        writeByte(b);
    }
    
    public void writeU16(final int s) throws IOException {
        // Takes an int so that 0 to 65535 fit without a sign; 65535 is written as FF FF, and bits
        // above the sixteenth are dropped.
        buffer[0] = (byte)(s >> 8);
        buffer[1] = (byte)s;
        write(buffer, 0, 2);
    }

    public void writeU32(final long l) throws IOException {
        // Only the low 32 bits of the long are kept, so 4294967295L gives FF FF FF FF and
        // 4294967296L gives four zero bytes.
        buffer[0] = (byte)(l >> 24);
        buffer[1] = (byte)(l >> 16);
        buffer[2] = (byte)(l >> 8);
        buffer[3] = (byte)l;
        write(buffer, 0, 4);
    }

    public void writeU64(final long l) throws IOException {
        // Same bytes as writeLong; an unsigned value above Long.MAX_VALUE has to be passed as the
        // negative long with the same bit pattern.
        writeLong(l);
    }
    
    public void writeStringDefaultEncodingFast(final String s) throws IOException{
        // A null string is treated as empty and writes a lone zero terminator.
        final String ns = s == null ? "" : s;
        final int len = ns.length();
        final byte[] chars = new byte[len + 1];
        for (int i = 0; i < len; i++){
            // Each char keeps only its low eight bits, with no charset lookup; 'A' (0x41) gives
            // 0x41, and a char of 0x0141 also gives 0x41.
            chars[i] = (byte)ns.charAt(i);
        }
        chars[len] = 0;
        write(chars, 0, len + 1);
    }
    
    public void writeString(final String s) throws IOException{
        final String ns = s == null ? "" : s;
        // Encoded with MibUtils.DEFAULT_CHARSET, then one zero byte ends the string.
        write(ns.getBytes(MibUtils.DEFAULT_CHARSET));
        writeByte((short)0);
    }

    public void writeStringSysCharset(final String s) throws IOException {
        final String ns = s == null ? "" : s;
        // String.getBytes() with no argument uses the platform default charset, so non-ASCII text
        // can encode differently from one machine to another.
        write(ns.getBytes());
        writeByte((short)0);
    }
    
    public void writeString(final String s, final Charset c) throws IOException{
        final String ns = s == null ? "" : s;
        // With a charset whose encoding can contain zero bytes, such as UTF-16, zeros appear
        // inside the string as well as at its end.
        write(ns.getBytes(c));
        writeByte((short)0);
    }

    /**
     * Writes the four parts as given; the caller is responsible for their correctness.
     */
    public void writeVersion(final long ver, final long major, final long minor, final long build) throws IOException {
        writeU32(ver);
        writeU32(major);
        writeU32(minor);
        writeU32(build);
    }
    
    /**
     * Writes up to four parts of ver, padding missing parts with zeros.
     */
    public void writeVersion(final int[] ver) throws IOException {
        // Parts past the fourth are ignored; {1, 2} writes 1, 2, 0, 0 as four U32 values, 16 bytes
        // in all.
        final int vl = ver.length > 4 ? 4 : ver.length;
        for (int c = 0; c < vl; c++) {
            // Each int is widened to long with sign extension and writeU32 keeps the low 32 bits,
            // so -1 is written as FF FF FF FF.
            writeU32(ver[c]);
        }
        if (vl < 4){
            for (int c = vl; c < 4; c++){
                writeU32(0);
            }
        }
    }
    
    /**
     * Parses ver into its parts; a null ver is written as zeros.
     */
    public void writeVersion(final String ver) throws IOException {
        // The array from MibUtils.getVersion goes through the int[] overload, which trims or pads
        // it to four parts.
        final int[] vs = ver == null ? new int[]{0, 0, 0, 0} : MibUtils.getVersion(ver);
        writeVersion(vs);
    }
    
    public void writeBoolean(final boolean b) throws IOException {
        // One byte: 1 for true, 0 for false.
        writeByte((byte) (b ? 1 : 0));
    }
    
    public void writeShortTime(final long millis) throws IOException {
        // Integer division drops the fraction of a second, so 1999 ms becomes 1.
        final long sec = millis / 1000;
        writeU32(sec);
    }
    
    public void writeShortTimeInv(final long millis) throws IOException {
        final long sec = millis / 1000;
        // Same second count as writeShortTime, but with the least significant byte first.
        writeU32Inv(sec);
    }

    public void writeTime(final long sec, final long usec) throws IOException {
        // Two U32 fields, seconds first, eight bytes in all.
        writeU32(sec);
        writeU32(usec);
    }
    
    @Override
    public void write(final byte[] b) throws IOException {
        // Both array overloads are overridden so that a whole array goes to the wrapped stream in
        // one call, instead of OutputStream's default byte-by-byte loop through write(int).
        os.write(b);
    }
    
    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        os.write(b, off, len);
    }
    
    /**
     * Each static getter returns a new array laid out as the matching write method sends it;
     * getByte and getU8 give a single byte.
     */
    public static byte[] getByte(final byte b){
        return new byte[]{b};
    }
    
    public static byte[] getU8(final short s){
        return new byte[]{(byte) s};
    }

    public static byte[] getShort(final short s) {
        final byte[] res = new byte[2];
        res[0] = (byte)(s >> 8);
        res[1] = (byte)s;
        return res;
    }
    
    public static byte[] getU16(final int i){
        final byte[] res = new byte[2];
        res[0] = (byte)(i >> 8);
        res[1] = (byte)i;
        return res;
    }
    
    public static byte[] getInt(final int i){
        final byte[] res = new byte[4];
        res[0] = (byte)(i >> 24);
        res[1] = (byte)(i >> 16);
        res[2] = (byte)(i >> 8);
        res[3] = (byte)i;
        return res;
    }
    
    public static byte[] getU32(final long l){
        final byte[] res = new byte[4];
        res[0] = (byte)(l >> 24);
        res[1] = (byte)(l >> 16);
        res[2] = (byte)(l >> 8);
        res[3] = (byte)l;
        return res;
    }
    
    public static byte[] getLong(final long l){
        final byte[] res = new byte[8];
        res[0] = (byte)(l >> 56);
        res[1] = (byte)(l >> 48);
        res[2] = (byte)(l >> 40);
        res[3] = (byte)(l >> 32);
        res[4] = (byte)(l >> 24);
        res[5] = (byte)(l >> 16);
        res[6] = (byte)(l >> 8);
        res[7] = (byte)l;
        return res;
    }
    
    public static byte[] getU64(final long l){
        return getLong(l);
    }
    
    public static byte[] getBool(final boolean b){
        return getByte((byte) (b ? 1 : 0));
    }
    
    public static byte[] getFloat(final float f){
        // Float.floatToIntBits gives the IEEE 754 single-precision bit pattern, sent big-endian;
        // 1.0f yields 3F 80 00 00.
        return getInt(Float.floatToIntBits(f));
    }
    
    public static byte[] getDouble(final double d){
        // Double.doubleToLongBits gives the IEEE 754 double bit pattern; 1.0 yields 3F F0 followed
        // by six zero bytes.
        return getLong(Double.doubleToLongBits(d));
    }
    
    public static byte[] getDate(final String date) throws MibException {
        // The value from DateTimeUtils.parseDate is divided by 1000 and packed as a big-endian
        // U32; a parse failure comes out as MibException.
        return getU32(DateTimeUtils.parseDate(date) / 1000);
    }
    
    public static byte[] getTime(final String time) throws MibException {
        return getU32(DateTimeUtils.parseTime(time) / 1000);
    }
    
    public static byte[] getDateTime(final String time) throws MibException {
        return getU32(DateTimeUtils.parseDate(time) / 1000);
    }
    
    /**
     * Little-endian counterpart of writeShort: 0x1234 is sent as 0x34 then 0x12, from a new array
     * rather than the shared scratch buffer.
     */
    public void writeShortInv(final short s) throws IOException {
        final byte[] res = new byte[2];
        res[0] = (byte)s;
        res[1] = (byte)(s >> 8);
        write(res, 0, 2);
    }
    
    public void writeU16Inv(final int s) throws IOException {
        final byte[] res = new byte[2];
        res[0] = (byte)s;
        res[1] = (byte)(s >> 8);
        write(res, 0, 2);
    }
    
    public void writeIntInv(final int i) throws IOException {
        final byte[] res = new byte[4];
        res[0] = (byte)i;
        res[1] = (byte)(i >> 8);
        res[2] = (byte)(i >> 16);
        res[3] = (byte)(i >> 24);
        write(res, 0, 4);
    }
    
    public void writeU32Inv(final long i) throws IOException{
        final byte[] res = new byte[4];
        // Low byte first: 0x01020304 goes out as 04 03 02 01; bits above the 32nd are dropped.
        res[0] = (byte)i;
        res[1] = (byte)(i >> 8);
        res[2] = (byte)(i >> 16);
        res[3] = (byte)(i >> 24);
        write(res, 0, 4);
    }
    
    public void writeTimeInv(final long sec, final long usec) throws IOException {
        writeU32Inv(sec);
        writeU32Inv(usec);
    }
    
    /**
     * Filled from the high index down, but the result still has the least significant byte at
     * index 0.
     */
    public static byte[] getIntInv(final int i){
        final byte[] res = new byte[4];
        res[3] = (byte)(i >> 24);
        res[2] = (byte)(i >> 16);
        res[1] = (byte)(i >> 8);
        res[0] = (byte)i;
        return res;
    }

    public static byte[] getLongInv(final long l) {
        final byte[] res = new byte[8];
        res[7] = (byte)(l >> 56);
        res[6] = (byte)(l >> 48);
        res[5] = (byte)(l >> 40);
        res[4] = (byte)(l >> 32);
        res[3] = (byte)(l >> 24);
        res[2] = (byte)(l >> 16);
        res[1] = (byte)(l >> 8);
        res[0] = (byte)l;
        return res;
    }
    
    public static byte[] getFloatInv(final float f){
        // Float bit pattern in little-endian order: 1.0f yields 00 00 80 3F.
        return getIntInv(Float.floatToIntBits(f));
    }
    
    public static byte[] getDoubleInv(final double d){
        return getLongInv(Double.doubleToLongBits(d));
    }
    
    public static byte[] getShortInv(final short s){
        final byte[] res = new byte[2];
        res[1] = (byte)(s >> 8);
        res[0] = (byte)s;
        return res;
    }
    
    public static byte[] getU16Inv(final int i){
        final byte[] res = new byte[2];
        res[1] = (byte)(i >> 8);
        res[0] = (byte)i;
        return res;
    }
    
    public static byte[] getU32Inv(final long l){
        final byte[] res = new byte[4];
        res[3] = (byte)(l >> 24);
        res[2] = (byte)(l >> 16); 
        res[1] = (byte)(l >> 8);
        res[0] = (byte)l;
        return res;
    }
    
    public static byte[] getU64Inv(final long l){
        return getLongInv(l);
    }

    public static byte[] getShortTime(final long millis){
        // Integer division turns milliseconds into seconds, then the same big-endian U32 that
        // writeShortTime sends is returned.
        final long sec = millis / 1000;
        return getU32(sec);
    }

}
