/*
 * Exercises and times a MIB client library from a standalone program. It stores and reads typed
 * values, writes trace messages, listens for change notifications, packs message parts and prints
 * throughput figures. main runs testMixed first, which inits a container through InstanceManager2
 * and calls done on it. main then inits the singleton container again for the timed trace load and
 * exits the JVM. Most helpers take an already initialised MibContainer or LocalClient, while
 * several others init their own container or none and end with System.exit.
 */
package ru.bralatec.mibsdk.newimpl;

import com.bralatec.mib.local.impl.MessagePartsImpl;
import com.bralatec.mib.net.DateTimeUtils;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.requests.WriteMessageExCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.LogType;
import ru.bralatec.mibsdk.MibDescriptor;
import ru.bralatec.mibsdk.MibEvent;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;
import ru.bralatec.mibsdk.local.AdvancedTrace;
import ru.bralatec.mibsdk.local.AdvancedTrace2;
import ru.bralatec.mibsdk.local.ConnectionPointContainer;
import ru.bralatec.mibsdk.local.InitInfo;
import ru.bralatec.mibsdk.local.InstanceManager2;
import ru.bralatec.mibsdk.local.LocalClient;
import ru.bralatec.mibsdk.local.MessageParts;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;
import ru.bralatec.mibsdk.local.NotificationListener;
import ru.bralatec.mibsdk.local.NotifyDescriptor;
import ru.bralatec.mibsdk.local.SchemeDescriptor;
import ru.bralatec.mibsdk.local.SmartNotification;
import ru.bralatec.mibsdk.local.SmartNotificationListener;
import ru.bralatec.mibsdk.local.Trace;

public class Client
{
    /**
     * Name passed to the init calls; m_HomeGroup wraps it in slashes to form the root group for
     * the test values.
     */
    private static final String m_AppName = "CMP_AALoginModule_v1.2";
    /**
     * Ends with a slash, so callers append a bare value or subgroup name such as testString
     * without adding a separator.
     */
    private static final String m_HomeGroup = "/" + m_AppName + "/";
    private static final String m_AppVersion = "1.2.0.0";
    /**
     * Drawn once when the class is loaded, so it differs from one run to the next.
     */
    private static final int m_ProcessId = (new Random()).nextInt();
    
    /**
     * Adds the zone's DST savings to its raw offset only when the given instant falls in daylight
     * time. For example, a zone with a raw offset of 3600000 ms and 3600000 ms of DST savings
     * returns 7200000 for a summer instant and 3600000 for a winter one.
     */
    public int getOffsetTimeZone(TimeZone tz, long date)
    {
        if (tz.inDaylightTime(new Date(date)))
        {
            return tz.getRawOffset() + tz.getDSTSavings();
        }
        return tz.getRawOffset();
        
    }
    
    public void testOperations(LocalClient lc) throws
            MibException, InvalidArgException, com.bralatec.mib.interfaces.MibException
    {
        lc.setStringValue(m_HomeGroup + "testString", "тестовое значение (test value)", null);
        lc.setPasswordValue(m_HomeGroup + "testPassword", "password", null);
        lc.setBoolValue(m_HomeGroup + "testBool", true, null);
        lc.setInt64Value(m_HomeGroup + "testInt64", Long.MAX_VALUE, null);
        lc.setDoubleValue(m_HomeGroup + "testDouble", Double.MAX_VALUE, null);
        lc.setFloatValue(m_HomeGroup + "testFloat", Float.MAX_VALUE, null);
        lc.setIntValue(m_HomeGroup + "testInt", Short.MAX_VALUE, null);
        lc.setLongValue(m_HomeGroup + "testLong", Integer.MAX_VALUE, null);
        lc.setShortValue(m_HomeGroup + "testShort", '\u007f', null);
        lc.setWordValue(m_HomeGroup + "testWord", Integer.MAX_VALUE, null);
        // Date and time go in as text, day.month.year and hours:minutes:seconds.
        lc.setDateValue(m_HomeGroup + "testDate", "10.10.2010", null);
        lc.setTimeValue(m_HomeGroup + "testTime", "10:10:10", null);
        lc.setByteValue(m_HomeGroup + "testByte", (short) -1, null);
        lc.setDwordValue(m_HomeGroup + "testDword", Long.MAX_VALUE, null);
        lc.setDword64Value(m_HomeGroup + "testDword64", Long.MAX_VALUE, null);

        // The values read back are discarded, so these reads only check that each call returns
        // without an exception.
        lc.getBoolValue(m_HomeGroup + "testBool", null);
        lc.getInt64Value(m_HomeGroup + "testInt64", null);
        lc.getDoubleValue(m_HomeGroup + "testDouble", null);
        lc.getDword64Value(m_HomeGroup + "testDword64", null);
        lc.getFloatValue(m_HomeGroup + "testFloat", null);
        lc.getIntValue(m_HomeGroup + "testInt", null);
        lc.getLongValue(m_HomeGroup + "testLong", null);
        lc.getShortValue(m_HomeGroup + "testShort", null);
        lc.getByteValue(m_HomeGroup + "testByte", null);
        lc.getWordValue(m_HomeGroup + "testWord", null);

        lc.getDwordValue(m_HomeGroup + "testDword", null);

        lc.getDateValue(m_HomeGroup + "testDate", null);
        lc.getDateTimeValue(m_HomeGroup + "testDateTime2", null);
        lc.getDateTimeValue(m_HomeGroup + "testDateTime3", null);
        lc.getStringValue(m_HomeGroup + "testString", null);
        lc.getPasswordValue(m_HomeGroup + "testPassword", null);

        // Clears any value left at the rename target by an earlier run before testDate is renamed
        // to that name.
        try
        {
            lc.removeValue(m_HomeGroup + "testDateRenamed");
        }
        catch (MibException e)
        {
            // Only a missing value from removeValue is swallowed. Any other MibException is
            // rethrown, so a real failure still aborts before the rename.
            if (e.getErrorCode() != MibRetcode.MIB_VAR_NOT_FOUND)
            {
                throw e;
            }
        }
        // The new name is a bare name without the group prefix, unlike the full source path.
        lc.renameValue(m_HomeGroup + "testDate", "testDateRenamed");
        lc.createGroup(m_HomeGroup + "testGroup/");
        // The group path ends with a slash, so the created value lands inside testGroup; its time
        // is the current clock converted by DateTimeUtils.
        lc.setDateTimeValue(m_HomeGroup + "testGroup/" + "created", DateTimeUtils.toDateTime(System.currentTimeMillis()), null);
    }

    private void testTracesLoad(MibContainer mc, int count) throws MibException
    {
        // Runs count / 2 iterations with two trace calls each, so count = 100000 gives 50000
        // iterations and 100000 messages. An odd count loses one: count = 5 gives 2 iterations and
        // 4 messages.
        LoginModuleTraces lmt = new LoginModuleTraces(mc.getAdvancedTrace(), mc.getAdvancedTrace2());
        for (int i = 0; i < count / 2; i++)
        {
            lmt.InfoUserBlock("test");
            lmt.DebugLoadConfigStart();
        }
    }

    private void testTraces(MibContainer mc) throws MibException
    {
        Trace t = mc.getTrace();
        // Each message text names the level it is written at.
        t.writeMessageString(null, LogType.LT_FATAL, "Test string fatal");
        t.writeMessageString(null, LogType.LT_ERROR, "Test string error");
        t.writeMessageString(null, LogType.LT_WARNING, "Test string warning");
        t.writeMessageString(null, LogType.LT_INFORMATION, "Test string information");
        t.writeMessageString(null, LogType.LT_DEBUG, "Test string debug");
        // Built from both the AdvancedTrace and the AdvancedTrace2 of the same container, after
        // the five plain Trace messages.
        LoginModuleTraces lmt = new LoginModuleTraces(mc.getAdvancedTrace(), mc.getAdvancedTrace2());
        lmt.InfoUserBlock("test");

        lmt.DebugLoadConfigStart();
    }

    private void changeValue(MibContainer mc, String path, String value) throws MibException
    {
        // Writes through the given container's own client, so passing mc2 makes the change come
        // from the second client.
        mc.getLocalClient().setStringValue(path, value, null);
    }

    private void testCPCNotification(MibContainer mc, MibContainer mc2) throws MibException
    {
        // The group is created and notification is switched on through mc, while the change later
        // comes from mc2.
        String path = m_HomeGroup + "Core/Configuration/";
        mc.getLocalClient().createGroup(path);
        // EV_ALL lets every event kind through the filter before notification is enabled on the
        // group.
        mc.getLocalClient().setEventFilter(MibEvent.EV_ALL);
        mc.getLocalClient().setNotify(path, true, 0);
        ConnectionPointContainer cpc = mc.getConnectionPointContainer();
        NotificationListener nl = new NotificationListener()
        {

            // Both callbacks only print the event, path, type and new value; onChanging returns
            // true for every event.
            @Override
            public void onChange(int event, String path, short type, String value)
            {
                System.out.println("\nOnChange notify, new value is: " + value);
                System.out.println("Event is: " + event);
                System.out.println("Path is: '" + path + "'");
                System.out.println("Type is: " + type);
            };

            @Override
            public boolean onChanging(int event, String path, short type, String value)
            {
                System.out.println("\nOnChanging notify, new value is: " + value);
                System.out.println("Event is: " + event);
                System.out.println("Path is: '" + path + "'");
                System.out.println("Type is: " + type);
                return true;
            };
        };
        // Bound before the change is made, so the listener is already registered when mc2 writes
        // and renames LogLevel.
        cpc.bind(nl);
        changeValue(mc2, path + "LogLevel", "maximum");
        mc2.getLocalClient().renameValue(path + "LogLevel", "LogLevelRenamed");
        try
        {
            // Sleeps 600000 ms, ten minutes, to keep the thread alive while notifications arrive.
            // An interrupt just cuts the wait short and goes on to unbind.
            Thread.sleep(600000);
        }
        catch (InterruptedException ex)
        {
        }
        // Unbinding and turning notify off undo the binding steps in reverse order.
        cpc.unbind(nl);
        mc.getLocalClient().setNotify(path, false, 0);
    }

    private void testSmartNotification(MibContainer mc, MibContainer mc2) throws MibException
    {
        String path = m_HomeGroup + "Core/Configuration/";
        SmartNotification sn = mc.getSmartNotification();
        SmartNotificationListener snl = new SmartNotificationListener()
        {

            @Override
            public boolean onChanging(int event, String path, short type, String value,
                    long userData)
            {
                System.out.println("\nOnChanging notify, new value is: " + value);
                System.out.println("Event is: " + event);
                System.out.println("Path is: '" + path + "'");
                System.out.println("Type is: " + type);
                return true;
            }

            @Override
            public void onChange(int event, String path, short type, String value, long userData)
            {
                System.out.println("\nOnChange notify, new value is: " + value);
                System.out.println("Event is: " + event);
                System.out.println("Path is: '" + path + "'");
                System.out.println("Type is: " + type);
            }
        };
        long user_data = 0;
        long flags = 0;
        int mask = MibEvent.EV_ALL;
        // The mask, the zero user data and the zero flags are passed through as given. The
        // returned descriptor is the handle that unbindNotify needs.
        NotifyDescriptor nd = sn.bindNotify(path, mask, snl, user_data, flags);
        // The change goes through mc2 after binding. enumNotifyHandle runs and the listener is
        // unbound right after, with no wait in between.
        changeValue(mc2, path + "LogLevel", "maximum");
        sn.enumNotifyHandle();
        sn.unbindNotify(nd);
    }

    private void instanceTest(MibContainer mc) throws MibException, InvalidArgException
    {
        // Enumerates the registered classes, looks up TestInstance at m_AppVersion and fetches
        // this container's instance descriptor; all results are discarded.
        mc.getInstanceManager().enumClass();
        mc.getInstanceManager().findClass("TestInstance", m_AppVersion);
        InstanceManager2 im2 = mc.getInstanceManager2();
        InitInfo ii = im2.getInitInfo();
        ii.getInstanceDescriptor();
    }

    private void testEntryList(LocalClient lc) throws MibException
    {
        // Lists the entries under the root group; the result is discarded.
        lc.getEntryList("/");
    }

    private void testCRs(MibContainer mc) throws MibException, InvalidArgException
    {
        // md is filled by getObject and must then be released with freeObject, in that order.
        MibDescriptor md = new MibDescriptor();
        LocalClient lc = mc.getLocalClient();
        lc.getObject(m_HomeGroup + "testCustomValue", md);
        lc.freeObject(md);
        AdvancedTrace at = mc.getAdvancedTrace();
        // One new decoding scheme is set as the default both for the class registered here and for
        // this container's own instance.
        SchemeDescriptor sd = at.newDecodingScheme("NEW_DECODING_SCHEME");
        ClassDescriptor cd = mc.getInstanceManager().registerClass("TestClazz", "0.1.0.1", 0);
        at.setDefaultDecodingSchemeForClass(cd, sd);
        InstanceDescriptor id = mc.getInstanceManager2().getInitInfo().getInstanceDescriptor();
        at.setDefaultDecodingSchemeForInstance(id, sd);
    }

    public void test(String host, int port) throws MibException, InvalidArgException, com.bralatec.mib.interfaces.MibException
    {
        // Converts the current time with DateTimeUtils and parses it back; the result is
        // discarded.
        DateTimeUtils.parseDate(DateTimeUtils.toDateTime(System.currentTimeMillis()));
        // mc is the shared singleton and mc2 a separate MibContainer2 initialised under the app
        // name plus "_OTHER", giving two distinct clients for the notification tests.
        MibContainer mc = MibContainer.instance();
        MibContainer mc2 = new MibContainer2();
        mc.init(m_AppName, m_AppVersion);
        mc2.init(m_AppName + "_OTHER", m_AppVersion);
        mc.getLocalClient();
        // The timed span covers testTraces and both notification tests, including the ten-minute
        // sleep in testCPCNotification.
        long start = System.currentTimeMillis();
        int count = 5000;
        testTraces(mc);
        testSmartNotification(mc, mc2);
        testCPCNotification(mc, mc2);
        long runTime = System.currentTimeMillis() - start;
        // Clamped to 1 ms so that the division below never divides by zero.
        if (runTime == 0)
        {
            runTime = 1;
        }
        System.out.println("Runtime: " + String.valueOf(runTime) + "ms");
        // Uses long division after an int product: count 5000 and runTime 1000 give 36 * 5000 *
        // 1000 / 1000 = 180000.
        System.out.println("Operations in second: " + String.valueOf(36 * count * 1000 / runTime));
        // Both containers are done, the singleton first.
        mc.done();
        mc = null;
        mc2.done();
        mc = null;
    }

    public void testRound()
    {
        // new BigDecimal(double) takes the exact binary value of -395.00104. Rounding to scale 3
        // with HALF_UP gives -395.001, because the fourth decimal is 0.
        Double d = new Double("-395.00104");
        BigDecimal bd = new BigDecimal(d.doubleValue());
        bd = bd.setScale(3, RoundingMode.HALF_UP);
        d = new Double(bd.doubleValue());
    }

    public void testMerge()
    {
        // Builds "\x00\x08\x0f\x10\xff\x0e\x12" from these bytes, two hex digits per byte.
        byte[] value =
        {
            0, 8, 15, 16, (byte) 0xff, 14, 18
        };

        String result = "";
        for (byte b : value)
        {
            // The mask turns the signed byte into 0..255, so (byte) 0xff yields "ff" rather than
            // "-1"; a single digit such as 8 is padded to "08".
            String s = Integer.toString(b & 0x000000ff, 16);
            if (s.length() == 1)
            {
                s = "0" + s;
            }
            result += "\\x" + s;
        }
    }

    private void testSendTrace(MibContainer mc, int count) throws MibException
    {
        // One 4096-byte random payload is filled once and reused for every message.
        byte[] data = new byte[4 * 1024];
        (new Random()).nextBytes(data);
        Trace t = mc.getTrace();
        for (int i = 0; i < count; ++i)
        {
            t.writeMessageEx(null, 0L, 1L, data);
        }
    }

    private void testSpeedTrace() throws MibException, InvalidArgException
    {
        MibContainer mc = MibContainer.instance();
        mc.init(m_AppName, m_AppVersion);
        int count = 100000;
        long start = System.currentTimeMillis();
        testSendTrace(mc, count);
        long time = System.currentTimeMillis() - start;
        // The product is computed in long and the time is clamped to at least 1 ms. For example,
        // 100000 messages in 2000 ms print 50000 per second.
        System.out.println("New work operations: " + String.valueOf(count * 1000L / Math.max(time, 1)) + " in sec");
        mc.done();
        System.exit(0);
    }

    private void testStreamNew(int count) throws IOException, com.bralatec.mib.interfaces.MibException
    {
        byte[] data = new byte[4 * 1024];
        (new Random()).nextBytes(data);
        for (int i = 0; i < count; ++i)
        {
            // A fresh command is built each iteration; after prepareRequest the loop drains
            // getNextBuffer until it returns null, so only packing is timed.
            WriteMessageExCommand cmd = new WriteMessageExCommand(0, 2, 0, 0, 1, 45, data);
            cmd.prepareRequest();
            while (cmd.getNextBuffer() != null) ;
        }
    }

    private void testSpeedPack() throws IOException, com.bralatec.mib.interfaces.MibException
    {
        int count = 1000000;
        long start = System.currentTimeMillis();
        testStreamNew(count);
        long time = System.currentTimeMillis() - start;
        // Same rate formula as testSpeedTrace: 1000000 packings in 4000 ms print 250000 per
        // second.
        System.out.println("New work operations: " + String.valueOf(count * 1000L / Math.max(time, 1)) + " in sec");
        System.exit(0);
    }

    private void testTracesCR() throws MibException, InvalidArgException
    {
        MibContainer mc = MibContainer.instance();
        mc.init(m_AppName, m_AppVersion);
        LocalClient lc = mc.getLocalClient();
        // Writes and reads back an empty string value; the read result is discarded.
        lc.setStringValue(m_HomeGroup + "testEmptyString", "", null);
        lc.getStringValue(m_HomeGroup + "testEmptyString", null);
        System.exit(0);
    }

    private void testCrash() throws MibException, InvalidArgException
    {
        // Inits the container and exits the JVM without calling done.
        MibContainer mc = MibContainer.instance();
        mc.init(m_AppName, m_AppVersion);
        System.exit(0);
    }
    /**
     * Guards the native library load in testMixed so that this instance loads it at most once.
     */
    private volatile boolean loaded = false;
    /**
     * The constants ending in 1 are the values lcSimpleSet1 writes; those ending in 2 form a
     * second sample set.
     */
    private static final boolean bool1 = true;
    private static final boolean bool2 = false;
    /**
     * Held in short so that 255 fits, since a Java byte stops at 127.
     */
    private static final short byte1 = 17;
    private static final short byte2 = 255;
    private static final double double1 = 456.283;
    private static final double double2 = -395.00104;
    private static final long dword641 = 1782345678L;
    private static final long dword642 = 1332345277L;
    private static final long dword1 = 789123456L;
    private static final long dword2 = 779133456L;
    private static final float float1 = 1234.5677F;
    private static final float float2 = -29344.771F;
    private static final long int641 = 1482345678L;
    private static final long int642 = -1432345277L;
    private static final short int1 = 31489;
    private static final short int2 = 14419;
    private static final int long1 = 7894567;
    private static final int long2 = -7894567;
    private static final String password1 = "password1";
    private static final String password2 = "eto parol!!!111";
    private static final char short1 = 'c';
    private static final char short2 = '\uffa8';
    private static final String string1 = "strochechka1";
    private static final String string2 = "12string12353467590/!@#$%^&*()";
    private static final int word1 = 55578;
    private static final int word2 = 34;
    /**
     * Times use hours:minutes:seconds, dates day.month.year (25 can only be the day), and
     * datetimes join the two with a space.
     */
    private static final String time1 = "14:33:10";
    private static final String time2 = "18:18:18";
    private static final String date1 = "25.12.2009";
    private static final String date2 = "11.01.2010";
    private static final String datetime1 = "25.12.2009 14:33:10";
    private static final String datetime2 = "11.01.2010 18:18:18";
    /**
     * Both custom samples use the same type code; custtype1 is passed along with cvalue1.
     */
    private static final int custtype1 = 55;
    private static final int custtype2 = 55;

    private void testMixed() throws MibException, InvalidArgException
    {
        if (!loaded)
        {
            System.loadLibrary("brjclnt");
            loaded = true;
        }
        // Uses its own app name and version, separate from m_AppName, for the InstanceManager2
        // init.
        int FatalError = 0;
        String sName = "AdvancedTrace2Test.AT2Test(): ";
        String AppName = "JSDK_AT2_TEST";
        String AppVer = "1.0.0.1";

        ClassDescriptor cd = null;
        InstanceDescriptor id = null;

        MibContainer mc = null;
        InstanceManager2 im = null;
        AdvancedTrace2 at2 = null;
        ArrayList<Object> rawdata = new ArrayList<>();
        // Sized for 5 and 7 parts; each setter's second argument is the part number, counting from
        // 1 up to that size, and each slot is filled once.
        MessageParts cmplx_a = new MessageParts(5);
        MessageParts cmplx_b = new MessageParts(7);
        InitInfo ii = null;
        boolean connected = false;

        try
        {
            mc = MibContainer.instance();

            im = mc.getInstanceManager2();
            at2 = mc.getAdvancedTrace2();

            // Registers class COMPLEX_A and instance Inst1; connected is set only after init
            // returns, so done runs only for a successful init.
            im.init(AppName, AppVer, "COMPLEX_A", AppVer, "Inst1", null, 0);

            connected = true;

            ii = im.getInitInfo();
            cd = ii.getClassDescriptor();

            id = ii.getInstanceDescriptor();
            cmplx_a.setDoublePart(7.745645, 1);
            cmplx_a.setInt16Part((short) 123, 2);
            cmplx_a.setFloatPart(3.14f, 3);
            cmplx_a.setInt32Part(234234, 4);
            // Each string part carries an explicit '\0' after its text, so "Hellooo!" is stored as
            // 9 chars.
            cmplx_a.setStringPart("Hellooo!" + '\0', 5);
            cmplx_b.setBoolPart(true, 1);
            cmplx_b.setStringPart("mmm" + '\0', 2);
            cmplx_b.setStringPart("Developer" + '\0', 3);
            cmplx_b.setDoublePart(22222D, 4);
            cmplx_b.setInt64Part(Long.parseLong("123456789123456789"), 5);
            cmplx_b.setInt8Part((byte) 1, 6);
            cmplx_b.setEnumPart(2, 7);

            // rawdata holds the two packed type-1 messages, one built from each MessageParts.
            rawdata.add(at2.packStdMessage(1, cmplx_a));
            rawdata.add(at2.packStdMessage(1, cmplx_b));

            // Writes 100000 mixed debug messages, each with cmplx_a as its parts and both packed
            // messages as raw data.
            for(int i = 0; i < 100000; i++)
                at2.writeMixedMessage(id, null, LogType.LT_DEBUG, 3L, 1L, cmplx_a, rawdata);
        }
        catch (Throwable e)
        {
            // A failure is logged and ends the program with a non-zero status.
            Logger.getLogger(Client.class.getName()).log(Level.SEVERE, null, e);
            System.exit(1);
        }
        // The container is done, so that main can init it again for the trace load.
        if (connected)
        {
            mc.done();
        }
    }

    /**
     * Serializes each MessageParts into its own byte array through NetOutputStream and compares
     * the arrays byte by byte. Equal means equal length and identical bytes.
     */
    private final boolean equalMP(MessagePartsImpl mp, MessagePartsImpl mp2) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        NetOutputStream nos = new NetOutputStream(baos);
        mp.write(nos);
        nos.flush();
        byte[] ba1 = baos.toByteArray();

        baos = new ByteArrayOutputStream();
        nos = new NetOutputStream(baos);
        mp2.write(nos);
        nos.flush();
        byte[] ba2 = baos.toByteArray();
        // Checking the lengths first keeps the loop below inside both arrays.
        if(ba1.length != ba2.length)
            return false;
        for(int i = 0; i < ba1.length; i++)
        {
            if(ba1[i] != ba2[i])
                return false;
        }
        return true;
    }

    /**
     * Prints the serialized bytes as a hex dump, 16 values per line, followed by a dashed
     * separator line.
     */
    private final void print(MessagePartsImpl mp) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        NetOutputStream nos = new NetOutputStream(baos);
        mp.write(nos);
        nos.flush();
        byte[] ba = baos.toByteArray();
        int count = 0;
        for(byte b : ba)
        {
            // The mask keeps negative bytes positive: -1 prints as 0xff and 5 as 0x05.
            String s = Integer.toHexString(b & 0xFF);
            if(s.length() < 2)
                s = "0" + s;
            System.out.print("0x"  + s + " ");
            count++;
            // count reaches 16 after the sixteenth byte, which ends the line and resets the
            // counter.
            if(count > 15)
            {
                System.out.println();
                count = 0;
            }
        }
        System.out.println("");
        System.out.println("---------------------------------");
    }

    private final void printMP() throws com.bralatec.mib.interfaces.MibException, IOException
    {
        // The two objects are built with identical parts in the same order; both are dumped, then
        // compared with equalMP.
        MessagePartsImpl mp = new MessagePartsImpl(5);
        mp.setBoolPart(true, 1);
        mp.setStringPart("this is string part", 2);
        mp.setInt32Part(324342, 3);
        mp.setUint64Part(435798347598347987L, 4);
        mp.setDoublePart(4534534.43534543D, 5);
        print(mp);
        MessagePartsImpl mp2 = new MessagePartsImpl(5);
        mp2.setBoolPart(true, 1);
        mp2.setStringPart("this is string part", 2);
        mp2.setInt32Part(324342, 3);
        mp2.setUint64Part(435798347598347987L, 4);
        mp2.setDoublePart(4534534.43534543D, 5);
        print(mp2);
        System.out.println("Equals: " + equalMP(mp, mp2));
        System.exit(0);
    }

    public static void main(String[] args) throws IOException, InvalidArgException
    {
        Client c = new Client();
        try
        {
            // testMixed calls done on its container, so the singleton can be initialised again
            // below.
            c.testMixed();

            MibContainer mc = MibContainer.instance();
            // The literals match m_AppName and m_AppVersion.
            mc.init("CMP_AALoginModule_v1.2", "1.2.0.0");


            int count = 100000;
            long start = System.currentTimeMillis();
            c.testTracesLoad(mc, count);
            long end = System.currentTimeMillis();
            mc.done();
            long time = end - start;
            // Double division: 100000 messages in 4000 ms give 25.0 per ms and 25000.0 per second.
            // A time of 0 gives Infinity, not an exception.
            double opInMSec = (double) count / time;
            System.out.println("Операций в миллисекунду: " + String.valueOf(opInMSec));
            System.out.println("Операци в секунду:       " + String.valueOf(opInMSec * 1000));
        }
        catch (com.bralatec.mib.interfaces.MibException ex)
        {
            Logger.getLogger(Client.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached after the catch as well, so the JVM exits with status 0 even after a logged
        // MibException.
        System.exit(0);
    }
    /**
     * cvalue1 is the custom-type payload that lcSimpleSet1 writes with type custtype1; cvalue2
     * belongs to the second sample set.
     */
    private static final byte[] cvalue1 = new byte[]
    {
        0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09
    };
    private static final byte[] cvalue2 = new byte[]
    {
        0x00, 0x09, 0x08, 0x07, 0x06, 0x05, 0x04, 0x03, 0x02, 0x01
    };
    /**
     * svalue1 and pvalue1 are passed as raw bytes to setStringValueBytes and
     * setPasswordValueBytes; the ...2 arrays are the alternate set.
     */
    private static final byte[] svalue1 = new byte[]
    {
        0x54, 0x61, 0x62, 0x6c, 0x65
    };
    private static final byte[] svalue2 = new byte[]
    {
        0x6d, 0x6f, 0x74, 0x6f, 0x72, 0x6d, 0x75, 0x6e, 0x64
    };
    private static final byte[] pvalue1 = new byte[]
    {
        0x63, 0x63, 0x63, 0x54, 0x61, 0x62, 0x6c, 0x65
    };
    private static final byte[] pvalue2 = new byte[]
    {
        0x63, 0x63, 0x63, 0x6d, 0x6f, 0x74, 0x6f, 0x72, 0x6d, 0x75, 0x6e, 0x64
    };

    /**
     * Writes one value of each kind under path, using the ...1 constants. The container is done in
     * finally, but only when init returned, so a failing setter still releases it.
     */
    public static void lcSimpleSet1(String path) throws MibException, InvalidArgException
    {
        MibContainer mc = null;
        LocalClient lc = null;
        boolean connected = false;

        try
        {
            // The client is fetched before init; connected is set only once init has returned.
            mc = MibContainer.instance();
            lc = mc.getLocalClient();
            mc.init("CMP_AALoginModule_v1.2", "1.2.0.0");
            connected = true;
            // Each name is appended to path directly, so path needs its own trailing slash, as
            // m_HomeGroup has.
            lc.setBoolValue(path + "bool", bool1, null);
            lc.setByteValue(path + "byte", byte1, null);
            lc.setDoubleValue(path + "double", double1, null);
            lc.setDword64Value(path + "dword64", dword641, null);
            lc.setDwordValue(path + "dword", dword1, null);
            lc.setFloatValue(path + "float", float1, null);
            lc.setInt64Value(path + "int64", int641, null);
            lc.setIntValue(path + "int", int1, null);
            lc.setLongValue(path + "long", long1, null);
            lc.setPasswordValue(path + "password", password1, null);
            lc.setShortValue(path + "short", short1, null);
            lc.setStringValue(path + "string", string1, null);
            lc.setWordValue(path + "word", word1, null);
            lc.setCustomValue(path + "custom", cvalue1, custtype1, null);
            lc.setTimeValue(path + "time", time1, null);
            lc.setDateValue(path + "date", date1, null);
            lc.setDateTimeValue(path + "datetime", datetime1, null);
            lc.setStringValueBytes(path + "stringbb", svalue1, null);
            lc.setPasswordValueBytes(path + "passwordbb", pvalue1, null);
        }
        finally
        {
            if (connected)
            {
                mc.done();
            }
        }
    }

    /**
     * Lays out a 74-byte record of a double (8 bytes), two ints around a float (4 bytes each) and
     * a padded text. Each value is converted through Converter, and the copy length fixes each
     * field's width.
     */
    class complex_a_header
    {
        byte[] rawdata = new byte[74];
        int datasize;

        complex_a_header()
        {
            int ptr = 0;
            String str = "Samsung SyncMaster 753dfx                           ";

            System.arraycopy(Converter.toBytaN(Converter.toByta(3.1415926535)), 0, rawdata, ptr, 8);
            ptr += 8;
            System.arraycopy(Converter.toBytaN(Converter.toByta(6101)), 0, rawdata, ptr, 4);
            ptr += 4;
            System.arraycopy(Converter.toBytaN(Converter.toByta(37.5F)), 0, rawdata, ptr, 4);
            ptr += 4;
            System.arraycopy(Converter.toBytaN(Converter.toByta(123456789)), 0, rawdata, ptr, 4);
            ptr += 4;
            // Copies str.length() bytes from getBytes(), so every char must encode as one byte or
            // arraycopy reads past the source.
            System.arraycopy(str.getBytes(), 0, rawdata, ptr, str.length());
            ptr += str.length();
            // Equals 20 bytes of numbers plus the text length; any bytes after it in the 74-byte
            // buffer stay zero.
            datasize = ptr;
        }

        public int getDataSize()
        {
            return datasize;
        }

        public byte[] getData()
        {
            return rawdata;
        }
    }

    /**
     * Fills a 176-byte record: 1 flag byte, texts of 50 and 101 bytes, a double and a long of 8
     * bytes each, one byte and a 4-byte int. That adds up to 173 bytes.
     */
    class complex_b_header
    {
        byte[] rawdata = new byte[176];
        int datasize;

        public complex_b_header()
        {
            int ptr = 0;

            System.arraycopy(Converter.toBytaN(Converter.toByta((byte) 1)), 0, rawdata, ptr, 1);
            ptr += 1;
            // Copies fixed widths of 50 and 101 bytes, so each literal must be at least that long
            // or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy("John A. Sampleton                                 ".getBytes(), 0, rawdata, ptr, 50);
            ptr += 50;
            System.arraycopy("Software Developer                                                                                   ".getBytes(), 0, rawdata, ptr, 101);
            ptr += 101;
            System.arraycopy(Converter.toBytaN(Converter.toByta(12500.25)), 0, rawdata, ptr, 8);
            ptr += 8;
            System.arraycopy(Converter.toBytaN(Converter.toByta(Long.valueOf("1234567890123456789").longValue())), 0, rawdata, ptr, 8);
            ptr += 8;
            // The byte 27 goes through toByta alone, without the toBytaN step the other fields
            // use.
            System.arraycopy(Converter.toByta((byte) 27), 0, rawdata, ptr, 1);
            ptr += 1;

            // byte order of the trailing int depends on the platform
            if (System.getProperty("os.name").contains("Windows"))
            {
                System.arraycopy(Converter.toByta(3), 0, rawdata, ptr, 4);
            }
            else
            {
                System.arraycopy(Converter.toBytaNForce(Converter.toByta(3)), 0, rawdata, ptr, 4);
            }
            ptr += 4;

            // Adds the three zero bytes that follow the int, so 173 + 3 gives 176, the full buffer
            // length.
            datasize = ptr + 3;
        }

        public int getDataSize()
        {
            return datasize;
        }

        public byte[] getData()
        {
            return rawdata;
        }
    }
}
