/*
 * Two containers share one agent that the fixture starts: the watcher watches paths and binds
 * listeners, and the changer writes the values that trigger them. Each test collects its callbacks
 * in a list and waits for them with awaitSize. The containers are static, so they are made once
 * before all tests and released after them. The tests check the order and event numbers of
 * OnChanging and OnChange, that a false OnChanging answer rejects a write, that per-bind user data
 * comes back, and that alive requests reach the bound listener.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.bralatec.mibsdk.MibException;

/** Notifications over the notify channel: one container watches what a second one changes. */
public class NotificationTest {
    /**
     * Shared by all tests: the watcher gets the callbacks, and the changer makes the writes that
     * cause them.
     */
    static MibContainer watcher;
    static MibContainer changer;

    @BeforeClass
    public static void init() throws Exception {
        AgentFixture.start();
        watcher = new MibContainer2();
        watcher.init("Watcher", "1.0.0.0");
        changer = new MibContainer2();
        changer.init("Changer", "1.0.0.0");
    }

    @AfterClass
    public static void done() {
        changer.done();
        watcher.done();
    }

    /**
     * Polls every 50 ms, up to 100 times (about 5 seconds), until the list holds at least size
     * elements, then asserts it holds exactly size, with the list as the failure message. It
     * returns as soon as the count is reached, so entries that arrive later are not checked here.
     */
    static void awaitSize(List<?> list, int size) throws InterruptedException {
        for (int wait = 0; wait < 100 && list.size() < size; wait++) {
            Thread.sleep(50);
        }
        assertEquals(list.toString(), size, list.size());
    }

    @Test
    public void setNotifyReportsChangesAndAVetoStopsOne() throws Exception {
        // A CopyOnWriteArrayList lets listener calls add entries while awaitSize reads, whatever
        // thread they run on.
        List<String> seen = new CopyOnWriteArrayList<>();
        NotificationListener listener = new NotificationListener() {
            @Override
            public boolean onChanging(int event, String path, short type, String value) {
                seen.add("changing " + event + " " + path + " " + value);
                // Returning false vetoes the change, so any value that contains forbidden is
                // refused; the 1013 check below relies on this.
                return !value.contains("forbidden");
            }

            @Override
            public void onChange(int event, String path, short type, String value) {
                seen.add("change " + event + " " + path + " " + value);
            }
        };
        LocalClient lc = watcher.getLocalClient();
        // The expected list below reports the write that creates /Watched/v as event 2, the
        // overwrite as 1 and the rename as 8, and this filter passes all three.
        lc.setEventFilter(1 | 2 | 8);
        lc.setNotify("/Watched/", true, 0);
        watcher.getConnectionPointContainer().bind(listener);
        LocalClient other = changer.getLocalClient();
        other.setStringValue("/Watched/v", "one", null);
        other.setStringValue("/Watched/v", "two", null);
        // The rename is reported against the old path /Watched/v, with the value that path still
        // holds.
        other.renameValue("/Watched/v", "w");
        // Six entries, because each of the three writes gives one OnChanging followed by one
        // OnChange; string values arrive in quotes.
        awaitSize(seen, 6);
        assertEquals(List.of("changing 2 /Watched/v \"one\"", "change 2 /Watched/v \"one\"",
                "changing 1 /Watched/v \"two\"", "change 1 /Watched/v \"two\"",
                "changing 8 /Watched/v \"two\"", "change 8 /Watched/v \"two\""), seen);

        int code = 0;
        try {
            // /Watched/w already exists, so this is event 1, which the filter passes, and the
            // listener answers false to its OnChanging.
            other.setStringValue("/Watched/w", "forbidden", null);
        } catch (MibException ex) {
            code = ex.getErrorCode();
        }
        // 1013 is the code the veto produces, and the renamed value keeps two because the write
        // was refused.
        assertEquals(1013, code);
        assertEquals("two", other.getStringValue("/Watched/w", null));
        // Unbinds the listener and stops the watch, so the other tests on the shared watcher don't
        // record these events.
        watcher.getConnectionPointContainer().unbind(listener);
        lc.setNotify("/Watched/", false, 0);
    }

    @Test
    public void smartNotificationCarriesItsUserData() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        SmartNotification sn = watcher.getSmartNotification();
        // Binds only the path /Smart/x for events 1 and 2, with 77 as user data that comes back in
        // onChange; the returned descriptor identifies this bind afterwards.
        NotifyDescriptor nd = sn.bindNotify("/Smart/x", 1 | 2, new SmartNotificationListener() {
            @Override
            public void onChange(int event, String path, short type, String value, long userData) {
                seen.add(event + " " + path + " " + value + " " + userData);
            }
        }, 77);
        // The bind is the only one on this container's smart notifications, and its info gives
        // back the path and user data as they were passed.
        assertEquals(1, sn.enumNotifyHandle().size());
        assertEquals("/Smart/x", sn.getNotifyInfo(nd).getPath());
        assertEquals(77, sn.getNotifyInfo(nd).getUserData());

        changer.getLocalClient().setDwordValue("/Smart/x", 5, null);
        // /Smart/y is not the bound path, so only the write to /Smart/x is expected.
        changer.getLocalClient().setDwordValue("/Smart/y", 6, null);
        awaitSize(seen, 1);
        // Event 2 because /Smart/x did not exist before; the dword shows unquoted, followed by the
        // user data 77.
        assertEquals("2 /Smart/x 5 77", seen.get(0));
        sn.unbindNotify(nd);
        assertEquals(0, sn.enumNotifyHandle().size());
        // the unbound id no longer resolves to a handle
        assertEquals(0, NotifyDescriptor.getCPtr(new NotifyDescriptor(NotifyDescriptor.getCPtr(nd))));
    }

    @Test
    public void aliveRequestAsksTheBoundListener() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // This listener stays bound on the shared watcher until done() releases it.
        watcher.getConnectionPointContainer().bind(new AliveRequestListener() {
            @Override
            public boolean onAliveRequest() {
                asked.add("asked");
                return true;
            }
        });
        // The fixture's awaitLine then waits for the line the agent prints when Watcher answers
        // its alive request with yes.
        watcher.getAliveRequest().enableAliveRequest(1);
        assertNotNull(AgentFixture.awaitLine("alive request to Watcher: alive"));
        watcher.getAliveRequest().disableAliveRequest();
        // The listener must have been called at least once before alive requests were turned off.
        assertTrue(asked.size() > 0);
    }
}
