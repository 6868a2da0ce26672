/*
 * Packs standard messages with the shared container's AdvancedTrace2 and checks that unpacking and
 * packing again gives the same id and identical bytes.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StdMessageTest {

    @Test
    public void packedMessageUnpacksToTheSameIdAndParts() throws Exception {
        AdvancedTrace2 at2 = MibContainer.instance().getAdvancedTrace2();
        MessageParts parts = new MessageParts(3);
        parts.setStringPart("disk full", 1);
        // 4000000000 exceeds the range of int, so this unsigned 32-bit part has to survive the
        // round trip.
        parts.setUint32Part(4000000000L, 2);
        parts.setDoublePart(2.5, 3);

        byte[] packed = at2.packStdMessage(77, parts);
        assertEquals(77, at2.getStdMessageId(packed));
        assertArrayEquals(packed, at2.packStdMessage(77, at2.unpackStdMessage(packed)));
    }

    @Test
    public void anEmptyPartPacksAgainAsItCame() throws Exception {
        AdvancedTrace2 at2 = MibContainer.instance().getAdvancedTrace2();
        MessageParts parts = new MessageParts(1);
        // An empty string part must also come back as identical bytes.
        parts.setStringPart("", 1);

        byte[] packed = at2.packStdMessage(78, parts);
        assertArrayEquals(packed, at2.packStdMessage(78, at2.unpackStdMessage(packed)));
    }
}
