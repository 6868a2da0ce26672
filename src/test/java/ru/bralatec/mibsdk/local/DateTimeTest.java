package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

/** Times of day east of UTC, in a JVM of their own so that the zone is set before any use. */
public class DateTimeTest {

    @Test
    public void anEarlyTimeReadsBackEastOfUtc() throws Exception {
        // At 01:00 in Moscow (UTC+3) it is still the previous day in UTC. The value must read back
        // unshifted.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        AgentFixture.start();
        MibContainer mc = new MibContainer2();
        mc.init("Clock", "1.0.0.0");
        LocalClient lc = mc.getLocalClient();
        lc.setTimeValue("/Clock/early", "01:00:00", null);
        assertEquals("01:00:00", lc.getTimeValue("/Clock/early", null));
        mc.done();
    }
}
