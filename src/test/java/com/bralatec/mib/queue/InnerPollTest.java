/*
 * Checks how InnerPoll and PartTracesQueue join chains of ByteBufferContainer when an empty chain
 * is added between two others.
 */
package com.bralatec.mib.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InnerPollTest {

    static InnerPoll chain(ByteBufferContainer c) {
        // Builds a one-node chain in which the container is both first and last, with its own size
        // and a count of 1.
        return new InnerPoll(c, c, c.size(), 1);
    }

    @Test
    public void anEmptyPartDrainedBetweenTwoKeepsWhatCameBefore() {
        ByteBufferContainer a = new ByteBufferContainer(4, 10);
        ByteBufferContainer b = new ByteBufferContainer(4, 20);
        InnerPoll ip = new InnerPoll();
        ip.add(chain(a));
        // The empty InnerPoll must not drop a or break the link from a to b.
        ip.add(new InnerPoll());
        ip.add(chain(b));
        assertSame(a, ip.getFirst());
        assertSame(b, a.getNext());
        assertSame(b, ip.getLast());
        assertEquals(2, ip.getCount());
    }

    @Test
    public void aPartKeepsItsNodesPastAnEmptyChainAndAClearDropsItsTotals() {
        ByteBufferContainer a = new ByteBufferContainer(4, 10);
        ByteBufferContainer b = new ByteBufferContainer(4, 20);
        PartTracesQueue part = new PartTracesQueue();
        part.put(a);
        part.put(new InnerPoll());
        part.put(b);
        // poll returns both nodes; the empty chain adds none.
        assertEquals(2, part.poll().getList().size());
        part.put(a);
        // After clear the size is 0, even though a was put again.
        part.clear();
        assertEquals(0, part.size());
    }
}
