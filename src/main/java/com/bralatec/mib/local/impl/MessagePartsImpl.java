/*
 * Holds the typed parameters of one message as a fixed number of slots, each with a parameter id,
 * a payload length and payload bytes, and packs or unpacks them as binary messages. Setters append
 * values already encoded in the message's own byte order and record how wide each numeric value
 * is. getRawData writes the 8-byte header and the parts in a requested byte order and reorders
 * numeric payloads when that order differs. The protected constructor parses such a packed message
 * back into slots. The two write methods emit only the parts section.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.MessageParts;
import com.bralatec.mib.local.interfaces.Writable;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.utils.Version;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessagePartsImpl implements MessageParts, Writable {
    /**
     * Conversion kinds stored per slot in inTypes. getRawData uses them to decide how to re-encode
     * a payload when the target order differs from messageArchitecture. NON_CONVERT is also the
     * array's default value, and it copies bytes unchanged.
     */
    private static final byte NON_CONVERT = 0;
    private static final byte CONVERT_2B = 1;
    private static final byte CONVERT_4B = 2;
    private static final byte CONVERT_8B = 3;
    private static final byte CONVERT_FLOAT = 4;
    private static final byte CONVERT_DOUBLE = 5;

    /**
     * Parallel per-slot arrays, each of length size: conversion kind, parameter id, payload length
     * and payload. Slots at index and above are unused.
     */
    private final byte[] inTypes;
    private final long[] types;
    private final int[] sizes;
    private final byte[][] parts;
    private final int size;
    private final long messageArchitecture;
    /**
     * Number of filled slots. setPart appends at this position, and size, getRawData and the write
     * methods look only at slots below it.
     */
    private volatile int index = 0;

    public MessagePartsImpl(int size, long messageArchitecture) {
        this.size = size;
        this.inTypes = new byte[size];
        this.types = new long[size];
        this.sizes = new int[size];
        this.parts = new byte[size][];
        this.messageArchitecture = messageArchitecture;
    }

    /**
     * Takes messageArchitecture from the host: 1L when the native order is little-endian,
     * otherwise 0L.
     */
    public MessagePartsImpl(int size) {
        this.size = size;
        this.inTypes = new byte[size];
        this.types = new long[size];
        this.sizes = new int[size];
        this.parts = new byte[size][];
        this.messageArchitecture = ByteOrder.LITTLE_ENDIAN.
                equals(ByteOrder.nativeOrder()) ? 1L : 0L;
    }

    /**
     * Parses a packed message in the layout getRawData produces: a length word and an id word,
     * then for each part a 2-byte type, a 2-byte length and the payload. Every multibyte field is
     * in rawArchitecture order. A first pass only validates the data and counts the parts, so the
     * arrays can be sized. The stream is then reset and read again to fill them.
     */
    protected MessagePartsImpl(byte[] rawData, long rawArchitecture) throws
            MibException {
        int size;

        boolean little = rawArchitecture == Version.MIB_LITTLEENDIAN;

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
            NetInputStream nis = new NetInputStream(bais);
            // Fewer than 4 bytes cannot even hold the length word.
            if (nis.available() < 4) {
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }

            int count = 0;

            // Marks the header start so the second pass can return to it.
            nis.mark(0);

            // The length counts the 4-byte id word plus every part, so 4 means no parts. A value
            // below 4 goes negative after the subtraction, skips the loop and fails the final
            // check.
            long len = (little) ? nis.readU32Inv() : nis.readU32();
            nis.readU32();

            if (len != 4) {
                len -= 4;
                // Each pass consumes a 4-byte part header plus its payload. Example: len 10
                // becomes 6; a part with vs 2 needs 6 bytes, so len drops to 0 and count becomes
                // 1.
                while (len >= 4) {
                    nis.readU16();

                    int vs = (little) ? nis.readU16Inv() : nis.
                            readU16();

                    // A declared payload that runs past the remaining length is rejected before
                    // any buffer is allocated for it.
                    if ((vs + 4) > len) {
                        throw new MibException(RetCode.MIB_INVALID_ARG);
                    }

                    byte[] buf = new byte[vs];
                    // Data that ends inside a value is malformed too.
                    if (vs > 0 && nis.read(buf) < vs) {
                        throw new MibException(RetCode.MIB_INVALID_ARG);
                    }

                    len -= (vs + 4);

                    ++count;
                }
                // Leftover bytes too few to form a part header make the data invalid.
                if (len != 0) {
                    throw new MibException(RetCode.MIB_INVALID_ARG);
                }
            }

            size = count;
            this.size = size;
            // Parsed slots count as already set, so the setters cannot append more parts to this
            // object.
            this.index = size;
            this.inTypes = new byte[size];
            this.types = new long[size];
            this.sizes = new int[size];
            this.parts = new byte[size][];
            this.messageArchitecture = rawArchitecture;

            // Second pass: return to the header, skip the length and id words, and store each
            // part. inTypes stays NON_CONVERT here, so getRawData never reorders these payloads.
            nis.reset();
            nis.readU64();

            for (int i = 0; i < count; ++i) {
                int type = (little) ? nis.readU16Inv() : nis.
                        readU16();

                int vs = (little) ? nis.readU16Inv() : nis.
                        readU16();

                this.types[i] = type;
                this.sizes[i] = vs;
                // A zero-length part becomes an empty array, so that it packs again as it came.
                this.parts[i] = new byte[vs];
                if (vs > 0) {
                    nis.read(this.parts[i]);
                }
            }

        }
        catch (IOException ex) {
            // Stream failures are reported as MIB_UNKNOWN, unlike the format errors above, which
            // are MIB_INVALID_ARG.
            throw new MibException(RetCode.MIB_UNKNOWN, ex);
        }

    }

    /**
     * Packs the message in encodeArchitecture order: the length word (size() plus 4 for the id),
     * messageId, then each part header and payload. Example: one 2-byte part gives size() 6 and a
     * length word of 10, which the raw constructor accepts. Returns null if the stream throws.
     */
    public byte[] getRawData(long messageId, long encodeArchitecture) {
        boolean equal = encodeArchitecture == this.messageArchitecture;
        boolean little = encodeArchitecture == Version.MIB_LITTLEENDIAN;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            NetOutputStream nos = new NetOutputStream(baos);

            int s = this.size();

            if (little) {
                nos.writeU32Inv(s + 4);
                nos.writeU32Inv(messageId);
            }
            else {
                nos.writeU32(s + 4);
                nos.writeU32(messageId);
            }

            for (int i = 0; i < this.index; ++i) {
                if (little) {
                    nos.writeU16Inv((int) this.types[i]);
                    nos.writeU16Inv(this.sizes[i]);
                }
                else {
                    nos.writeU16((int) this.types[i]);
                    nos.writeU16(this.sizes[i]);
                }

                // Payloads were encoded in messageArchitecture order. When the target matches,
                // they are copied as is. Otherwise each numeric kind is decoded with the plain
                // reader and re-encoded with the Inv writer of the same width.
                if (equal) {
                    nos.write(this.parts[i]);
                }
                else {
                    int c = -1;
                    switch (this.inTypes[i]) {
                        case CONVERT_2B:
                            nos.write(NetOutputStream.getU16Inv(NetInputStream.
                                    getU16(this.parts[i])));
                            break;
                        case CONVERT_4B:
                            nos.write(NetOutputStream.getU32Inv(NetInputStream.
                                    getU32(this.parts[i])));
                            break;
                        case CONVERT_8B:
                            nos.write(NetOutputStream.getU64Inv(NetInputStream.
                                    getU64(this.parts[i])));
                            break;
                        case CONVERT_FLOAT:
                            nos.write(NetOutputStream.getFloatInv(
                                    NetInputStream.
                                    getFloat(this.parts[i])));
                            break;
                        case CONVERT_DOUBLE:
                            nos.write(NetOutputStream.getDoubleInv(
                                    NetInputStream.
                                    getDouble(this.parts[i])));
                            break;
                        // Strings, byte strings, booleans and single bytes have no byte order and
                        // are copied unchanged.
                        default:
                            nos.write(this.parts[i]);
                            break;
                    }
                    for (; c >= 0; --c) {
                        nos.write(this.parts[i][c] & 0xff);
                    }
                }
            }

            nos.close();
            baos.close();

            return baos.toByteArray();
        }
        catch (IOException ex) {
        }

        return null;
    }

    public void delete() {
    }

    /**
     * Each setter appends one part through setPart and tags the returned slot with its conversion
     * kind. Byte sequences and single-byte values use NON_CONVERT.
     */
    public void setStringPart(String val, long param_id) {
        this.inTypes[this.setPart(val.getBytes(MibUtils.DEFAULT_CHARSET),
                                  param_id)] = NON_CONVERT;
    }

    public void setCharPart(char val, long param_id) {
        char[] ch = new char[1];
        ch[0] = val;
        this.inTypes[this.setPart(new String(ch).getBytes(MibUtils.
                DEFAULT_CHARSET), param_id)] = NON_CONVERT;
    }

    public void setUint8Part(short val, long param_id) {
        this.inTypes[this.setPart(NetOutputStream.getU8(val), param_id)] =
                NON_CONVERT;
    }

    public void setInt8Part(byte val, long param_id) {
        this.inTypes[this.setPart(NetOutputStream.getByte(val), param_id)] =
                NON_CONVERT;
    }

    /**
     * Multibyte values are encoded in messageArchitecture order, using the Inv encoder when that
     * is little-endian. They are tagged with their width so getRawData can re-encode them for the
     * other order.
     */
    public void setUint16Part(int val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getU16Inv(val) :
                NetOutputStream.getU16(val)), param_id)] = CONVERT_2B;
    }

    public void setInt16Part(short val, long param_id) {
        this.inTypes[this.setPart(
                ((this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getShortInv(val) :
                NetOutputStream.getShort(val)), param_id)] = CONVERT_2B;
    }

    public void setUint32Part(long val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getU32Inv(val) :
                NetOutputStream.getU32(val)), param_id)] = CONVERT_4B;
    }

    public void setInt32Part(int val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getIntInv(val) :
                NetOutputStream.getInt(val)), param_id)] = CONVERT_4B;
    }

    public void setUint64Part(long val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getU64Inv(val) :
                NetOutputStream.getU64(val)), param_id)] = CONVERT_8B;
    }

    public void setInt64Part(long val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getLongInv(val) :
                NetOutputStream.getLong(val)), param_id)] = CONVERT_8B;
    }

    public void setFloatPart(float val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getFloatInv(val) :
                NetOutputStream.getFloat(val)), param_id)] = CONVERT_FLOAT;
    }

    public void setDoublePart(double val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getDoubleInv(
                val) :
                NetOutputStream.getDouble(val)), param_id)] =
                CONVERT_DOUBLE;
    }

    public void setBoolPart(boolean val, long param_id) {
        this.inTypes[this.setPart(NetOutputStream.getBool(val), param_id)] =
                NON_CONVERT;
    }

    public void setByteStringPart(byte[] val, long param_id) {
        this.inTypes[this.setPart(val, param_id)] = NON_CONVERT;
    }

    /**
     * Enums are stored as 4-byte ints and converted like any other 32-bit part.
     */
    public void setEnumPart(int val, long param_id) {
        this.inTypes[this.setPart((
                (this.messageArchitecture == Version.MIB_LITTLEENDIAN) ? NetOutputStream.getIntInv(val) :
                NetOutputStream.getInt(val)), param_id)] = CONVERT_4B;
    }

    public void setCharPartBytes(byte[] val, long param_id) {
        this.inTypes[this.setPart(val, param_id)] = NON_CONVERT;
    }

    public void setOctetstringPart(byte[] val, long param_id) {
        this.inTypes[this.setPart(val, param_id)] = NON_CONVERT;
    }

    /**
     * Appends value at slot index and returns that slot. Capacity is fixed at construction, so a
     * part beyond size throws IndexOutOfBoundsException before index moves. The caller's array is
     * stored as given, not copied.
     */
    private int setPart(byte[] value, long param_id) {
        int i = this.index;

        if (i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        ++this.index;

        this.types[i] = param_id;
        this.sizes[i] = value.length;
        this.parts[i] = value;

        return i;
    }

    /**
     * Byte count of the parts section only, without the 8-byte message header: 4 header bytes per
     * part plus the payload lengths. Example: parts of 4 and 8 bytes give 8 + 12 = 20.
     */
    public int size() {
        int res = 0;
        res += 2 * this.index + 2 * this.index;
        for (int i = 0; i < this.index; ++i) {
            if (this.parts[i] != null) {
                res += this.parts[i].length;
            }
        }
        return res;
    }

    /**
     * Writes only the parts section, without the length and id words, in messageArchitecture order
     * and with payloads copied unchanged.
     */
    public void write(NetOutputStream nos) throws IOException {
        if (this.messageArchitecture == Version.MIB_LITTLEENDIAN) {
            for (int i = 0; i < this.index; ++i) {
                nos.writeU16Inv((int) this.types[i]);
                nos.writeU16Inv(this.sizes[i]);
                nos.write(this.parts[i]);
            }
        }
        else {
            for (int i = 0; i < this.index; ++i) {
                nos.writeU16((int) this.types[i]);
                nos.writeU16(this.sizes[i]);
                nos.write(this.parts[i]);
            }

        }
    }

    /**
     * Uses the same layout as the stream version. The buffer needs size() bytes of room, or put
     * throws BufferOverflowException.
     */
    public void write(ByteBuffer bb) throws IOException {
        if (this.messageArchitecture == Version.MIB_LITTLEENDIAN) {
            for (int i = 0; i < this.index; ++i) {
                bb.put(NetOutputStream.getU16Inv((int) this.types[i]));
                bb.put(NetOutputStream.getU16Inv(this.sizes[i]));
                bb.put(this.parts[i]);
            }
        }
        else {
            for (int i = 0; i < this.index; ++i) {
                bb.put(NetOutputStream.getU16((int) this.types[i]));
                bb.put(NetOutputStream.getU16(this.sizes[i]));
                bb.put(this.parts[i]);
            }
        }
    }

    public long getMessageArchitecture() {
        return this.messageArchitecture;
    }
}
