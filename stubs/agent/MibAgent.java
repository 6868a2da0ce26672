/*
 * Stand-in for the MIB agent, which can't be had here. It serves the client's wire protocol on
 * loopback and keeps everything in memory: the value tree, classes, instances, decoding schemes,
 * and per client its objects, notifications, event filter and options. Traces are printed.
 * Start: java -cp target/classes:target/test-classes agent.MibAgent [port]
 */
package agent;

import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class MibAgent {

    static final String VERSION = "2.6.6.205";
    static final String ALIVE_REQUEST = "Status & Control/AliveRequest";

    private final ServerSocket server;
    private final Node root = new Node(0);
    private final List<ClassRec> classes = new ArrayList<>();
    private final Map<Long, InstanceRec> instances = new LinkedHashMap<>();
    private final Map<Long, String> schemes = new HashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicLong handles = new AtomicLong(0x100);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(MibAgent::daemon);

    public static void main(String[] args) throws IOException {
        MibAgent agent = new MibAgent(args.length > 0 ? Integer.parseInt(args[0]) : 4096);
        System.out.println("MIB agent stand-in listening on 127.0.0.1:" + agent.getPort());
        agent.serve();
    }

    /** Binds the port (0 takes a free one); the agent's own values are there from the start. */
    public MibAgent(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        byte[] version = cstr(VERSION);
        root.put("/Agent/About/Version", 2, version);
        root.put("/Agent/Configuration/AutoRecover", 13, new byte[] {1});
        root.put("/Agent/Configuration/AutoStart", 13, new byte[] {1});
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Serves on a daemon thread, for tests. */
    public MibAgent start() {
        daemon(this::serve).start();
        return this;
    }

    public void close() throws IOException {
        server.close();
        for (Session s : sessions) {
            s.close();
        }
        timer.shutdownNow();
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket command = server.accept();
                daemon(() -> new Session(command).run()).start();
            } catch (IOException ex) {
                // closed
            }
        }
    }

    static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "MIB agent stand-in");
        t.setDaemon(true);
        return t;
    }

    // ---------------------------------------------------------------- frames

    static byte[][] readFrame(DataInputStream in) throws IOException {
        in.readInt();
        byte[][] packages = new byte[in.readUnsignedShort()][];
        for (int i = 0; i < packages.length; i++) {
            packages[i] = new byte[in.readUnsignedShort()];
            in.readFully(packages[i]);
        }
        return packages;
    }

    static byte[] frame(byte[]... packages) {
        int total = 6;
        for (byte[] p : packages) {
            total += 2 + p.length;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(total);
        NetOutputStream out = new NetOutputStream(bos);
        try {
            out.writeU32(total);
            out.writeU16(packages.length);
            for (byte[] p : packages) {
                out.writeU16(p.length);
                out.write(p);
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bos.toByteArray();
    }

    static byte[] cstr(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            new NetOutputStream(bos).writeString(s);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bos.toByteArray();
    }

    /** An error that ends a command with its code, and the fields that some codes carry. */
    static class Fail extends Exception {
        final int code;
        final byte[] fields;

        Fail(int code) {
            this(code, new byte[0]);
        }

        Fail(int code, byte[] fields) {
            super(null, null, false, false);
            this.code = code;
            this.fields = fields;
        }
    }

    // ---------------------------------------------------------------- value tree

    /** A group (type 0 here, 1 on the wire) with its children, or a typed value. */
    public static class Node {
        public final int type;
        public byte[] data;
        public long flags;
        public final LinkedHashMap<String, Node> children = new LinkedHashMap<>();

        public Node(int type) {
            this.type = type;
        }

        public boolean isGroup() {
            return type == 0;
        }

        /** The group at an absolute path, or null; with create, missing groups are made. */
        public Node group(String path, boolean create) {
            Node n = this;
            for (String name : path.split("/")) {
                if (name.isEmpty()) {
                    continue;
                }
                Node c = n.children.get(name);
                if (c == null && create) {
                    c = new Node(0);
                    n.children.put(name, c);
                }
                if (c == null || !c.isGroup()) {
                    return null;
                }
                n = c;
            }
            return n;
        }

        public void put(String path, int type, byte[] data) {
            Node v = new Node(type);
            v.data = data;
            group(parent(path), true).children.put(name(path), v);
        }
    }

    public static String parent(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(0, p.lastIndexOf('/') + 1);
    }

    public static String name(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** The value at a path: 1001 when its group is missing, 1009 when the value is. */
    Node value(String path) throws Fail {
        Node g = root.group(parent(path), false);
        if (g == null) {
            throw new Fail(1001);
        }
        Node v = g.children.get(name(path));
        if (v == null || v.isGroup()) {
            throw new Fail(1009);
        }
        return v;
    }

    Node existingGroup(String path) throws Fail {
        Node g = root.group(path, false);
        if (g == null) {
            throw new Fail(1001);
        }
        return g;
    }

    /** A value or a group (path ending with a slash), for flags and objects. */
    Node node(String path) throws Fail {
        return path.endsWith("/") ? existingGroup(path) : value(path);
    }

    // ---------------------------------------------------------------- registry

    static class ClassRec {
        final long handle;
        final String name;
        final String version;
        final String prefix;
        long scheme;

        ClassRec(long handle, String name, String version, String prefix) {
            this.handle = handle;
            this.name = name;
            this.version = version;
            this.prefix = prefix;
        }
    }

    static class InstanceRec {
        final long handle;
        final long classHandle;
        final String name;
        final String homeGroup;
        Session owner;
        long scheme;

        InstanceRec(long handle, long classHandle, String name, String homeGroup) {
            this.handle = handle;
            this.classHandle = classHandle;
            this.name = name;
            this.homeGroup = homeGroup;
        }
    }

    ClassRec findClass(String name, String version) {
        for (ClassRec c : classes) {
            if (c.name.equals(name) && c.version.equals(version)) {
                return c;
            }
        }
        return null;
    }

    ClassRec classOf(long handle) throws Fail {
        for (ClassRec c : classes) {
            if (c.handle == handle) {
                return c;
            }
        }
        throw new Fail(6);
    }

    /** A class keeps its handle across restarts, so that restored instances find it. */
    ClassRec registerClass(String name, String version, String prefix) {
        ClassRec c = findClass(name, version);
        if (c == null) {
            c = new ClassRec((name + "/" + version).hashCode() & 0x7FFFFFFFL, name, version, prefix);
            classes.add(c);
        }
        return c;
    }

    /** An instance of the same class and name is taken over and made active again. */
    InstanceRec newInstance(long classHandle, String name, String homeGroup, Session owner) {
        InstanceRec found = null;
        for (InstanceRec i : instances.values()) {
            if (i.classHandle == classHandle && i.name.equals(name)) {
                found = i;
            }
        }
        if (found == null) {
            found = new InstanceRec(handles.incrementAndGet(), classHandle, name, homeGroup);
            instances.put(found.handle, found);
        }
        found.owner = owner;
        return found;
    }

    InstanceRec instanceOf(long handle) throws Fail {
        InstanceRec i = instances.get(handle);
        if (i == null) {
            throw new Fail(10);
        }
        return i;
    }

    // ---------------------------------------------------------------- notifications

    /** A client to tell of a change: notify id 0 for SetNotify, else a bind's id. */
    static class Target {
        final Session session;
        final long notifyId;
        final boolean changing;

        Target(Session session, long notifyId, boolean changing) {
            this.session = session;
            this.notifyId = notifyId;
            this.changing = changing;
        }
    }

    public static boolean covers(String watched, String path) {
        return path.equals(watched) || (watched.endsWith("/") && path.startsWith(watched));
    }

    List<Target> targets(int event, String path) {
        List<Target> res = new ArrayList<>();
        for (Session s : sessions) {
            synchronized (s) {
                if ((s.eventFilter & event) != 0) {
                    for (String watched : s.notifyPaths) {
                        if (covers(watched, path)) {
                            res.add(new Target(s, 0, true));
                            break;
                        }
                    }
                }
                for (Map.Entry<Long, Bind> b : s.binds.entrySet()) {
                    if ((b.getValue().mask & event) != 0 && covers(b.getValue().path, path)) {
                        res.add(new Target(s, b.getKey(), b.getValue().changing));
                    }
                }
            }
        }
        return res;
    }

    /**
     * Asks every other watcher with OnChanging first; a veto stops the change with 1013. The one
     * that makes the change isn't asked: it waits for this answer and couldn't serve a listener's
     * command meanwhile. Then the change is applied under the agent's lock and OnChange goes out
     * without waiting.
     */
    void change(Session origin, int event, String path, int type, byte[] data, Change apply) throws Fail {
        List<Target> targets = targets(event, path);
        byte[] value = data == null ? new byte[0] : data;
        for (Target t : targets) {
            if (t.changing && t.session != origin) {
                byte[] reply = t.session.ask(onChanging(event, type, t.notifyId, path, t.notifyId == 0, value));
                if (reply != null && reply.length >= 4 && NetInputStream.getInt(reply) == 0) {
                    System.out.println("change of " + path + " vetoed by " + t.session.appName + reason(reply));
                    throw new Fail(1013);
                }
            }
        }
        synchronized (this) {
            apply.run();
        }
        for (Target t : targets) {
            t.session.tell(notifyMessage(Commands.ID_ON_CHANGE, event, type, t.notifyId, path, null, value));
        }
    }

    interface Change {
        void run() throws Fail;
    }

    static String reason(byte[] reply) {
        if (reply.length <= 8) {
            return "";
        }
        return ": " + NetInputStream.getString(Arrays.copyOfRange(reply, 8, reply.length), MibUtils.DEFAULT_CHARSET);
    }

    static byte[] onChanging(int event, int type, long notifyId, String path, boolean presentData, byte[] data) {
        return notifyMessage(Commands.ID_ON_CHANGING, event, type, notifyId, path, presentData, data);
    }

    static byte[] notifyMessage(int id, int event, int type, long notifyId, String path, Boolean presentData, byte[] data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        NetOutputStream out = new NetOutputStream(bos);
        try {
            out.writeU16(id);
            out.writeU32(event);
            out.writeU8((short) type);
            out.writeU32(notifyId);
            out.writeString(path);
            if (presentData != null) {
                out.writeBoolean(presentData);
            }
            out.writeU32(data.length);
            out.write(data);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bos.toByteArray();
    }

    static class Bind {
        final String path;
        final long mask;
        final boolean changing;

        Bind(String path, long mask, boolean changing) {
            this.path = path;
            this.mask = mask;
            this.changing = changing;
        }
    }

    // ---------------------------------------------------------------- one client

    class Session implements Runnable {
        final Socket command;
        Socket notify;
        InputStream notifyIn;
        OutputStream notifyOut;
        final ExecutorService notifier = Executors.newSingleThreadExecutor(MibAgent::daemon);
        String appName = "";
        String homeGroup = "";
        InstanceRec instance;
        long eventFilter = 1;
        final List<String> notifyPaths = new ArrayList<>();
        final Map<Long, Bind> binds = new HashMap<>();
        final Map<Long, String> objects = new HashMap<>();
        final Map<Long, byte[]> options = new HashMap<>();
        ScheduledFuture<?> aliveRequest;
        ScheduledFuture<?> echo;
        volatile boolean closed;

        Session(Socket command) {
            this.command = command;
        }

        @Override
        public void run() {
            try {
                connectBack();
                sessions.add(this);
                DataInputStream in = new DataInputStream(command.getInputStream());
                OutputStream out = command.getOutputStream();
                while (true) {
                    byte[][] p = readFrame(in);
                    if (p.length < 3) {
                        out.write(response(14, new byte[0]));
                        continue;
                    }
                    int id = NetInputStream.getU16(p[1]);
                    if (id == Commands.ID_WRITE_MESSAGE_EX) {
                        trace(p[2]);
                        continue;
                    }
                    byte[] reply;
                    try {
                        reply = response(0, handle(id, new NetInputStream(new ByteArrayInputStream(p[2]))));
                    } catch (Fail f) {
                        reply = response(f.code, f.fields);
                    } catch (IOException ex) {
                        reply = response(1008, new byte[0]);
                    }
                    out.write(reply);
                    out.flush();
                }
            } catch (IOException ex) {
                // the client went away
            } finally {
                close();
            }
        }

        /** The client listens on the address it connected from, a moment after connecting. */
        private void connectBack() throws IOException {
            for (int attempt = 0;; attempt++) {
                try {
                    notify = new Socket();
                    // Its port may later be a client's, which listens there with reuse-address:
                    // a TIME_WAIT left by a socket without it would refuse that bind.
                    notify.setReuseAddress(true);
                    notify.connect(command.getRemoteSocketAddress(), 1000);
                    notify.setSoTimeout(10000);
                    notifyIn = notify.getInputStream();
                    notifyOut = notify.getOutputStream();
                    return;
                } catch (IOException ex) {
                    notify.close();
                    if (attempt >= 50) {
                        throw ex;
                    }
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException ie) {
                        throw ex;
                    }
                }
            }
        }

        void close() {
            if (closed) {
                return;
            }
            closed = true;
            sessions.remove(this);
            synchronized (MibAgent.this) {
                for (InstanceRec i : instances.values()) {
                    if (i.owner == this) {
                        i.owner = null;
                    }
                }
            }
            if (aliveRequest != null) {
                aliveRequest.cancel(false);
            }
            if (echo != null) {
                echo.cancel(false);
            }
            notifier.shutdownNow();
            try {
                command.close();
                if (notify != null) {
                    notify.close();
                }
            } catch (IOException ex) {
                // already closed
            }
        }

        /** Sends one notify message and waits for its reply; null when none came in time. */
        byte[] ask(byte[] message) {
            try {
                return tell(message).get(5, TimeUnit.SECONDS);
            } catch (Exception ex) {
                return null;
            }
        }

        /**
         * Queues one notify message: one outstanding at a time, each written in one piece. A
         * failing notify channel drops the client, as a failing command channel does.
         */
        Future<byte[]> tell(byte[] message) {
            try {
                return notifier.submit(() -> {
                    try {
                        notifyOut.write(frame(message));
                        notifyOut.flush();
                        byte[][] reply = readFrame(new DataInputStream(notifyIn));
                        return reply.length > 0 ? reply[reply.length - 1] : new byte[0];
                    } catch (IOException ex) {
                        close();
                        throw ex;
                    }
                });
            } catch (RejectedExecutionException ex) {
                return CompletableFuture.completedFuture(null);
            }
        }

        private byte[] response(int ret, byte[] fields) {
            byte[] p = new byte[4 + fields.length];
            System.arraycopy(NetOutputStream.getInt(ret), 0, p, 0, 4);
            System.arraycopy(fields, 0, p, 4, fields.length);
            return frame(new byte[] {1}, p);
        }

        /** A path with the local flag is under the home group; with a handle, under the object. */
        String resolve(long handle, String path, long flags) throws Fail {
            if ((flags & 0x200) != 0) {
                String home = homeGroup.endsWith("/") ? homeGroup.substring(0, homeGroup.length() - 1) : homeGroup;
                return home + (path.startsWith("/") ? path : "/" + path);
            }
            if (handle != 0) {
                String base;
                synchronized (this) {
                    base = objects.get(handle);
                }
                if (base == null) {
                    throw new Fail(1300);
                }
                if (path.isEmpty()) {
                    return base;
                }
                return (base.endsWith("/") ? base : base + "/") + (path.startsWith("/") ? path.substring(1) : path);
            }
            return path.startsWith("/") ? path : "/" + path;
        }

        private byte[] handle(int id, NetInputStream in) throws IOException, Fail {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            NetOutputStream out = new NetOutputStream(bos);
            switch (id) {
                case Commands.ID_CONNECT2:
                    hello(in, out);
                    break;
                case Commands.ID_DISCONNECT:
                    break;
                case Commands.ID_GET_VALUE: {
                    long handle = in.readU32();
                    String path = in.readString();
                    int type = in.readU8();
                    long len = in.readU32();
                    path = resolve(handle, path, in.readU32());
                    byte[] data;
                    synchronized (MibAgent.this) {
                        Node v = value(path);
                        if (v.type != type) {
                            throw new Fail(1005);
                        }
                        data = v.data;
                    }
                    if (len != 0xFFFFFFFFL && len < data.length) {
                        throw new Fail(1007, NetOutputStream.getInt(data.length));
                    }
                    out.writeU32(data.length);
                    out.write(data);
                    break;
                }
                case Commands.ID_SET_VALUE:
                    setValue(in);
                    break;
                case Commands.ID_REMOVE_VALUE: {
                    String path = in.readString();
                    String abs = resolve(0, path, in.readU32());
                    Node v;
                    synchronized (MibAgent.this) {
                        v = value(abs);
                    }
                    change(this, 4, abs, v.type, v.data, () -> existingGroup(parent(abs)).children.remove(name(abs), v));
                    break;
                }
                case Commands.ID_CREATE_GROUP: {
                    String path = groupPath(in);
                    boolean exists;
                    synchronized (MibAgent.this) {
                        exists = root.group(path, false) != null;
                    }
                    if (!exists) {
                        change(this, 16, path, 1, null, () -> root.group(path, true));
                    }
                    break;
                }
                case Commands.ID_REMOVE_GROUP: {
                    String path = groupPath(in);
                    synchronized (MibAgent.this) {
                        existingGroup(path);
                        if (path.equals("/")) {
                            throw new Fail(1002);
                        }
                    }
                    change(this, 32, path, 1, null, () -> existingGroup(parent(path)).children.remove(name(path)));
                    break;
                }
                case Commands.ID_RENAME_VALUE:
                case Commands.ID_RENAME_GROUP:
                    rename(id == Commands.ID_RENAME_GROUP, in);
                    break;
                case Commands.ID_GET_VALUE_NAME_EX:
                case Commands.ID_GET_GROUP_NAME: {
                    String path = groupPath(in.readString(), 0);
                    long index = in.readU32();
                    in.readU32();
                    boolean groups = id == Commands.ID_GET_GROUP_NAME;
                    synchronized (MibAgent.this) {
                        for (Map.Entry<String, Node> e : existingGroup(path).children.entrySet()) {
                            if (e.getValue().isGroup() == groups && index-- == 0) {
                                out.writeString(e.getKey());
                                if (!groups) {
                                    out.writeU8((short) e.getValue().type);
                                    out.writeInt(e.getValue().data.length);
                                }
                                return bos.toByteArray();
                            }
                        }
                    }
                    throw new Fail(1010);
                }
                case Commands.ID_GET_OBJECT: {
                    String path = in.readString();
                    String abs = resolve(0, path, in.readU32());
                    long h = handles.incrementAndGet();
                    synchronized (this) {
                        objects.put(h, abs);
                    }
                    out.writeU32(h);
                    break;
                }
                case Commands.ID_FREE_OBJECT:
                    synchronized (this) {
                        if (objects.remove(in.readU32()) == null) {
                            throw new Fail(1300);
                        }
                    }
                    break;
                case Commands.ID_SET_NOTIFY: {
                    String path = in.readString();
                    boolean set = in.readBoolean();
                    String abs = resolve(0, path, in.readU32());
                    synchronized (this) {
                        notifyPaths.remove(abs);
                        if (set) {
                            notifyPaths.add(abs);
                        }
                    }
                    break;
                }
                case Commands.ID_SET_FLAGS: {
                    String path = in.readString();
                    long flags = in.readU32();
                    boolean enabled = in.readBoolean();
                    synchronized (MibAgent.this) {
                        Node n = node(resolve(0, path, 0));
                        n.flags = enabled ? n.flags | flags : n.flags & ~flags;
                    }
                    break;
                }
                case Commands.ID_GET_FLAGS: {
                    String path = in.readString();
                    String abs = resolve(0, path, in.readU32());
                    synchronized (MibAgent.this) {
                        out.writeU32(node(abs).flags);
                    }
                    break;
                }
                case Commands.ID_SET_EVENT_FILTER:
                    synchronized (this) {
                        eventFilter = in.readU32();
                    }
                    break;
                case Commands.ID_SET_OPTION: {
                    long name = in.readU32();
                    byte[] data = new byte[(int) in.readU32()];
                    in.read(data);
                    synchronized (this) {
                        options.put(name, data);
                    }
                    if (name == 16 && data.length == 4) {
                        keepAlive(NetInputStream.getInt(data));
                    }
                    break;
                }
                case Commands.ID_INIT_V3_PATH: {
                    String path = in.readString(Charset.defaultCharset());
                    if (!new File(path).canRead()) {
                        throw new Fail(2, cstr("cannot read " + path));
                    }
                    break;
                }
                case Commands.ID_REGISTER_CLASS: {
                    String name = in.readString();
                    String version = in.readVersionStr();
                    in.readU32();
                    String prefix = in.readString();
                    synchronized (MibAgent.this) {
                        out.writeU32(registerClass(name, version, prefix).handle);
                    }
                    break;
                }
                case Commands.ID_FIND_CLASS: {
                    String name = in.readString();
                    String version = in.readVersionStr();
                    synchronized (MibAgent.this) {
                        ClassRec c = findClass(name, version);
                        if (c == null) {
                            throw new Fail(6);
                        }
                        out.writeU32(c.handle);
                    }
                    break;
                }
                case Commands.ID_GET_CLASS_INFO:
                    synchronized (MibAgent.this) {
                        ClassRec c = classOf(in.readU32());
                        int count = 0;
                        for (InstanceRec i : instances.values()) {
                            count += i.classHandle == c.handle ? 1 : 0;
                        }
                        out.writeString(c.name);
                        out.writeVersion(c.version);
                        out.writeU32(count);
                    }
                    break;
                case Commands.ID_ENUM_CLASS: {
                    long index = in.readU32();
                    String prefix = in.readString();
                    synchronized (MibAgent.this) {
                        for (ClassRec c : classes) {
                            if (c.prefix.equals(prefix) && index-- == 0) {
                                out.writeU32(c.handle);
                                return bos.toByteArray();
                            }
                        }
                    }
                    throw new Fail(1010);
                }
                case Commands.ID_NEW_INSTANCE: {
                    long classHandle = in.readU32();
                    String name = in.readString();
                    String home = in.readString();
                    synchronized (MibAgent.this) {
                        classOf(classHandle);
                        out.writeU32(newInstance(classHandle, name, home, this).handle);
                    }
                    break;
                }
                case Commands.ID_DELETE_INSTANCE:
                    synchronized (MibAgent.this) {
                        instances.remove(instanceOf(in.readU32()).handle);
                    }
                    break;
                case Commands.ID_GET_INSTANCE_INFO:
                    synchronized (MibAgent.this) {
                        InstanceRec i = instanceOf(in.readU32());
                        out.writeU32(i.classHandle);
                        out.writeString(i.name);
                        out.writeU32(i.owner != null ? 1 : 0);
                        out.writeString(i.homeGroup);
                    }
                    break;
                case Commands.ID_ENUM_INSTANCE: {
                    long classHandle = in.readU32();
                    long index = in.readU32();
                    synchronized (MibAgent.this) {
                        for (InstanceRec i : instances.values()) {
                            if (i.classHandle == classHandle && index-- == 0) {
                                out.writeU32(i.handle);
                                return bos.toByteArray();
                            }
                        }
                    }
                    throw new Fail(1010);
                }
                case Commands.ID_NEW_DECODING_SCHEME: {
                    long h = handles.incrementAndGet();
                    synchronized (MibAgent.this) {
                        schemes.put(h, in.readString());
                    }
                    out.writeU32(h);
                    break;
                }
                case Commands.ID_SET_DEFAULT_DECODING_SCHEME_FOR_CLASS:
                case Commands.ID_SET_DEFAULT_DECODING_SCHEME_FOR_INSTANCE: {
                    long target = in.readU32();
                    long scheme = in.readU32();
                    synchronized (MibAgent.this) {
                        if (scheme != 0 && !schemes.containsKey(scheme)) {
                            throw new Fail(1300);
                        }
                        if (id == Commands.ID_SET_DEFAULT_DECODING_SCHEME_FOR_CLASS) {
                            classOf(target).scheme = scheme;
                        } else {
                            instanceOf(target).scheme = scheme;
                        }
                    }
                    break;
                }
                case Commands.ID_BIND_NOTIFY: {
                    String path = in.readString();
                    long mask = in.readU32();
                    boolean changing = in.readBoolean();
                    long notifyId = in.readU32();
                    String abs = resolve(0, path, in.readU32());
                    synchronized (this) {
                        if (binds.containsKey(notifyId)) {
                            throw new Fail(1019);
                        }
                        binds.put(notifyId, new Bind(abs, mask, changing));
                    }
                    break;
                }
                case Commands.ID_UNBIND_NOTIFY:
                case Commands.ID_NOTIFY_EXISTS: {
                    in.readString();
                    long notifyId = in.readU32();
                    synchronized (this) {
                        if (!binds.containsKey(notifyId)) {
                            throw new Fail(1020);
                        }
                        if (id == Commands.ID_UNBIND_NOTIFY) {
                            binds.remove(notifyId);
                        }
                    }
                    break;
                }
                default:
                    throw new Fail(14);
            }
            return bos.toByteArray();
        }

        private String groupPath(NetInputStream in) throws IOException, Fail {
            String path = in.readString();
            return groupPath(path, in.readU32());
        }

        private String groupPath(String path, long flags) throws Fail {
            String abs = resolve(0, path, flags);
            return abs.endsWith("/") ? abs : abs + "/";
        }

        private void hello(NetInputStream in, NetOutputStream out) throws IOException {
            in.readU32();
            in.readU32();
            in.readU32();
            appName = in.readString();
            homeGroup = in.readString();
            String appVersion = in.readVersionStr();
            long pid = in.readU32();
            String className = in.readString();
            String classVersion = in.readVersionStr();
            String instanceName = in.readString();
            synchronized (MibAgent.this) {
                ClassRec app = registerClass(appName, appVersion, "");
                ClassRec cls = app;
                if (!className.isEmpty() && !(className.equals(appName) && classVersion.equals(appVersion))) {
                    cls = registerClass(className, classVersion, String.format("%08x", app.handle));
                }
                instance = newInstance(cls.handle, instanceName, homeGroup, this);
            }
            System.out.println("hello from " + appName + " " + appVersion + " (pid " + pid + "), instance "
                    + instanceName + ", home " + homeGroup);
            out.writeVersion(VERSION);
            out.writeU32(ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 1 : 0);
            out.writeU32(System.getProperty("os.name").startsWith("Windows") ? 1 : 2);
        }

        private void setValue(NetInputStream in) throws IOException, Fail {
            long handle = in.readU32();
            String path = in.readString();
            int type = in.readU8();
            long flags = in.readU32();
            byte[] data = new byte[(int) in.readU32()];
            in.read(data);
            String abs = resolve(handle, path, flags);
            Node old;
            synchronized (MibAgent.this) {
                Node g = root.group(parent(abs), false);
                old = g == null ? null : g.children.get(name(abs));
                if (old != null && (old.isGroup() || old.type != type)) {
                    throw new Fail(1005);
                }
            }
            final String target = abs;
            change(this, old == null ? 2 : 1, abs, type, data, () -> {
                root.put(target, type, data);
                value(target).flags = (old == null ? 0 : old.flags) | (flags & ~0x200L);
            });
            for (Session s : sessions) {
                if (abs.equals(s.homeGroup + ALIVE_REQUEST) && type == 5 && data.length == 4) {
                    s.aliveRequest(NetInputStream.getU32(data));
                }
            }
        }

        private void rename(boolean group, NetInputStream in) throws IOException, Fail {
            String path = in.readString();
            String newName = in.readString();
            String abs = resolve(0, path, in.readU32());
            if (group && !abs.endsWith("/")) {
                abs += "/";
            }
            String to = name(newName);
            final String from = abs;
            Node n;
            synchronized (MibAgent.this) {
                n = group ? existingGroup(abs) : value(abs);
                if (abs.equals("/") || to.isEmpty()) {
                    throw new Fail(1002);
                }
                if (existingGroup(parent(abs)).children.containsKey(to)) {
                    throw new Fail(1012);
                }
            }
            change(this, group ? 64 : 8, abs, group ? 1 : n.type, group ? null : n.data, () -> {
                Node parent = existingGroup(parent(from));
                LinkedHashMap<String, Node> renamed = new LinkedHashMap<>();
                for (Map.Entry<String, Node> e : parent.children.entrySet()) {
                    renamed.put(e.getKey().equals(name(from)) ? to : e.getKey(), e.getValue());
                }
                parent.children.clear();
                parent.children.putAll(renamed);
            });
        }

        /** Asks this client every timeout seconds whether it is alive; 0 stops it. */
        synchronized void aliveRequest(long timeout) {
            if (aliveRequest != null) {
                aliveRequest.cancel(false);
                aliveRequest = null;
            }
            if (timeout > 0 && !closed) {
                String path = homeGroup + ALIVE_REQUEST;
                aliveRequest = timer.scheduleWithFixedDelay(() -> {
                    byte[] reply = ask(onChanging(1, 5, 0, path, false, new byte[0]));
                    System.out.println("alive request to " + appName + ": "
                            + (reply == null ? "no answer" : NetInputStream.getInt(reply) == 1 ? "alive" : "not alive"));
                }, timeout, timeout, TimeUnit.SECONDS);
            }
        }

        /** Echo every keep-alive timeout; a client that doesn't answer is said to be silent. */
        synchronized void keepAlive(long timeout) {
            if (echo != null) {
                echo.cancel(false);
                echo = null;
            }
            if (timeout > 0 && !closed) {
                echo = timer.scheduleWithFixedDelay(() -> {
                    byte[] reply = ask(new byte[] {0, Commands.ID_ECHO});
                    if (reply == null || reply.length < 2 || NetInputStream.getU16(reply) != 0x1234) {
                        System.out.println("no echo from " + appName);
                    }
                }, timeout, timeout, TimeUnit.SECONDS);
            }
        }

        private void trace(byte[] body) throws IOException {
            NetInputStream in = new NetInputStream(new ByteArrayInputStream(body));
            long instanceHandle = in.readU32();
            int type = in.readU16();
            int decoder = in.readU16();
            in.readU16();
            in.readU16();
            in.readU32();
            long scheme = in.readU32();
            byte[] payload = new byte[in.readU16()];
            in.read(payload);
            synchronized (MibAgent.this) {
                InstanceRec i = instances.get(instanceHandle == 0 && instance != null ? instance.handle : instanceHandle);
                if (scheme == 0 && i != null) {
                    scheme = i.scheme != 0 ? i.scheme : classes.stream()
                            .filter(c -> c.handle == i.classHandle).mapToLong(c -> c.scheme).findFirst().orElse(0);
                }
            }
            String text = "size " + payload.length;
            int nul = -1;
            for (int pos = 0; pos < payload.length && nul < 0; pos++) {
                nul = payload[pos] == 0 ? pos : -1;
            }
            if (decoder == 1 && nul == payload.length - 1) {
                text = NetInputStream.getString(payload, MibUtils.DEFAULT_CHARSET);
                text = "\"" + (text.length() > 100 ? text.substring(0, 100) + "\"... (size " + payload.length + ")" : text + "\"");
            }
            System.out.println("trace: instance " + instanceHandle + ", type " + type + ", decoder " + decoder
                    + ", scheme " + scheme + (scheme != 0 ? " (" + schemes.get(scheme) + ")" : "") + ", " + text);
        }
    }
}
