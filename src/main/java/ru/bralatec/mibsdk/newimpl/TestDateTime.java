/*
 * Exercises date-time handling. test reads seven date-time values from fixed paths through the
 * container's local client and prints each raw string next to what DateTimeUtils.parseDate makes
 * of it. test2 converts two fixed epoch-millisecond instants with DateTimeUtils.toDateTime and
 * prints the results. The constructor sets up the container, which both tests need, and close
 * finishes it with done.
 */
package ru.bralatec.mibsdk.newimpl;

import com.bralatec.mib.net.DateTimeUtils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.LocalClient;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;

public class TestDateTime {
    private final MibContainer mc;
    
    private TestDateTime() throws MibException, InvalidArgException {
        this.mc = new MibContainer2();
        // Initialises the container directly under the application name, not through an instance
        // manager.
        mc.init("TestDateTime", "1.0.0.0");
    }
    
    private void close() {
        mc.done();
    }
    
    /**
     * Reads run in order from dt1 to dt7; the first exception stops the rest and propagates to
     * main.
     */
    private void test() throws MibException, com.bralatec.mib.interfaces.MibException {
        LocalClient lc = this.mc.getLocalClient();
        String value = lc.getDateTimeValue("/TestDateTime/dt1", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt2", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt3", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt4", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt5", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt6", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
        value = lc.getDateTimeValue("/TestDateTime/dt7", null);
        System.out.println(value);
        System.out.println(DateTimeUtils.parseDate(value));
    }
    
    
    private void test2() {
        TimeZone.getTimeZone("");
        System.out.println("---------------------------");
        long dt1 = 1273687200000L;
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTimeInMillis(dt1);
        int offset = gc.getTimeZone().getRawOffset();
        boolean dtu = gc.getTimeZone().useDaylightTime();
        boolean inDt = gc.getTimeZone().inDaylightTime(new Date(dt1));
        // Only the toDateTime output is printed; the calendar queries read the default time zone's
        // raw offset and daylight rules for the same instant.
        System.out.println(DateTimeUtils.toDateTime(dt1));
        
        dt1 = 327002400000L;
        gc.setTimeInMillis(dt1);
        offset = gc.getTimeZone().getRawOffset();
        dtu = gc.getTimeZone().useDaylightTime();
        inDt = gc.getTimeZone().inDaylightTime(new Date(dt1));
        System.out.println(DateTimeUtils.toDateTime(dt1));
        System.out.println("---------------------------");
        
        long dt2 = 1274205600000L;
        long dt3 = 1242669600000L;
        long dt4 = 359056800000L;
        long dt5 = 295898400000L;
        long dt6 = 264362400000L;
        long dt7 = 11901600000L;
    }
    
    public static void main(String[] args) {
        TestDateTime tdt = null;
        try {
            tdt = new TestDateTime();
            tdt.test();
            tdt.test2();
        } catch (Throwable ex) {
            Logger.getLogger(TestDateTime.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (tdt != null) {
            tdt.close();
        }
        // Exits explicitly once the container is done.
        System.exit(0);
    }
}
