/*
 * Exercises the local client against the agent started by AgentFixture: instance registration and
 * teardown, every value type, groups and listings, object descriptors, traces of each kind, class
 * and instance enumeration, options and error codes. One container is initialised for the whole
 * class as instance Inst1 of TestClass. Each test works under its own subgroup of the home group.
 * Traces are checked by waiting with awaitLine for the lines the agent prints.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bralatec.mib.interfaces.Flags;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.Item;
import ru.bralatec.mibsdk.MibDescriptor;
import ru.bralatec.mibsdk.MibException;

/** The local API against the stand-in agent, as the console programs use it. */
public class LocalApiTest {
    static MibContainer mc;
    static LocalClient lc;
    static String home;

    @BeforeClass
    public static void init() throws Exception {
        AgentFixture.start();
        mc = new MibContainer2();
        // Initialises with application, class and instance names; the home group is read back from
        // the init info and asserted as /LocalApiTest/ below.
        mc.getInstanceManager2().init("LocalApiTest", "1.2.3.4", "TestClass", "2.0.0.1", "Inst1");
        lc = mc.getLocalClient();
        home = mc.getInstanceManager2().getInitInfo().getHomeGroup();
    }

    @AfterClass
    public static void done() {
        mc.done();
    }

    @Test
    public void initRegistersTheInstanceAndDoneMarksItInactive() throws Exception {
        InitInfo info = mc.getInstanceManager2().getInitInfo();
        assertEquals("TestClass", info.getClassName());
        assertEquals("/LocalApiTest/", home);
        InstanceInfo ii = mc.getInstanceManager().getInstanceInfo(info.getInstanceDescriptor());
        assertEquals("Inst1", ii.getInstanceName());
        assertTrue(ii.isActive());

        MibContainer other = new MibContainer2();
        // Only the instance manager is initialised here; the test waits for the agent's hello line
        // before looking up the class.
        other.getInstanceManager().init("OtherApp", "1.0.0.0");
        assertNotNull(AgentFixture.awaitLine("hello from OtherApp"));
        ClassDescriptor app = mc.getInstanceManager().findClass("OtherApp", "1.0.0.0");
        other.done();
        MibContainer third = new MibContainer2();
        third.init("ThirdApp", "1.0.0.0");
        third.done();
        // ThirdApp is started and stopped after OtherApp is done, and OtherApp must still list
        // exactly one instance, now inactive.
        ArrayList<?> instances = mc.getInstanceManager().enumInstance(app);
        assertEquals(1, instances.size());
        assertFalse(mc.getInstanceManager().getInstanceInfo((InstanceDescriptor) instances.get(0)).isActive());
    }

    @Test
    public void eachTypeReadsBackAsWritten() throws Exception {
        String p = home + "types/";
        // A Cyrillic string must survive the round trip.
        lc.setStringValue(p + "string", "тест", null);
        lc.setPasswordValue(p + "password", "secret", null);
        lc.setBoolValue(p + "bool", true, null);
        // Unsigned types use wider Java types: byte 200 as a short, word 60000 as an int, dword
        // 4000000000 as a long.
        lc.setByteValue(p + "byte", (short) 200, null);
        lc.setWordValue(p + "word", 60000, null);
        lc.setDwordValue(p + "dword", 4000000000L, null);
        // The extremes of long must read back exactly, as unsigned and as signed 64-bit values.
        lc.setDword64Value(p + "dword64", Long.MAX_VALUE, null);
        // These setters take the value for short as a char and for int as a short, and the getters
        // give the same values back.
        lc.setShortValue(p + "short", 'A', null);
        lc.setIntValue(p + "int", (short) -300, null);
        lc.setLongValue(p + "long", -70000, null);
        lc.setInt64Value(p + "int64", Long.MIN_VALUE, null);
        lc.setFloatValue(p + "float", 1.5f, null);
        lc.setDoubleValue(p + "double", -2.25, null);
        lc.setDateValue(p + "date", "10.10.2010", null);
        lc.setTimeValue(p + "time", "10:10:10", null);
        lc.setDateTimeValue(p + "datetime", "10.10.2010 10:10:10", null);
        // The custom value carries type 55, and the getter must pass the same type.
        lc.setCustomValue(p + "custom", new byte[] {1, 0, 2}, 55, null);

        assertEquals("тест", lc.getStringValue(p + "string", null));
        assertEquals("secret", lc.getPasswordValue(p + "password", null));
        assertTrue(lc.getBoolValue(p + "bool", null));
        assertEquals(200, lc.getByteValue(p + "byte", null));
        assertEquals(60000, lc.getWordValue(p + "word", null));
        assertEquals(4000000000L, lc.getDwordValue(p + "dword", null));
        assertEquals(Long.MAX_VALUE, lc.getDword64Value(p + "dword64", null));
        assertEquals('A', lc.getShortValue(p + "short", null));
        assertEquals(-300, lc.getIntValue(p + "int", null));
        assertEquals(-70000, lc.getLongValue(p + "long", null));
        assertEquals(Long.MIN_VALUE, lc.getInt64Value(p + "int64", null));
        assertEquals(1.5f, lc.getFloatValue(p + "float", null), 0);
        assertEquals(-2.25, lc.getDoubleValue(p + "double", null), 0);
        assertEquals("10.10.2010", lc.getDateValue(p + "date", null));
        assertEquals("10:10:10", lc.getTimeValue(p + "time", null));
        assertEquals("10.10.2010 10:10:10", lc.getDateTimeValue(p + "datetime", null));
        assertArrayEquals(new byte[] {1, 0, 2}, lc.getCustomValue(p + "custom", 55, null));
    }

    static List<String> names(String path) throws MibException {
        List<String> res = new ArrayList<>();
        for (Object o : lc.getEntryList(path)) {
            Item item = (Item) o;
            // Each entry becomes name:type:size so that a whole listing can be compared in one
            // assertion.
            res.add(item.getName() + ":" + item.getType() + ":" + item.getSize());
        }
        return res;
    }

    @Test
    public void groupsAreCreatedRenamedListedAndRemoved() throws Exception {
        String p = home + "tree/";
        lc.createGroup(p + "sub/");
        // Creating the same group a second time must not fail.
        lc.createGroup(p + "sub/");
        lc.setStringValue(p + "a", "xy", null);
        lc.setDwordValue(p + "b", 7, null);
        lc.renameValue(p + "a", "c");
        lc.renameGroup(p + "sub/", "inner");
        // c is the renamed string xy with type 2 and size 3, one more than its length, as with
        // 40001 below. b is a dword with type 5 and size 4. inner is a group with type 1 and size
        // 0.
        assertEquals(List.of("c:2:3", "b:5:4", "inner:1:0"), names(p));

        lc.removeValue(p + "c");
        lc.removeGroup(p + "inner/");
        assertEquals(List.of("b:5:4"), names(p));
        // A removed value reads as 1009, the same code as a value that never existed.
        assertEquals(1009, AgentFixture.code(() -> lc.getStringValue(p + "c", null)));
    }

    @Test
    public void listingLoadsTheValuesAndLargeValuesReadBack() throws Exception {
        String p = home + "loaded/";
        String large = "x".repeat(40000);
        lc.setStringValue(p + "large", large, null);
        lc.setDwordValue(p + "small", 9, null);
        List<?> items = lc.getEntryList(p, Flags.MIB_LOAD_VALUES);
        // With MIB_LOAD_VALUES the listing carries data; the 40000-character string loads as 40001
        // bytes.
        assertEquals(40001, ((Item) items.get(0)).getData().length);
        // The dword 9 loads as four bytes, most significant first.
        assertArrayEquals(new byte[] {0, 0, 0, 9}, ((Item) items.get(1)).getData());
        // A path without the trailing slash gives the same listing.
        List<?> noSlash = lc.getEntryList(home + "loaded", Flags.MIB_LOAD_VALUES);
        assertArrayEquals(new byte[] {0, 0, 0, 9}, ((Item) noSlash.get(1)).getData());
        assertEquals(large, lc.getStringValue(p + "large", null));
    }

    @Test
    public void messagePartsWithFreeSlotsAreWritten() throws Exception {
        // Four slots with only slot 1 set; the test expects writes to succeed with the other slots
        // empty.
        MessageParts parts = new MessageParts(4);
        parts.setUint16Part(7, 1);
        AdvancedTrace2 at2 = mc.getAdvancedTrace2();
        // The id 5 packed into the message is read back out of it.
        assertEquals(5, at2.getStdMessageId(at2.packStdMessage(5, parts)));
        mc.getTrace().writeMessage(null, 4, 6, parts);
        ArrayList<byte[]> raw = new ArrayList<>();
        raw.add(new byte[3]);
        at2.writeMixedMessage(null, null, 2, 3, 7, parts, raw);
        assertNotNull(AgentFixture.awaitLine("type 4, decoder 2", "size 30"));
        assertNotNull(AgentFixture.awaitLine("type 2, decoder 3", "size 37"));
    }

    @Test
    public void aValueIsReadThroughAnObjectDescriptor() throws Exception {
        lc.setStringValue(home + "obj/name", "through the object", null);
        MibDescriptor md = new MibDescriptor();
        // getObject binds md to the group, so the bare name on the next line resolves inside it.
        lc.getObject(home + "obj/", md);
        assertEquals("through the object", lc.getStringValue("name", md));
        lc.freeObject(md);
        lc.setFlags(home + "obj/name", 2, true);
        assertEquals(2, lc.getFlags(home + "obj/name"));
        // Once md is freed, reading through it fails with 1300.
        assertEquals(1300, AgentFixture.code(() -> lc.getStringValue("name", md)));
    }

    @Test
    public void tracesArriveAtTheAgent() throws Exception {
        Trace t = mc.getTrace();
        InstanceDescriptor id = mc.getInstanceManager2().getInitInfo().getInstanceDescriptor();
        t.writeMessageString(id, 4, "string trace");
        t.writeMessageBytes(null, 2, new byte[] {1, 2, 3});
        t.writeMessageEx(null, 16, 9, new byte[5]);
        MessageParts parts = new MessageParts(2);
        parts.setStringPart("part", 1);
        parts.setInt32Part(42, 2);
        t.writeMessage(null, 1, 1001, parts);
        ArrayList<byte[]> raw = new ArrayList<>();
        raw.add(new byte[7]);
        mc.getAdvancedTrace2().writeMixedMessage(null, null, 8, 3, 1002, parts, raw);
        AdvancedTrace at = mc.getAdvancedTrace();
        SchemeDescriptor sd = at.newDecodingScheme("scheme.xml");
        at.writeMessageUsingDecodingScheme(null, sd, 64, new byte[4]);
        at.setDefaultDecodingSchemeForInstance(id, sd);
        t.writeMessageString(id, 32, "with the default scheme");

        // Traces written with id carry the instance pointer in the agent's line, so the pointer is
        // part of the match.
        String instance = "instance " + InstanceDescriptor.getPointer(id);
        assertNotNull(AgentFixture.awaitLine(instance, "type 4, decoder 1", "\"string trace\""));
        // writeMessageBytes arrives with decoder 1 and scheme 0.
        assertNotNull(AgentFixture.awaitLine("type 2, decoder 1, scheme 0, size 3"));
        assertNotNull(AgentFixture.awaitLine("type 16, decoder 9", "size 5"));
        assertNotNull(AgentFixture.awaitLine("type 1, decoder 2"));
        assertNotNull(AgentFixture.awaitLine("type 8, decoder 3"));
        assertNotNull(AgentFixture.awaitLine("type 64, decoder 0", "(scheme.xml), size 4"));
        // After the default scheme is set for the instance, a plain string trace for it names
        // scheme.xml.
        assertNotNull(AgentFixture.awaitLine(instance, "type 32", "(scheme.xml)", "default scheme"));
    }

    @Test
    public void classesAndInstancesAreRegisteredAndEnumerated() throws Exception {
        InstanceManager im = mc.getInstanceManager();
        ClassDescriptor cd = im.registerClass("Worker", "1.0.0.0", 0);
        // Descriptors are compared through getPointer, since findClass need not return the same
        // object.
        assertEquals(ClassDescriptor.getPointer(cd), ClassDescriptor.getPointer(im.findClass("Worker", "1.0.0.0")));
        boolean listed = false;
        for (Object o : im.enumClass()) {
            listed |= ClassDescriptor.getPointer((ClassDescriptor) o) == ClassDescriptor.getPointer(cd);
        }
        assertTrue(listed);

        InstanceDescriptor w1 = im.newInstance(cd, "w1", "/Workers/w1/", 0);
        // w2 gets an empty home group and is still counted as an instance.
        InstanceDescriptor w2 = im.newInstance(cd, "w2", "", 0);
        assertEquals(2, im.enumInstance(cd).size());
        assertEquals(2, im.getClassInfo(cd).getInstanceCount());
        assertEquals("/Workers/w1/", im.getInstanceInfo(w1).getHomeGroup());
        im.deleteInstance(w2);
        assertEquals(1, im.enumInstance(cd).size());
        // A deleted instance fails with 10, and an unknown class fails with 6.
        assertEquals(10, AgentFixture.code(() -> im.getInstanceInfo(w2)));
        assertEquals(6, AgentFixture.code(() -> im.findClass("Nobody", "1.0.0.0")));
    }

    @Test
    public void optionFiveTurnsOnTheLoggingProxies() throws Exception {
        File log = File.createTempFile("mibsdk", ".log");
        // Option 5 takes a file path; after it is set, a listing and a getName call must make the
        // file grow.
        lc.setOption(5, log.getPath().getBytes());
        lc.setStringValue(home + "logged/v", "x", null);
        long before = Files.size(log.toPath());
        ((Item) lc.getEntryList(home + "logged/").get(0)).getName();
        assertTrue(Files.size(log.toPath()) > before);
        // Option 16 is given four bytes, and option 12 returns text starting with MIB SDK v.
        lc.setOption(16, new byte[] {0, 0, 0, 45});
        assertTrue(new String(lc.getOption(12)).startsWith("MIB SDK v"));
    }

    @Test
    public void errorsComeBackAsCodes() throws Exception {
        assertEquals(1009, AgentFixture.code(() -> lc.getDwordValue(home + "missing", null)));
        // A missing value in an existing group is 1009, while a path in a group that does not
        // exist is 1001.
        assertEquals(1001, AgentFixture.code(() -> lc.getDwordValue("/NoSuchGroup/missing", null)));
        lc.setDwordValue(home + "typed", 1, null);
        // Reading a dword as a string fails with 1005.
        assertEquals(1005, AgentFixture.code(() -> lc.getStringValue(home + "typed", null)));
        assertEquals(1008, AgentFixture.code(() -> lc.getObject("", new MibDescriptor())));
        try {
            // Month 31 is rejected with InvalidArgException rather than an error code.
            lc.setDateValue(home + "date", "31.31.2010", null);
            fail();
        } catch (InvalidArgException expected) {
        }
        // A v3 XML file that does not exist gives 6000, while an empty file that does exist is
        // accepted.
        assertEquals(6000, AgentFixture.code(() -> lc.initV3Xml("/no/such/v3.xml", 0)));
        File xml = File.createTempFile("v3xml", ".xml");
        lc.initV3Xml(xml.getPath(), 0);
        // A container that was never initialised gives a client whose calls fail with 3.
        LocalClient notInit = new MibContainer2().getLocalClient();
        assertEquals(3, AgentFixture.code(() -> notInit.getDwordValue(home + "typed", null)));
    }
}
