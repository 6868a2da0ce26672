/*
 * Exercises the remote client API through one container and simple client, logged in once for all
 * tests, plus extra containers where a second client is needed. Results arrive either as return
 * values of client calls or as callbacks to listeners bound on the container's connection point
 * container. Tests that bind listeners record the callbacks in a thread-safe list, unbind, and
 * then compare the list with the expected entries. Covered are login status, typed values and
 * entry lists, sequence-numbered native requests, decoding schemes, path notifications and remote
 * time.
 */
package ru.bralatec.mibsdk.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.Item;
import ru.bralatec.mibsdk.MibDescriptor;

/** The remote API over the stand-in for brjclnt, as the example in examples/ uses it. */
public class RemoteApiTest {
    /**
     * Shared by all tests; login() logs the client in before any of them runs.
     */
    static NmsContainer2 container;
    static SimpleClient client;

    @BeforeClass
    public static void login() throws Exception {
        container = NmsContainerFactory.getInstance().createContainer();
        client = container.getSimpleClient();
        client.login(null, "localhost", "operator", "secret");
    }

    @Test
    public void loginAndLogoutChangeTheStatus() throws Exception {
        // A separate container, so logging out does not affect the shared client; its native
        // client reports the status.
        NmsContainer2 other = NmsContainerFactory.getInstance().createContainer();
        SimpleClient sc = other.getSimpleClient();
        sc.login(null, "localhost", "second", "pw");
        assertEquals(NmsStatus.NS_ONLINE, other.getClientNative().getStatus());
        sc.logout(null);
        assertEquals(NmsStatus.NS_LOGOUT, other.getClientNative().getStatus());
        other.release();
    }

    @Test
    public void valuesThroughSimpleClient() throws Exception {
        // another wrapper of the same part, freed, leaves this one working
        container.getSimpleClient().delete();
        // The string value is non-ASCII, so the test also checks that text survives both
        // directions.
        client.createStringValue("/Simple/name", "имя", null);
        client.createDoubleValue("/Simple/ratio", 0.5, null);
        client.createDateValue("/Simple/day", "01.02.2020", null);
        // A custom value carries a type number, 55 here, which the read passes again.
        client.createCustomValue("/Simple/raw", new byte[] {9, 8}, 55, null);
        client.setDoubleValue("/Simple/ratio", 0.25, null);
        assertEquals("имя", client.getStringValue("/Simple/name", null));
        assertEquals(0.25, client.getDoubleValue("/Simple/ratio", null), 0);
        assertEquals("01.02.2020", client.getDateValue("/Simple/day", null));
        assertArrayEquals(new byte[] {9, 8}, client.getCustomValue("/Simple/raw", 55, null));
        List<String> names = new ArrayList<>();
        for (Object o : client.getEntryList("/Simple/")) {
            names.add(((Item) o).getName());
        }
        // Entries come back in the order they were created.
        assertEquals(List.of("name", "ratio", "day", "raw"), names);

        List<String> callbacks = new CopyOnWriteArrayList<>();
        SimpleClientListener listener = new SimpleClientListener() {
            @Override
            public void onCallback(NmsCallbackInfo info) {
                callbacks.add(info.getCommandId() + " " + info.getRetCode()
                        + (info.getGetValueInfo() == null ? "" : " " + info.getGetValueInfo().getValue().length));
            }
        };
        container.getConnectionPointContainer().bind(listener);
        MibDescriptor event = new MibDescriptor();
        // With NMS_EVENT set on the descriptor, the reads below also report through the listener's
        // onCallback.
        event.setFlags(NmsFlags.NMS_EVENT);
        client.getDoubleValue("/Simple/ratio", event);
        // A missing value: its callback carries 1009 and no value info, and getCommandResult
        // returns the same code.
        client.getDwordValue("/Simple/none", event);
        assertEquals(1009, client.getCommandResult(event, 0));
        container.getConnectionPointContainer().unbind(listener);
        // The first callback has ret 0 and an 8-byte value, the size of a double.
        assertEquals(List.of(CommandId.CID_GETVALUE + " 0 8", CommandId.CID_GETVALUE + " 1009"), callbacks);
    }

    @Test
    public void clientNativeAnswersThroughItsListener() throws Exception {
        ClientNative cn = container.getClientNative();
        List<String> replies = new CopyOnWriteArrayList<>();
        ClientNativeListener listener = new ClientNativeListener() {
            @Override
            public void onRxCreateValue(int ret, String path) {
                // rxSequenceNumber ties each reply to the number its request carried.
                replies.add(cn.rxSequenceNumber() + " created " + ret + " " + path);
            }

            @Override
            public void onRxValue(int ret, String path, int type, String value) {
                replies.add(cn.rxSequenceNumber() + " value " + ret + " " + path + " " + type + " " + value);
            }
        };
        container.getConnectionPointContainer().bind(listener);
        // Each request carries a number; read + 1 is used for the third request without being
        // allocated, and the entries show that each reply bears its own request's number.
        long create = cn.allocSequenceNumber();
        cn.createWordValue(create, "/Native/w", 513, null);
        long read = cn.allocSequenceNumber();
        cn.reqValue(read, "/Native/w");
        cn.reqValue(read + 1, "/Native/none");
        container.getConnectionPointContainer().unbind(listener);
        // The word value comes back as type 4 with the text 513; the missing path comes back with
        // 1009, type 0 and an empty value.
        assertEquals(List.of(create + " created 0 /Native/w", read + " value 0 /Native/w 4 513",
                (read + 1) + " value 1009 /Native/none 0 "), replies);
    }

    @Test
    public void decodingSchemesAreKeptForEachClassAndInstance() throws Exception {
        DecodingScheme ds = container.getDecodingScheme();
        List<String> events = new CopyOnWriteArrayList<>();
        DecodingSchemeListener listener = new DecodingSchemeListener() {
            @Override
            public void onRxDecodingSchemeIdForClass(int ret, long id) {
                events.add("class " + ret + " " + id);
            }

            @Override
            public void onRxDecodingSchemeIdForInstance(int ret, long id) {
                events.add("instance " + ret + " " + id);
            }
        };
        container.getConnectionPointContainer().bind(listener);
        // Schemes 10 and 11 hold the texts given here; classes 101 and 102 and instances 501 and
        // 502 each get one of them.
        ds.addScheme(1, 10, "<a/>");
        ds.addScheme(2, 11, "<b/>");
        ds.setDecodingSchemeForClass(3, new ClassDescriptor(101), 10);
        ds.setDecodingSchemeForClass(4, new ClassDescriptor(102), 11);
        ds.setDecodingSchemeForInstance(5, new InstanceDescriptor(501), 10);
        ds.setDecodingSchemeForInstance(6, new InstanceDescriptor(502), 11);
        // Only these two gets produce listener events, each with ret 0 and the scheme 10 that was
        // set.
        ds.getDecodingSchemeForClass(7, new ClassDescriptor(101));
        ds.getDecodingSchemeForInstance(8, new InstanceDescriptor(501));
        container.getConnectionPointContainer().unbind(listener);
        assertEquals(List.of("class 0 10", "instance 0 10"), events);
        assertEquals("<b/>", ds.getScheme(11));
        // enumSchemes returns the two ids that were added, 10 and 11.
        assertArrayEquals(new long[] {10, 11}, ds.enumSchemes());
    }

    @Test
    public void notificationsFollowChangesFromEitherClient() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // A one-element array, so the anonymous listener can store the handle it receives on bind.
        long[] bound = new long[1];
        NmsNotificationListener listener = new NmsNotificationListener() {
            @Override
            public void onBindNotify(int ret, long handle) {
                bound[0] = handle;
            }

            @Override
            public void onChange(long handle, int event, String path, short type, String value, int flags, long missed, long delay) {
                seen.add(event + " " + path + " " + value + " " + (handle == bound[0]));
            }

            @Override
            public void onUnbindNotify(int ret) {
                seen.add("unbound " + ret);
            }
        };
        container.getConnectionPointContainer().bind(listener);
        NmsNotification notification = container.getNmsNotification();
        // Watches everything under /Watched/ with mask 0xFF; the handle arrives through
        // onBindNotify and must be stored before the unbind below reads bound[0].
        notification.bindNotify(1, "/Watched/", 0xFF, 0, 0);
        NmsContainer2 other = NmsContainerFactory.getInstance().createContainer();
        // A second logged-in client makes the changes, so the notifications are caused by another
        // client.
        other.getSimpleClient().login(null, "localhost", "other", "pw");
        other.getSimpleClient().createBoolValue("/Watched/flag", true, null);
        // The creation above gives event 2 with True, and this change gives event 1 with False.
        other.getClientNative().setBoolValue(1, "/Watched/flag", false);
        // Outside /Watched/, so no entry is expected for this write.
        client.createBoolValue("/Elsewhere/flag", true, null);
        notification.unbindNotify(2, bound[0], 0);
        container.getConnectionPointContainer().unbind(listener);
        // Each change entry ends in true, showing it came with the handle from the bind.
        assertEquals(List.of("2 /Watched/flag True true", "1 /Watched/flag False true", "unbound 0"), seen);
        other.release();
    }

    @Test
    public void ntpLiteTellsThisMachinesTime() throws Exception {
        List<String> times = new CopyOnWriteArrayList<>();
        NtpLiteListener listener = new NtpLiteListener() {
            @Override
            public void onRxRemoteTime(String time, long lag) {
                times.add(time);
            }
        };
        container.getConnectionPointContainer().bind(listener);
        // Rounded down to a whole second, so 12345 ms becomes 12000; a reported time that carries
        // only whole seconds is then still not earlier than before.
        long before = System.currentTimeMillis() / 1000 * 1000;
        container.getNtpLite().getRemoteTime();
        container.getConnectionPointContainer().unbind(listener);
        long told = com.bralatec.mib.net.DateTimeUtils.parseDate(times.get(0));
        // The parsed time must fall between the rounded start and now.
        assertTrue(told >= before && told <= System.currentTimeMillis());
    }
}
