package ru.bralatec.mibsdk.newimpl;

import com.bralatec.mib.net.NetOutputStream;

import java.nio.ByteOrder;

/**
 * Turns values into bytes for the raw trace headers: toByta gives Java's big-endian order,
 * toBytaN the host's native order, toBytaNForce always the reverse.
 */
public class Converter
{
    public static byte[] toByta(byte data)
    {
        return NetOutputStream.getByte(data);
    }

    public static byte[] toByta(int data)
    {
        return NetOutputStream.getInt(data);
    }

    public static byte[] toByta(long data)
    {
        return NetOutputStream.getLong(data);
    }

    public static byte[] toByta(float data)
    {
        return NetOutputStream.getFloat(data);
    }

    public static byte[] toByta(double data)
    {
        return NetOutputStream.getDouble(data);
    }

    public static byte[] toBytaN(byte[] data)
    {
        // Only a little-endian host reverses the bytes. Otherwise a copy is returned, so the
        // caller never gets its own array back.
        return ByteOrder.LITTLE_ENDIAN.equals(ByteOrder.nativeOrder()) ? toBytaNForce(data) : data.clone();
    }

    /**
     * This reverses the bytes whatever the host order: {1, 2, 3, 4} becomes {4, 3, 2, 1}.
     */
    public static byte[] toBytaNForce(byte[] data)
    {
        byte[] res = new byte[data.length];
        for (int pos = 0; pos < data.length; pos++)
        {
            res[pos] = data[data.length - 1 - pos];
        }
        return res;
    }
}
