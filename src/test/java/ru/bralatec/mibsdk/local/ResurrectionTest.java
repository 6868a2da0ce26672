/*
 * Closes the agent under running containers and starts a new one on the same port, then checks
 * that what the first container set up exists again. Before the restart it creates a group and an
 * object on it, sets an event filter and a watch, binds a smart notification and registers an
 * extra instance. A second container watches the same group without setting an event filter.
 * Listeners of both containers append to one list that await polls. Once both report the agent
 * alive, a third container writes values, and the test expects each notification, an
 * object-relative read and both instances to work as before.
 */
package ru.bralatec.mibsdk.local;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import agent.MibAgent;
import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.MibDescriptor;

/** The agent dies and comes back on the same port: the state asked for is restored there. */
public class ResurrectionTest {

    /**
     * Polls every 50 ms, up to 200 times (about 10 seconds), until the item is in the list, then
     * asserts it is there, with the whole list as the failure message.
     */
    static void await(List<String> list, String item) throws InterruptedException {
        for (int wait = 0; wait < 200 && !list.contains(item); wait++) {
            Thread.sleep(50);
        }
        assertEquals(list.toString(), true, list.contains(item));
    }

    @Test
    public void stateIsRestoredAfterTheAgentRestarts() throws Exception {
        MibAgent agent = AgentFixture.start();
        MibContainer mc = new MibContainer2();
        // Resurrection options are set before init; this mask equals the 0x2F given to quiet
        // below.
        mc.getResurrection().setResurrection(0x01 | 0x02 | 0x04 | 0x08 | 0x20);
        mc.init("Phoenix", "1.0.0.0");
        List<String> seen = new CopyOnWriteArrayList<>();
        ConnectionPointContainer cpc = mc.getConnectionPointContainer();
        // The die and alive entries mark the loss of the agent and the reconnection; the test
        // waits for both before it writes anything.
        cpc.bind(new AgentStateListener() {
            @Override
            public void onAgentDie() {
                seen.add("die");
            }

            @Override
            public void onAgentAlive() {
                seen.add("alive");
            }
        });
        cpc.bind(new NotificationListener() {
            @Override
            public void onChange(int event, String path, short type, String value) {
                seen.add("change " + event + " " + path);
            }
        });
        LocalClient lc = mc.getLocalClient();
        // md is filled with an object for /Nest/, and the final read of the relative name plain
        // goes through it, so that object has to resolve again on the new agent.
        lc.createGroup("/Nest/");
        MibDescriptor md = new MibDescriptor();
        lc.getObject("/Nest/", md);
        // Only event 2 passes this filter, so mc records the creation of /Nest/plain as change 2.
        lc.setEventFilter(2);
        lc.setNotify("/Nest/", true, 0);
        // Event mask 2 with user data 9; smart 9 can only appear after the restart if this bind
        // exists again.
        mc.getSmartNotification().bindNotify("/Nest/smart", 2, new SmartNotificationListener() {
            @Override
            public void onChange(int event, String path, short type, String value, long userData) {
                seen.add("smart " + userData);
            }
        }, 9);
        // A second container with the same resurrection mask but no event filter of its own.
        MibContainer quiet = new MibContainer2();
        quiet.getResurrection().setResurrection(0x2F);
        quiet.init("Quiet", "1.0.0.0");
        quiet.getConnectionPointContainer().bind(new NotificationListener() {
            @Override
            public void onChange(int event, String path, short type, String value) {
                seen.add("quiet " + event + " " + path);
            }
        });
        quiet.getConnectionPointContainer().bind(new AgentStateListener() {
            @Override
            public void onAgentDie() {
            }

            @Override
            public void onAgentAlive() {
                seen.add("quiet alive");
            }
        });
        // no event filter is set here: the agent's default is restored
        quiet.getLocalClient().setNotify("/Nest/", true, 0);
        ClassDescriptor app = mc.getInstanceManager2().getInitInfo().getAppDescriptor();
        // Creates the extra instance ember with home /ember/; after the restart it is enumerated
        // second, with home /Phoenix/ember/.
        mc.getInstanceManager().newInstance(app, "ember", "/ember/", 4);

        // The port is kept so the new agent listens where the containers reconnect.
        int port = agent.getPort();
        agent.close();
        await(seen, "die");
        AgentFixture.agent = new MibAgent(port).start();
        await(seen, "alive");
        // Both containers must be back before the writes below, or their notifications could be
        // missed.
        await(seen, "quiet alive");

        // A new container makes the writes, so the notifications come from a different client than
        // the watchers.
        MibContainer other = new MibContainer2();
        other.init("Other", "1.0.0.0");
        other.getLocalClient().setStringValue("/Nest/smart", "back", null);
        other.getLocalClient().setStringValue("/Nest/plain", "back", null);
        await(seen, "smart 9");
        // Event 2 because /Nest/plain is new; quiet does not record this one, which is why it
        // waits for event 1 below.
        await(seen, "change 2 /Nest/plain");
        assertEquals("back", lc.getStringValue("plain", md));
        // Overwriting gives event 1, the event that quiet's restored default filter lets through.
        other.getLocalClient().setStringValue("/Nest/plain", "again", null);
        await(seen, "quiet 1 /Nest/plain");
        ArrayList<?> instances = other.getInstanceManager().enumInstance(app);
        // Two instances: the container's own instance first, then ember.
        assertEquals(2, instances.size());
        assertEquals("/Phoenix/ember/", other.getInstanceManager().getInstanceInfo((InstanceDescriptor) instances.get(1)).getHomeGroup());
        other.done();
        quiet.done();
        mc.done();
    }
}
