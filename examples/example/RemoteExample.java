/*
 * Runs one remote session through a container from the factory. The SimpleClient logs in, then
 * creates, updates, reads and lists values under /Example/. Next the ClientNative sends a value
 * request, and its reply reaches a ClientNativeListener bound on the connection point container. A
 * decoding scheme is then added and read back, and the remote time is requested with an
 * NtpLiteListener bound to take the answer. Each listener is bound before the request it answers
 * and unbound before logout, and the container is released last.
 */
package example;

import ru.bralatec.mibsdk.remote.ClientNative;
import ru.bralatec.mibsdk.remote.ClientNativeListener;
import ru.bralatec.mibsdk.remote.DecodingScheme;
import ru.bralatec.mibsdk.remote.NmsConnectionPointContainer;
import ru.bralatec.mibsdk.remote.NmsContainer2;
import ru.bralatec.mibsdk.remote.NmsContainerFactory;
import ru.bralatec.mibsdk.remote.NtpLiteListener;
import ru.bralatec.mibsdk.remote.SimpleClient;

/**
 * A short run of the remote API: log in, write and read values, list them, get a reply through a
 * ClientNativeListener, add a decoding scheme and ask the time.
 */
public class RemoteExample {

    public static void main(String[] args) throws Exception {
        NmsContainer2 container = NmsContainerFactory.getInstance().createContainer();
        SimpleClient client = container.getSimpleClient();
        client.login(null, "localhost", "operator", "secret");
        client.createStringValue("/Example/name", "remote example", null);
        client.createDwordValue("/Example/count", 3, null);
        // Overwrites the count created just above, so the read below prints 4, not 3.
        client.setDwordValue("/Example/count", 4, null);
        System.out.println("name: " + client.getStringValue("/Example/name", null));
        System.out.println("count: " + client.getDwordValue("/Example/count", null));
        for (Object item : client.getEntryList("/Example/")) {
            System.out.println("entry: " + item);
        }

        NmsConnectionPointContainer cpc = container.getConnectionPointContainer();
        ClientNative cn = container.getClientNative();
        ClientNativeListener replies = new ClientNativeListener() {
            @Override
            public void onRxValue(int retCode, String path, int type, String value) {
                // Prints the sequence number that cn reports while this reply is handled, so it
                // can be compared with the request number printed below.
                System.out.println("reply to request " + cn.rxSequenceNumber() + ": " + path + " = " + value);
            }
        };
        cpc.bind(replies);
        // The allocated number goes out with the request and is printed, so the reply line can be
        // matched against it.
        long request = cn.allocSequenceNumber();
        System.out.println("request " + request + ": /Example/count");
        cn.reqValue(request, "/Example/count");

        DecodingScheme schemes = container.getDecodingScheme();
        // The scheme is stored under id 7, the key that getScheme uses on the next line; the first
        // argument is a fresh sequence number from cn.
        schemes.addScheme(cn.allocSequenceNumber(), 7, "<scheme name=\"example\"/>");
        System.out.println("scheme 7: " + schemes.getScheme(7));

        NtpLiteListener clock = new NtpLiteListener() {
            @Override
            public void onRxRemoteTime(String time, long lag) {
                System.out.println("remote time: " + time);
            }
        };
        cpc.bind(clock);
        // This call only asks for the time; the answer arrives at clock's onRxRemoteTime, which is
        // bound above.
        container.getNtpLite().getRemoteTime();

        cpc.unbind(clock);
        cpc.unbind(replies);
        client.logout(null);
        container.release();
    }
}
