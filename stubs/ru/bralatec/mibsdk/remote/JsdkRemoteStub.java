/*
 * Stand-in for the native library brjclnt, the client of a network-management server; neither can
 * be had here. stubs/brjclnt.c forwards each native of JsdkRemoteJNI to the static method of the
 * same name and descriptor in this class. It keeps, in memory, what the callers give it: one
 * value tree shared by every container's SimpleClient and ClientNative, users, security lists,
 * decoding schemes and notification bindings, and it answers through the bound listeners. What
 * only the absent server could give (traces, log fragments, the classes and instances that agents
 * registered) answers empty or not found.
 */
package ru.bralatec.mibsdk.remote;

import agent.MibAgent;
import agent.MibAgent.Node;

import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.DateTimeUtils;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.Item;
import ru.bralatec.mibsdk.JsdkStub;
import ru.bralatec.mibsdk.MibException;

public class JsdkRemoteStub {

  private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
  private static final List<Container> containers = new CopyOnWriteArrayList<>();
  private static final Node tree = new Node(0);
  private static final Map<Long, User> users = new LinkedHashMap<>();
  private static final Map<String, Object[]> security = new HashMap<>();
  private static final Map<Long, String> schemes = new TreeMap<>();
  private static final Map<Long, Long> classSchemes = new HashMap<>();
  private static final Map<Long, Long> instanceSchemes = new HashMap<>();

  /** Every native of JsdkRemoteJNI and JsdkJNI: its class, its stand-in class, name, descriptor. */
  public static Object[] natives() throws ClassNotFoundException {
    List<Object> res = new ArrayList<>();
    ClassLoader loader = JsdkRemoteStub.class.getClassLoader();
    natives(res, Class.forName("ru.bralatec.mibsdk.remote.JsdkRemoteJNI", false, loader), JsdkRemoteStub.class);
    natives(res, Class.forName("ru.bralatec.mibsdk.JsdkJNI", false, loader), JsdkStub.class);
    return res.toArray();
  }

  private static void natives(List<Object> res, Class<?> owner, Class<?> target) {
    for (Method m : owner.getDeclaredMethods()) {
      if (Modifier.isNative(m.getModifiers())) {
        res.add(owner);
        res.add(target);
        res.add(m.getName());
        res.add(MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString());
      }
    }
  }

  // ------------------------------------------------------------------ handles and containers

  static long handle(Object o) {
    long h = JsdkStub.next();
    handles.put(h, o);
    return h;
  }

  static <T> T find(long h, Class<T> type) {
    Object o = handles.get(h);
    return type.isInstance(o) ? type.cast(o) : null;
  }

  static User user(long h) {
    return find(h, User.class);
  }

  static long[] callback(long h) {
    long[] info = find(h, long[].class);
    return info == null ? new long[5] : info;
  }

  /** A container; each part that a getter hands out is a handle of its own onto it. */
  static class Container {
    final long handle = JsdkStub.next();
    final List<List<Object>> listeners = new ArrayList<>();
    final Map<Integer, byte[]> options = new ConcurrentHashMap<>();
    final Map<Long, Integer> results = new ConcurrentHashMap<>();
    final Map<Long, Object[]> binds = new ConcurrentHashMap<>();
    final AtomicLong sequence = new AtomicLong();
    volatile long rxSequence;
    volatile String user;
    List<User> userList = new ArrayList<>();

    Container() {
      for (int kind = 0; kind < 7; kind++) {
        listeners.add(new CopyOnWriteArrayList<>());
      }
    }

    /** A new handle onto this container, so that freeing it leaves the other parts working. */
    long part() {
      return handle(this);
    }

    List<Object> listeners(int kind) {
      return listeners.get(kind);
    }
  }

  static long newContainer() {
    Container c = new Container();
    handles.put(c.handle, c);
    containers.add(c);
    return c.handle;
  }

  static void drop(long h) {
    Container c = find(h, Container.class);
    if (c != null) {
      containers.remove(c);
      handles.values().removeIf(o -> o == c);
    }
  }

  static Container container(long h) throws MibException {
    Container c = find(h, Container.class);
    if (c == null) {
      throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
    }
    return c;
  }

  /** The container of a logged in client. */
  static Container session(long h) throws MibException {
    Container c = container(h);
    if (c.user == null) {
      throw new MibException(NmsRetcode.NMS_NOT_CONNECTED);
    }
    return c;
  }

  static void bind(long cpc, int kind, long listener) throws MibException {
    Object l = handles.get(listener);
    if (l == null) {
      throw new MibException(RetCode.MIB_UNKNOWN_HANDLE);
    }
    container(cpc).listeners(kind).add(l);
  }

  static void unbind(long cpc, int kind, long listener) throws MibException {
    container(cpc).listeners(kind).remove(handles.get(listener));
  }

  // ------------------------------------------------------------------ sessions

  /** Any name logs in; a user that ClientNative added must give its password. */
  static synchronized void login(Container c, String name, String password) throws MibException {
    if (c.user != null) {
      throw new MibException(NmsRetcode.NMS_ALREADY_CONNECTED);
    }
    for (User u : users.values()) {
      if (u.name.equals(name) && !u.password.equals(password)) {
        throw new MibException(RetCode.MIB_LOGIN_FAIL);
      }
    }
    c.user = name;
    status(c, NmsStatus.NS_ONLINE);
  }

  static void logout(Container c) {
    c.user = null;
    status(c, NmsStatus.NS_LOGOUT);
  }

  static void status(Container c, int status) {
    for (Object l : c.listeners(1)) {
      JsdkRemoteJNI.SwigDirector_ClientNativeListener_onChangeStatus((ClientNativeListener) l, status, new byte[0]);
    }
  }

  // ------------------------------------------------------------------ the value tree

  interface Command {
    Node run() throws MibException;
  }

  interface Op {
    void run() throws MibException;
  }

  static String groupPath(String path) {
    return path.endsWith("/") ? path : path + "/";
  }

  static Node group(String path) throws MibException {
    Node g = tree.group(path, false);
    if (g == null) {
      throw new MibException(RetCode.MIB_GROUP_NOT_FOUND);
    }
    return g;
  }

  static Node value(String path) throws MibException {
    Node v = group(MibAgent.parent(path)).children.get(MibAgent.name(path));
    if (v == null || v.isGroup()) {
      throw new MibException(RetCode.MIB_VAR_NOT_FOUND);
    }
    return v;
  }

  /** A value, or a group for a path that ends with a slash. */
  static Node node(String path) throws MibException {
    return path.endsWith("/") ? group(path) : value(path);
  }

  static Node typed(String path, int type) throws MibException {
    Node v = value(path);
    if (v.type != type) {
      throw new MibException(RetCode.MIB_TYPE_NOT_MATCH);
    }
    return v;
  }

  static synchronized Node create(String path, int type, byte[] data) throws MibException {
    Node g = tree.group(MibAgent.parent(path), true);
    if (g == null) {
      throw new MibException(RetCode.MIB_GROUP_NOT_FOUND);
    }
    if (g.children.containsKey(MibAgent.name(path))) {
      throw new MibException(RetCode.MIB_VALUE_EXIST);
    }
    tree.put(path, type, data);
    changed(2, path, type, data);
    return value(path);
  }

  static synchronized Node set(String path, int type, byte[] data) throws MibException {
    Node v = typed(path, type);
    v.data = data;
    changed(1, path, type, data);
    return v;
  }

  static synchronized void remove(String path) throws MibException {
    Node v = value(path);
    group(MibAgent.parent(path)).children.remove(MibAgent.name(path));
    changed(4, path, v.type, v.data);
  }

  static synchronized void createGroup(String path) throws MibException {
    if (tree.group(path, false) != null) {
      throw new MibException(RetCode.MIB_GROUP_ALREADY_EXIST);
    }
    tree.group(path, true);
    changed(16, groupPath(path), Type.MIB_TYPE_GROUP, null);
  }

  static synchronized void removeGroup(String path) throws MibException {
    group(path);
    group(MibAgent.parent(groupPath(path))).children.remove(MibAgent.name(path));
    changed(32, groupPath(path), Type.MIB_TYPE_GROUP, null);
  }

  /** Renames a value or a group in its group; the new path. */
  static synchronized String rename(String path, String newName, boolean isGroup) throws MibException {
    Node n = isGroup ? group(path) : value(path);
    Node parent = group(MibAgent.parent(path));
    String to = MibAgent.name(newName);
    if (to.isEmpty() || parent.children.containsKey(to)) {
      throw new MibException(isGroup ? RetCode.MIB_GROUP_ALREADY_EXIST : RetCode.MIB_VALUE_EXIST);
    }
    Map<String, Node> renamed = new LinkedHashMap<>();
    for (Map.Entry<String, Node> e : parent.children.entrySet()) {
      renamed.put(e.getValue() == n ? to : e.getKey(), e.getValue());
    }
    parent.children.clear();
    parent.children.putAll(renamed);
    changed(isGroup ? 64 : 8, isGroup ? groupPath(path) : path, isGroup ? Type.MIB_TYPE_GROUP : n.type, n.data);
    return MibAgent.parent(path) + to + (isGroup ? "/" : "");
  }

  /** The names of the values, or of the groups, in a group. */
  static synchronized List<String> names(String path, boolean groups) throws MibException {
    List<String> res = new ArrayList<>();
    for (Map.Entry<String, Node> e : group(path).children.entrySet()) {
      if (e.getValue().isGroup() == groups) {
        res.add(e.getKey());
      }
    }
    return res;
  }

  /** Tells every NmsNotification binding that covers the path, with the value as text. */
  static void changed(int event, String path, int type, byte[] data) {
    for (Container c : containers) {
      for (Map.Entry<Long, Object[]> b : c.binds.entrySet()) {
        if (MibAgent.covers((String) b.getValue()[0], path) && ((Long) b.getValue()[1] & event) != 0) {
          for (Object l : c.listeners(6)) {
            JsdkRemoteJNI.SwigDirector_NmsNotificationListener_onChange((NmsNotificationListener) l, b.getKey(), event,
                path, (short) type, data == null ? new byte[0] : cp1251(MibUtils.printValue(data, type)), 0, 0, 0);
          }
        }
      }
    }
  }

  static byte[] cp1251(String s) {
    return s.getBytes(MibUtils.DEFAULT_CHARSET);
  }

  static byte[] date(String s) throws InvalidArgException {
    try {
      return NetOutputStream.getDate(s);
    } catch (com.bralatec.mib.interfaces.MibException ex) {
      throw new InvalidArgException("date " + s);
    }
  }

  static byte[] time(String s) throws InvalidArgException {
    try {
      return NetOutputStream.getTime(s);
    } catch (com.bralatec.mib.interfaces.MibException ex) {
      throw new InvalidArgException("time " + s);
    }
  }

  static byte[] dateTime(String s) throws InvalidArgException {
    try {
      return NetOutputStream.getDateTime(s);
    } catch (com.bralatec.mib.interfaces.MibException ex) {
      throw new InvalidArgException("date and time " + s);
    }
  }

  // ------------------------------------------------------------------ SimpleClient

  /**
   * Runs a command for a descriptor: with NMS_EVENT in its flags the result goes to the bound
   * SimpleClientListeners, else an error is thrown. getCommandResult reads it back.
   */
  static Node simple(Container c, int commandId, long overlapped, Command command) throws MibException {
    int code = 0;
    Node res = null;
    try {
      res = command.run();
    } catch (MibException ex) {
      code = ex.getErrorCode();
    }
    if (overlapped != 0) {
      c.results.put(overlapped, code);
    }
    if ((JsdkStub.flags(overlapped) & NmsFlags.NMS_EVENT) != 0) {
      long status = commandId == CommandId.CID_LOGIN || commandId == CommandId.CID_LOGOUT
          ? handle((long) (c.user != null ? NmsStatus.NS_ONLINE : NmsStatus.NS_LOGOUT)) : 0;
      long info = handle(new long[] {code, commandId, overlapped, res == null ? 0 : handle(res), status});
      for (Object l : c.listeners(0)) {
        JsdkRemoteJNI.SwigDirector_SimpleClientListener_onCallback((SimpleClientListener) l, info);
      }
    } else if (code != 0) {
      throw new MibException(code);
    }
    return res;
  }

  static void create(long h, String path, int type, byte[] data, long overlapped) throws MibException {
    simple(session(h), CommandId.CID_CREATEVALUE, overlapped, () -> create(path, type, data));
  }

  static void set(long h, String path, int type, byte[] data, long overlapped) throws MibException {
    simple(session(h), CommandId.CID_SETVALUE, overlapped, () -> set(path, type, data));
  }

  static byte[] get(long h, String path, int type, long overlapped) throws MibException {
    Node v = simple(session(h), CommandId.CID_GETVALUE, overlapped, () -> typed(path, type));
    return v == null ? new byte[0] : v.data;
  }

  /** Values, then groups, as the local LocalClient lists them; values carry data on request. */
  static synchronized ArrayList<Item> entries(long h, String path, long flags) throws MibException {
    session(h);
    ArrayList<Item> res = new ArrayList<>();
    for (Map.Entry<String, Node> e : group(path).children.entrySet()) {
      Node n = e.getValue();
      if (!n.isGroup()) {
        res.add(new Item(e.getKey(), n.type, n.data.length, (flags & Flags.MIB_LOAD_VALUES) != 0 ? n.data : null));
      }
    }
    for (String name : names(path, true)) {
      res.add(new Item(name, Type.MIB_TYPE_GROUP, 0));
    }
    return res;
  }

  // ------------------------------------------------------------------ ClientNative

  static int code(Op op) {
    try {
      op.run();
      return 0;
    } catch (MibException ex) {
      return ex.getErrorCode();
    }
  }

  /** Calls the bound ClientNativeListeners with the sequence number that they answer. */
  static void answer(Container c, long sequence, Consumer<ClientNativeListener> call) {
    c.rxSequence = sequence;
    for (Object l : c.listeners(1)) {
      call.accept((ClientNativeListener) l);
    }
  }

  static void cnCreate(long h, long seq, String path, int type, byte[] data, MibSecurity[] sec) throws MibException {
    Container c = session(h);
    int code = code(() -> create(path, type, data));
    if (code == 0 && sec != null) {
      security.put(path, sec);
    }
    answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxCreateValue(l, code, path));
  }

  static void cnSet(long h, long seq, String path, int type, byte[] data) throws MibException {
    Container c = session(h);
    int code = code(() -> set(path, type, data));
    answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxSetValue(l, code, path));
  }

  /** The value as text; type -1 takes the stored type. */
  static void reqValue(long h, long seq, String path, int type) throws MibException {
    Container c = session(h);
    Node[] v = new Node[1];
    int code = code(() -> v[0] = type == -1 ? value(path) : typed(path, type));
    answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValue(l, code, path,
        v[0] == null ? 0 : v[0].type, v[0] == null ? "" : MibUtils.printValue(v[0].data, v[0].type)));
  }

  static void rename(long h, long seq, String path, String newName, boolean isGroup) throws MibException {
    Container c = session(h);
    String[] to = {path};
    int code = code(() -> to[0] = rename(path, newName, isGroup));
    answer(c, seq, l -> {
      if (isGroup) {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxGroupName(l, code, to[0]);
      } else {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueName(l, code, to[0]);
      }
    });
  }

  /** The path of the value, or group, at an index in a group; 1010 past the end. */
  static void reqName(long h, long seq, String group, long index, boolean groups) throws MibException {
    Container c = session(h);
    String[] name = {group};
    int code = code(() -> {
      List<String> names = names(group, groups);
      if (index < 0 || index >= names.size()) {
        throw new MibException(RetCode.MIB_NO_MORE);
      }
      name[0] = groupPath(group) + names.get((int) index) + (groups ? "/" : "");
    });
    answer(c, seq, l -> {
      if (groups) {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxGroupName(l, code, name[0]);
      } else {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueName(l, code, name[0]);
      }
    });
  }

  /** One answer for each value, or group, in a group, then 1010 (or the error) for the group. */
  static void reqList(long h, long seq, String group, long flags, boolean groups) throws MibException {
    Container c = session(h);
    List<String> names = new ArrayList<>();
    int code = code(() -> names.addAll(names(group, groups)));
    for (String name : names) {
      String path = groupPath(group) + name;
      if (groups) {
        answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxGroupList(l, 0, path + "/", flags));
      } else {
        Node v = tree.group(group, false).children.get(name);
        answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueList(l, 0, path, v.type,
            MibUtils.printValue(v.data, v.type), flags));
      }
    }
    int end = code == 0 ? RetCode.MIB_NO_MORE : code;
    answer(c, seq, l -> {
      if (groups) {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxGroupList(l, end, group, flags);
      } else {
        JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueList(l, end, group, 0, "", flags);
      }
    });
  }

  /** Values under a path, at any depth, whose name holds the text; then 1010. */
  static void find(long h, long seq, String start, String text) throws MibException {
    Container c = session(h);
    List<String> found = new ArrayList<>();
    synchronized (JsdkRemoteStub.class) {
      find(group(start), groupPath(start), text, found);
    }
    for (String path : found) {
      Node v = value(path);
      answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueList(l, 0, path, v.type,
          MibUtils.printValue(v.data, v.type), 0));
    }
    answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxValueList(l, RetCode.MIB_NO_MORE, start, 0, "", 0));
  }

  private static void find(Node group, String path, String text, List<String> found) {
    for (Map.Entry<String, Node> e : group.children.entrySet()) {
      if (e.getValue().isGroup()) {
        find(e.getValue(), path + e.getKey() + "/", text, found);
      } else if (e.getKey().contains(text)) {
        found.add(path + e.getKey());
      }
    }
  }

  /** A user as the server keeps it. */
  static class User {
    final long fields;
    final long id;
    final String name;
    final String password;
    final long flags;
    final String version;
    final long users;
    final long ipAddr;

    User(long fields, long id, String name, String password, long flags, String version, long users, long ipAddr) {
      this.fields = fields;
      this.id = id;
      this.name = name;
      this.password = password;
      this.flags = flags;
      this.version = version;
      this.users = users;
      this.ipAddr = ipAddr;
    }
  }

  static synchronized void addUser(long h, long seq, String name, String password, long flags) throws MibException {
    Container c = session(h);
    long id = 1;
    for (User u : users.values()) {
      if (u.name.equals(name)) {
        throw new MibException(RetCode.MIB_VALUE_EXIST);
      }
      id = Math.max(id, u.id + 1);
    }
    User u = new User(0, id, name, password, flags, "", 0, 0);
    users.put(id, u);
    userInfo(c, seq, u);
  }

  static void userInfo(Container c, long seq, User u) {
    long info = handle(u);
    answer(c, seq, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onChangeUserInfo(l, info));
  }

  // ------------------------------------------------------------------ schemes and notifications

  static synchronized int setDefault(Map<Long, Long> defaults, long target, long scheme) {
    if (!schemes.containsKey(scheme)) {
      return RetCode.MIB_VAR_NOT_FOUND;
    }
    defaults.put(target, scheme);
    return 0;
  }

  static void bindNotify(long h, String path, long mask) throws MibException {
    Container c = session(h);
    long notify = JsdkStub.next();
    c.binds.put(notify, new Object[] {path, mask});
    for (Object l : c.listeners(6)) {
      JsdkRemoteJNI.SwigDirector_NmsNotificationListener_onBindNotify((NmsNotificationListener) l, 0, notify);
    }
  }

  static void unbindNotify(long h, long notify) throws MibException {
    Container c = session(h);
    int code = c.binds.remove(notify) != null ? 0 : RetCode.MIB_NOTIFY_NOT_FOUND;
    for (Object l : c.listeners(6)) {
      JsdkRemoteJNI.SwigDirector_NmsNotificationListener_onUnbindNotify((NmsNotificationListener) l, code);
    }
  }

  // ------------------------------------------------------------------ the natives, in their order

  public static void SimpleClient_release(long jarg1) {
    handles.remove(jarg1);
  }

  public static void SimpleClient_login(long jarg1, long jarg2, String jarg3, String jarg4, String jarg5) throws MibException {
    Container c = container(jarg1);
    simple(c, CommandId.CID_LOGIN, jarg2, () -> {
      login(c, jarg4, jarg5);
      return null;
    });
  }

  public static void SimpleClient_logout(long jarg1, long jarg2) throws MibException {
    Container c = session(jarg1);
    simple(c, CommandId.CID_LOGOUT, jarg2, () -> {
      logout(c);
      return null;
    });
  }

  public static int SimpleClient_sendCommand(long jarg1, int jarg2, byte[] jarg3) throws MibException {
    session(jarg1);
    return RetCode.MIB_NOTIMPL;
  }

  public static void SimpleClient_closeCommand(long jarg1, long jarg2) throws MibException {
    session(jarg1).results.remove(jarg2);
  }

  public static void SimpleClient_cancelCommand(long jarg1, long jarg2) throws MibException {
    session(jarg1).results.remove(jarg2);
  }

  public static int SimpleClient_getCommandResult(long jarg1, long jarg2, long jarg3) {
    Container c = find(jarg1, Container.class);
    return c == null ? RetCode.MIB_UNKNOWN_HANDLE : c.results.getOrDefault(jarg2, NmsRetcode.NMS_INVALID_PARAMETER);
  }

  public static void SimpleClient_createStringValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_STRING, jarg3, jarg4);
  }

  public static void SimpleClient_createByteValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg3), jarg4);
  }

  public static void SimpleClient_createWordValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_WORD, NetOutputStream.getShort((short) jarg3), jarg4);
  }

  public static void SimpleClient_createDwordValue(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg3), jarg4);
  }

  public static void SimpleClient_createShortValue(long jarg1, String jarg2, char jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg3), jarg4);
  }

  public static void SimpleClient_createIntValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_INT, NetOutputStream.getShort(jarg3), jarg4);
  }

  public static void SimpleClient_createLongValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_LONGINT, NetOutputStream.getInt(jarg3), jarg4);
  }

  public static void SimpleClient_createFloatValue(long jarg1, String jarg2, float jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg3), jarg4);
  }

  public static void SimpleClient_createDoubleValue(long jarg1, String jarg2, double jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg3), jarg4);
  }

  public static void SimpleClient_createInt64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_INT64, NetOutputStream.getLong(jarg3), jarg4);
  }

  public static void SimpleClient_createDword64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_DWORD64, NetOutputStream.getLong(jarg3), jarg4);
  }

  public static void SimpleClient_createDateValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    create(jarg1, jarg2, Type.MIB_DATE, date(jarg3), jarg4);
  }

  public static void SimpleClient_createTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    create(jarg1, jarg2, Type.MIB_TIME, time(jarg3), jarg4);
  }

  public static void SimpleClient_createDateTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    create(jarg1, jarg2, Type.MIB_DATETIME, dateTime(jarg3), jarg4);
  }

  public static void SimpleClient_createPasswordValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_PASSWD, jarg3, jarg4);
  }

  public static void SimpleClient_createBoolValue(long jarg1, String jarg2, boolean jarg3, long jarg4) throws MibException {
    create(jarg1, jarg2, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg3), jarg4);
  }

  public static void SimpleClient_createCustomValue(long jarg1, String jarg2, byte[] jarg3, int jarg4, long jarg5) throws MibException {
    create(jarg1, jarg2, jarg4, jarg3, jarg5);
  }

  public static void SimpleClient_setStringValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_STRING, jarg3, jarg4);
  }

  public static void SimpleClient_setByteValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg3), jarg4);
  }

  public static void SimpleClient_setWordValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_WORD, NetOutputStream.getShort((short) jarg3), jarg4);
  }

  public static void SimpleClient_setDwordValue(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg3), jarg4);
  }

  public static void SimpleClient_setShortValue(long jarg1, String jarg2, char jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg3), jarg4);
  }

  public static void SimpleClient_setIntValue(long jarg1, String jarg2, short jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_INT, NetOutputStream.getShort(jarg3), jarg4);
  }

  public static void SimpleClient_setLongValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_LONGINT, NetOutputStream.getInt(jarg3), jarg4);
  }

  public static void SimpleClient_setFloatValue(long jarg1, String jarg2, float jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg3), jarg4);
  }

  public static void SimpleClient_setDoubleValue(long jarg1, String jarg2, double jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg3), jarg4);
  }

  public static void SimpleClient_setInt64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_INT64, NetOutputStream.getLong(jarg3), jarg4);
  }

  public static void SimpleClient_setDword64Value(long jarg1, String jarg2, long jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_DWORD64, NetOutputStream.getLong(jarg3), jarg4);
  }

  public static void SimpleClient_setDateValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    set(jarg1, jarg2, Type.MIB_DATE, date(jarg3), jarg4);
  }

  public static void SimpleClient_setTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    set(jarg1, jarg2, Type.MIB_TIME, time(jarg3), jarg4);
  }

  public static void SimpleClient_setDateTimeValue(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException, InvalidArgException {
    set(jarg1, jarg2, Type.MIB_DATETIME, dateTime(jarg3), jarg4);
  }

  public static void SimpleClient_setPasswordValueBytes(long jarg1, String jarg2, byte[] jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_PASSWD, jarg3, jarg4);
  }

  public static void SimpleClient_setBoolValue(long jarg1, String jarg2, boolean jarg3, long jarg4) throws MibException {
    set(jarg1, jarg2, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg3), jarg4);
  }

  public static void SimpleClient_setCustomValue(long jarg1, String jarg2, byte[] jarg3, int jarg4, long jarg5) throws MibException {
    set(jarg1, jarg2, jarg4, jarg3, jarg5);
  }

  public static byte[] SimpleClient_getStringValueBytes(long jarg1, String jarg2, long jarg3) throws MibException {
    return get(jarg1, jarg2, Type.MIB_STRING, jarg3);
  }

  public static short SimpleClient_getByteValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getU8(get(jarg1, jarg2, Type.MIB_BYTE, jarg3));
  }

  public static int SimpleClient_getWordValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getU16(get(jarg1, jarg2, Type.MIB_WORD, jarg3));
  }

  public static long SimpleClient_getDwordValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getU32(get(jarg1, jarg2, Type.MIB_DWORD, jarg3));
  }

  public static char SimpleClient_getShortValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return (char) NetInputStream.getByte(get(jarg1, jarg2, Type.MIB_SHORTINT, jarg3));
  }

  public static short SimpleClient_getIntValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getShort(get(jarg1, jarg2, Type.MIB_INT, jarg3));
  }

  public static int SimpleClient_getLongValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getInt(get(jarg1, jarg2, Type.MIB_LONGINT, jarg3));
  }

  public static float SimpleClient_getFloatValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getFloat(get(jarg1, jarg2, Type.MIB_FLOAT, jarg3));
  }

  public static double SimpleClient_getDoubleValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getDouble(get(jarg1, jarg2, Type.MIB_DOUBLE, jarg3));
  }

  public static String SimpleClient_getDateValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getDate(get(jarg1, jarg2, Type.MIB_DATE, jarg3));
  }

  public static String SimpleClient_getTimeValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getTime(get(jarg1, jarg2, Type.MIB_TIME, jarg3));
  }

  public static String SimpleClient_getDateTimeValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getDateTime(get(jarg1, jarg2, Type.MIB_DATETIME, jarg3));
  }

  public static byte[] SimpleClient_getPasswordValueBytes(long jarg1, String jarg2, long jarg3) throws MibException {
    return get(jarg1, jarg2, Type.MIB_PASSWD, jarg3);
  }

  public static boolean SimpleClient_getBoolValue(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getBool(get(jarg1, jarg2, Type.MIB_BOOLEAN, jarg3));
  }

  public static byte[] SimpleClient_getCustomValue(long jarg1, String jarg2, int jarg3, long jarg4) throws MibException {
    return get(jarg1, jarg2, jarg3, jarg4);
  }

  public static long SimpleClient_getInt64Value(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getLong(get(jarg1, jarg2, Type.MIB_INT64, jarg3));
  }

  public static long SimpleClient_getDword64Value(long jarg1, String jarg2, long jarg3) throws MibException {
    return NetInputStream.getU64(get(jarg1, jarg2, Type.MIB_DWORD64, jarg3));
  }

  public static Object SimpleClient_getEntryList__SWIG_0(long jarg1, String jarg2, int jarg3) throws MibException {
    return entries(jarg1, jarg2, jarg3);
  }

  public static Object SimpleClient_getEntryList__SWIG_1(long jarg1, String jarg2) throws MibException {
    return entries(jarg1, jarg2, 0);
  }

  public static void SimpleClient_renameValue__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException {
    simple(session(jarg1), CommandId.CID_RENAMEVALUE, jarg4, () -> {
      rename(jarg2, jarg3, false);
      return null;
    });
  }

  public static void SimpleClient_renameValue__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException {
    SimpleClient_renameValue__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void SimpleClient_removeValue__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException {
    simple(session(jarg1), CommandId.CID_DELETEVALUE, jarg3, () -> {
      remove(jarg2);
      return null;
    });
  }

  public static void SimpleClient_removeValue__SWIG_1(long jarg1, String jarg2) throws MibException {
    SimpleClient_removeValue__SWIG_0(jarg1, jarg2, 0);
  }

  public static void SimpleClient_createGroup__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException {
    simple(session(jarg1), CommandId.CID_CREATEGROUP, jarg3, () -> {
      createGroup(jarg2);
      return null;
    });
  }

  public static void SimpleClient_createGroup__SWIG_1(long jarg1, String jarg2) throws MibException {
    SimpleClient_createGroup__SWIG_0(jarg1, jarg2, 0);
  }

  public static void SimpleClient_removeGroup__SWIG_0(long jarg1, String jarg2, long jarg3) throws MibException {
    simple(session(jarg1), CommandId.CID_DELETEGROUP, jarg3, () -> {
      removeGroup(jarg2);
      return null;
    });
  }

  public static void SimpleClient_removeGroup__SWIG_1(long jarg1, String jarg2) throws MibException {
    SimpleClient_removeGroup__SWIG_0(jarg1, jarg2, 0);
  }

  public static void SimpleClient_renameGroup__SWIG_0(long jarg1, String jarg2, String jarg3, long jarg4) throws MibException {
    simple(session(jarg1), CommandId.CID_RENAMEGROUP, jarg4, () -> {
      rename(jarg2, jarg3, true);
      return null;
    });
  }

  public static void SimpleClient_renameGroup__SWIG_1(long jarg1, String jarg2, String jarg3) throws MibException {
    SimpleClient_renameGroup__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void SimpleClient_setOption(long jarg1, int option, byte[] buf) throws MibException {
    container(jarg1).options.put(option, buf);
  }

  public static byte[] SimpleClient_getOption(long jarg1, int option) throws MibException {
    return container(jarg1).options.get(option);
  }

  public static void SimpleClient_beginGroupUpdate(long jarg1, String jarg2, long jarg3) throws MibException {
    simple(session(jarg1), CommandId.CID_UPDATEGROUP, jarg3, () -> {
      group(jarg2);
      return null;
    });
  }

  public static void SimpleClient_endGroupUpdate(long jarg1, long jarg2) throws MibException {
    simple(session(jarg1), CommandId.CID_UPDATEGROUP, jarg2, () -> null);
  }

  public static void SimpleClient_cancelGroupUpdate(long jarg1, long jarg2) throws MibException {
    simple(session(jarg1), CommandId.CID_UPDATEGROUP, jarg2, () -> null);
  }

  public static void delete_SimpleClient(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_NewTraceListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NewTraceListener_onRxTraceChunk(long jarg1, byte[] jarg2) {
  }

  public static long new_NewTraceListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map keeps a strong reference to the listener
   * until delete_NewTraceListener removes it. SWIG's generated director_connect instead holds the
   * Java object through a JNI global reference that is weak or strong, as weak_global chooses.
   */
  public static void NewTraceListener_director_connect(NewTraceListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release has no effect and the listener stays in handles either way.
   * SWIG's generated change_ownership switches the director's reference to the Java object between
   * weak and strong.
   */
  public static void NewTraceListener_change_ownership(NewTraceListener obj, long cptr, boolean take_or_release) {
  }

  public static String NmsClassInfo_getName(long jarg1) {
    return "";
  }

  public static String NmsClassInfo_getVersion(long jarg1) {
    return "";
  }

  public static long NmsClassInfo_getClassDescriptor(long jarg1) {
    return 0;
  }

  public static void delete_NmsClassInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static String NmsInstanceInfo_getName(long jarg1) {
    return "";
  }

  public static long NmsInstanceInfo_getClassDescriptor(long jarg1) {
    return 0;
  }

  public static long NmsInstanceInfo_getInstanceDescriptor(long jarg1) {
    return 0;
  }

  public static void delete_NmsInstanceInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static long NmsActiveInstanceInfo_getInstanceHandle(long jarg1) {
    return 0;
  }

  public static long NmsActiveInstanceInfo_getParentHandle(long jarg1) {
    return 0;
  }

  public static boolean NmsActiveInstanceInfo_isParent(long jarg1) {
    return false;
  }

  public static String NmsActiveInstanceInfo_getHomeGroup(long jarg1) {
    return "";
  }

  public static boolean NmsActiveInstanceInfo_isActive(long jarg1) {
    return false;
  }

  public static void delete_NmsActiveInstanceInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static long NmsInstanceManager_getSourceClassCount(long jarg1) {
    return 0;
  }

  public static long NmsInstanceManager_getSourceClassInfo__SWIG_0(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_CLASS_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceClassInfo__SWIG_1(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_CLASS_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceClassInfo__SWIG_2(long jarg1, String jarg2) throws MibException {
    throw new MibException(RetCode.MIB_CLASS_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceInstanceCount(long jarg1) {
    return 0;
  }

  public static long NmsInstanceManager_getSourceInstanceInfo__SWIG_0(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_INSTANCE_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceInstanceInfo__SWIG_1(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_INSTANCE_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceInstanceInfo__SWIG_2(long jarg1, String jarg2) throws MibException {
    throw new MibException(RetCode.MIB_INSTANCE_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceActiveInstanceCount(long jarg1) {
    return 0;
  }

  public static long NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_0(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_INSTANCE_NOT_FOUND);
  }

  public static long NmsInstanceManager_getSourceActiveInstanceInfo__SWIG_1(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_INSTANCE_NOT_FOUND);
  }

  public static void delete_NmsInstanceManager(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_NmsInstanceManagerListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NmsInstanceManagerListener_onNewClass(long jarg1, long jarg2) {
  }

  public static void NmsInstanceManagerListener_onNewInstance(long jarg1, long jarg2) {
  }

  public static void NmsInstanceManagerListener_onActivatedInstance(long jarg1, long jarg2) {
  }

  public static void NmsInstanceManagerListener_onDeactivatedInstance(long jarg1, long jarg2) {
  }

  public static void NmsInstanceManagerListener_onSetInstanceState(long jarg1, long jarg2) {
  }

  public static void NmsInstanceManagerListener_onFiniLogin(long jarg1) {
  }

  public static long new_NmsInstanceManagerListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map keeps a strong reference until
   * delete_NmsInstanceManagerListener. SWIG's generated director_connect keeps a weak or strong
   * JNI global reference, as weak_global chooses.
   */
  public static void NmsInstanceManagerListener_director_connect(NmsInstanceManagerListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release changes nothing here. SWIG's generated change_ownership turns
   * the director's reference to the listener weak or strong.
   */
  public static void NmsInstanceManagerListener_change_ownership(NmsInstanceManagerListener obj, long cptr, boolean take_or_release) {
  }

  public static long NmsCallbackGetValueInfo_getTypeId(long jarg1) {
    Node n = find(jarg1, Node.class);
    return n == null ? 0 : n.type;
  }

  public static byte[] NmsCallbackGetValueInfo_getValue(long jarg1) {
    Node n = find(jarg1, Node.class);
    return n == null ? null : n.data;
  }

  public static void delete_NmsCallbackGetValueInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static long NmsCallbackChangeStatusInfo_getNewStatus(long jarg1) {
    Long status = find(jarg1, Long.class);
    return status == null ? 0 : status;
  }

  public static void delete_NmsCallbackChangeStatusInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static long NmsCallbackInfo_getRetCode(long jarg1) {
    return callback(jarg1)[0];
  }

  public static long NmsCallbackInfo_getCommandId(long jarg1) {
    return callback(jarg1)[1];
  }

  public static long NmsCallbackInfo_getOverlapped(long jarg1) {
    return callback(jarg1)[2];
  }

  public static long NmsCallbackInfo_getGetValueInfo(long jarg1) {
    return callback(jarg1)[3];
  }

  public static long NmsCallbackInfo_getChangeStatusInfo(long jarg1) {
    return callback(jarg1)[4];
  }

  public static void delete_NmsCallbackInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_SimpleClientListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void SimpleClientListener_onCallback(long jarg1, long jarg2) {
  }

  public static long new_SimpleClientListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map holds the listener strongly until
   * delete_SimpleClientListener. SWIG's generated director_connect picks a weak or strong JNI
   * global reference from weak_global.
   */
  public static void SimpleClientListener_director_connect(SimpleClientListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release has no effect. SWIG's generated change_ownership switches the
   * director's reference to the Java object between weak and strong.
   */
  public static void SimpleClientListener_change_ownership(SimpleClientListener obj, long cptr, boolean take_or_release) {
  }

  public static long new_MibSecurity(long jarg1, long jarg2) {
    return handle(new long[] {jarg1, jarg2});
  }

  public static void delete_MibSecurity(long jarg1) {
    handles.remove(jarg1);
  }

  public static long new_UserInfo(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5, String jarg6, long jarg7, long jarg8) throws InvalidArgException {
    if (jarg3 == null || jarg3.isEmpty()) {
      throw new InvalidArgException("user name");
    }
    return handle(new User(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8));
  }

  public static long UserInfo_getFields(long jarg1) {
    return user(jarg1).fields;
  }

  public static long UserInfo_getId(long jarg1) {
    return user(jarg1).id;
  }

  public static String UserInfo_getName(long jarg1) {
    return user(jarg1).name;
  }

  public static String UserInfo_getPassword(long jarg1) {
    return user(jarg1).password;
  }

  public static long UserInfo_getFlags(long jarg1) {
    return user(jarg1).flags;
  }

  public static String UserInfo_getVersion(long jarg1) {
    return user(jarg1).version;
  }

  public static long UserInfo_getUserNum(long jarg1) {
    return user(jarg1).users;
  }

  public static long UserInfo_getIpAddr(long jarg1) {
    return user(jarg1).ipAddr;
  }

  public static void delete_UserInfo(long jarg1) {
    handles.remove(jarg1);
  }

  public static long new_Subentry(int jarg1, int jarg2) {
    return handle(new int[] {jarg1, jarg2});
  }

  public static void delete_Subentry(long jarg1) {
    handles.remove(jarg1);
  }

  public static void ClientNative_pause(long jarg1) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_resume(long jarg1) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_setOption(long jarg1, int jarg2, byte[] jarg3) throws MibException {
    container(jarg1).options.put(jarg2, jarg3);
  }

  public static void ClientNative_setStringOption(long jarg1, int jarg2, byte[] jarg3) throws MibException {
    container(jarg1).options.put(jarg2, jarg3);
  }

  public static byte[] ClientNative_getOption(long jarg1, int jarg2) throws MibException {
    return container(jarg1).options.get(jarg2);
  }

  public static int ClientNative_sendCommand(long jarg1, int jarg2, byte[] jarg3) throws MibException {
    Container c = session(jarg1);
    int id = (int) c.sequence.incrementAndGet();
    answer(c, id, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxResponse(l, id, RetCode.MIB_NOTIMPL, new byte[0]));
    return id;
  }

  public static int ClientNative_getStatus(long jarg1) {
    Container c = find(jarg1, Container.class);
    return c != null && c.user != null ? NmsStatus.NS_ONLINE : NmsStatus.NS_LOGOUT;
  }

  public static long ClientNative_rxSequenceNumber(long jarg1) {
    Container c = find(jarg1, Container.class);
    return c == null ? 0 : c.rxSequence;
  }

  public static long ClientNative_allocSequenceNumber(long jarg1) {
    Container c = find(jarg1, Container.class);
    return c == null ? 0 : c.sequence.incrementAndGet();
  }

  public static void ClientNative_createStringValueBytes__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_STRING, jarg4, jarg5);
  }

  public static void ClientNative_createStringValueBytes__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_STRING, jarg4, jarg5);
  }

  public static void ClientNative_createByteValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg4), jarg5);
  }

  public static void ClientNative_createByteValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg4), jarg5);
  }

  public static void ClientNative_createWordValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_WORD, NetOutputStream.getShort((short) jarg4), jarg5);
  }

  public static void ClientNative_createWordValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_WORD, NetOutputStream.getShort((short) jarg4), jarg5);
  }

  public static void ClientNative_createDwordValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg4), jarg5);
  }

  public static void ClientNative_createDwordValue__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg4), jarg5);
  }

  public static void ClientNative_createShortValue__SWIG_0(long jarg1, long jarg2, String jarg3, char jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg4), jarg5);
  }

  public static void ClientNative_createShortValue__SWIG_1(long jarg1, long jarg2, String jarg3, char jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg4), jarg5);
  }

  public static void ClientNative_createIntValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_INT, NetOutputStream.getShort(jarg4), jarg5);
  }

  public static void ClientNative_createIntValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_INT, NetOutputStream.getShort(jarg4), jarg5);
  }

  public static void ClientNative_createLongValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_LONGINT, NetOutputStream.getInt(jarg4), jarg5);
  }

  public static void ClientNative_createLongValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_LONGINT, NetOutputStream.getInt(jarg4), jarg5);
  }

  public static void ClientNative_createFloatValue__SWIG_0(long jarg1, long jarg2, String jarg3, float jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg4), jarg5);
  }

  public static void ClientNative_createFloatValue__SWIG_1(long jarg1, long jarg2, String jarg3, float jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg4), jarg5);
  }

  public static void ClientNative_createDoubleValue__SWIG_0(long jarg1, long jarg2, String jarg3, double jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg4), jarg5);
  }

  public static void ClientNative_createDoubleValue__SWIG_1(long jarg1, long jarg2, String jarg3, double jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg4), jarg5);
  }

  public static void ClientNative_createInt64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_INT64, NetOutputStream.getLong(jarg4), jarg5);
  }

  public static void ClientNative_createInt64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_INT64, NetOutputStream.getLong(jarg4), jarg5);
  }

  public static void ClientNative_createDword64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DWORD64, NetOutputStream.getLong(jarg4), jarg5);
  }

  public static void ClientNative_createDword64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DWORD64, NetOutputStream.getLong(jarg4), jarg5);
  }

  public static void ClientNative_createDateValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DATE, date(jarg4), jarg5);
  }

  public static void ClientNative_createDateValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DATE, date(jarg4), jarg5);
  }

  public static void ClientNative_createTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_TIME, time(jarg4), jarg5);
  }

  public static void ClientNative_createTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_TIME, time(jarg4), jarg5);
  }

  public static void ClientNative_createDateTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DATETIME, dateTime(jarg4), jarg5);
  }

  public static void ClientNative_createDateTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException, InvalidArgException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_DATETIME, dateTime(jarg4), jarg5);
  }

  public static void ClientNative_createPasswordValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_PASSWD, cp1251(jarg4), jarg5);
  }

  public static void ClientNative_createPasswordValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_PASSWD, cp1251(jarg4), jarg5);
  }

  public static void ClientNative_createBoolValue__SWIG_0(long jarg1, long jarg2, String jarg3, boolean jarg4, MibSecurity[] jarg5, long jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg4), jarg5);
  }

  public static void ClientNative_createBoolValue__SWIG_1(long jarg1, long jarg2, String jarg3, boolean jarg4, MibSecurity[] jarg5) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg4), jarg5);
  }

  public static void ClientNative_createCustomValue__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, MibSecurity[] jarg6, long jarg7) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, jarg5, jarg4, jarg6);
  }

  public static void ClientNative_createCustomValue__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, MibSecurity[] jarg6) throws MibException {
    cnCreate(jarg1, jarg2, jarg3, jarg5, jarg4, jarg6);
  }

  public static void ClientNative_setStringValueBytes__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_STRING, jarg4);
  }

  public static void ClientNative_setStringValueBytes__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_STRING, jarg4);
  }

  public static void ClientNative_setByteValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg4));
  }

  public static void ClientNative_setByteValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_BYTE, NetOutputStream.getByte((byte) jarg4));
  }

  public static void ClientNative_setWordValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_WORD, NetOutputStream.getShort((short) jarg4));
  }

  public static void ClientNative_setWordValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_WORD, NetOutputStream.getShort((short) jarg4));
  }

  public static void ClientNative_setDwordValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg4));
  }

  public static void ClientNative_setDwordValue__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DWORD, NetOutputStream.getInt((int) jarg4));
  }

  public static void ClientNative_setShortValue__SWIG_0(long jarg1, long jarg2, String jarg3, char jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg4));
  }

  public static void ClientNative_setShortValue__SWIG_1(long jarg1, long jarg2, String jarg3, char jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_SHORTINT, NetOutputStream.getByte((byte) jarg4));
  }

  public static void ClientNative_setIntValue__SWIG_0(long jarg1, long jarg2, String jarg3, short jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_INT, NetOutputStream.getShort(jarg4));
  }

  public static void ClientNative_setIntValue__SWIG_1(long jarg1, long jarg2, String jarg3, short jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_INT, NetOutputStream.getShort(jarg4));
  }

  public static void ClientNative_setLongValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_LONGINT, NetOutputStream.getInt(jarg4));
  }

  public static void ClientNative_setLongValue__SWIG_1(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_LONGINT, NetOutputStream.getInt(jarg4));
  }

  public static void ClientNative_setFloatValue__SWIG_0(long jarg1, long jarg2, String jarg3, float jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg4));
  }

  public static void ClientNative_setFloatValue__SWIG_1(long jarg1, long jarg2, String jarg3, float jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_FLOAT, NetOutputStream.getFloat(jarg4));
  }

  public static void ClientNative_setDoubleValue__SWIG_0(long jarg1, long jarg2, String jarg3, double jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg4));
  }

  public static void ClientNative_setDoubleValue__SWIG_1(long jarg1, long jarg2, String jarg3, double jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DOUBLE, NetOutputStream.getDouble(jarg4));
  }

  public static void ClientNative_setInt64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_INT64, NetOutputStream.getLong(jarg4));
  }

  public static void ClientNative_setInt64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_INT64, NetOutputStream.getLong(jarg4));
  }

  public static void ClientNative_setDword64Value__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DWORD64, NetOutputStream.getLong(jarg4));
  }

  public static void ClientNative_setDword64Value__SWIG_1(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DWORD64, NetOutputStream.getLong(jarg4));
  }

  public static void ClientNative_setDateValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DATE, date(jarg4));
  }

  public static void ClientNative_setDateValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DATE, date(jarg4));
  }

  public static void ClientNative_setTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_TIME, time(jarg4));
  }

  public static void ClientNative_setTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_TIME, time(jarg4));
  }

  public static void ClientNative_setDateTimeValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DATETIME, dateTime(jarg4));
  }

  public static void ClientNative_setDateTimeValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException, InvalidArgException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_DATETIME, dateTime(jarg4));
  }

  public static void ClientNative_setPasswordValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_PASSWD, cp1251(jarg4));
  }

  public static void ClientNative_setPasswordValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_PASSWD, cp1251(jarg4));
  }

  public static void ClientNative_setBoolValue__SWIG_0(long jarg1, long jarg2, String jarg3, boolean jarg4, long jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg4));
  }

  public static void ClientNative_setBoolValue__SWIG_1(long jarg1, long jarg2, String jarg3, boolean jarg4) throws MibException {
    cnSet(jarg1, jarg2, jarg3, Type.MIB_BOOLEAN, NetOutputStream.getBool(jarg4));
  }

  public static void ClientNative_setCustomValue__SWIG_0(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5, long jarg6) throws MibException {
    cnSet(jarg1, jarg2, jarg3, jarg5, jarg4);
  }

  public static void ClientNative_setCustomValue__SWIG_1(long jarg1, long jarg2, String jarg3, byte[] jarg4, int jarg5) throws MibException {
    cnSet(jarg1, jarg2, jarg3, jarg5, jarg4);
  }

  public static void ClientNative_reqValue__SWIG_0(long jarg1, long jarg2, String jarg3, int jarg4) throws MibException {
    reqValue(jarg1, jarg2, jarg3, jarg4);
  }

  public static void ClientNative_reqValue__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    reqValue(jarg1, jarg2, jarg3, -1);
  }

  public static void ClientNative_removeValue__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    Container c = session(jarg1);
    int code = code(() -> remove(jarg3));
    answer(c, jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxRemoveValue(l, code, jarg3));
  }

  public static void ClientNative_removeValue__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    ClientNative_removeValue__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void ClientNative_renameValue__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException {
    rename(jarg1, jarg2, jarg3, jarg4, false);
  }

  public static void ClientNative_renameValue__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException {
    rename(jarg1, jarg2, jarg3, jarg4, false);
  }

  public static void ClientNative_reqValueName(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    reqName(jarg1, jarg2, jarg3, jarg4, false);
  }

  public static void ClientNative_reqValueList__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    reqList(jarg1, jarg2, jarg3, jarg4, false);
  }

  public static void ClientNative_reqValueList__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    reqList(jarg1, jarg2, jarg3, 0L, false);
  }

  public static void ClientNative_createGroup__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    Container c = session(jarg1);
    int code = code(() -> createGroup(jarg3));
    answer(c, jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxCreateGroup(l, code, jarg3));
  }

  public static void ClientNative_createGroup__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    ClientNative_createGroup__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void ClientNative_removeGroup__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    Container c = session(jarg1);
    int code = code(() -> removeGroup(jarg3));
    answer(c, jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxRemoveGroup(l, code, jarg3));
  }

  public static void ClientNative_removeGroup__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    ClientNative_removeGroup__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void ClientNative_renameGroup__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException {
    rename(jarg1, jarg2, jarg3, jarg4, true);
  }

  public static void ClientNative_renameGroup__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException {
    rename(jarg1, jarg2, jarg3, jarg4, true);
  }

  public static void ClientNative_reqGroupName(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    reqName(jarg1, jarg2, jarg3, jarg4, true);
  }

  public static void ClientNative_reqGroupList__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    reqList(jarg1, jarg2, jarg3, jarg4, true);
  }

  public static void ClientNative_reqGroupList__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    reqList(jarg1, jarg2, jarg3, 0L, true);
  }

  public static void ClientNative_addUser__SWIG_0(long jarg1, long jarg2, String jarg3, String jarg4, long jarg5) throws MibException {
    addUser(jarg1, jarg2, jarg3, jarg4, jarg5);
  }

  public static void ClientNative_addUser__SWIG_1(long jarg1, long jarg2, String jarg3, String jarg4) throws MibException {
    addUser(jarg1, jarg2, jarg3, jarg4, 0L);
  }

  public static void ClientNative_removeUser(long jarg1, long jarg2, long jarg3) throws MibException {
    Container c = session(jarg1);
    User u = users.remove(jarg3);
    if (u == null) {
      throw new MibException(RetCode.MIB_USER_NOT_FOUND);
    }
    userInfo(c, jarg2, u);
  }

  public static void ClientNative_getUserInfo(long jarg1, long jarg2, long jarg3) throws MibException {
    Container c = session(jarg1);
    User u = users.get(jarg3);
    if (u == null) {
      throw new MibException(RetCode.MIB_USER_NOT_FOUND);
    }
    userInfo(c, jarg2, u);
  }

  public static void ClientNative_setUserInfo(long jarg1, long jarg2, long jarg3) throws MibException {
    Container c = session(jarg1);
    User u = user(jarg3);
    if (u == null || !users.containsKey(u.id)) {
      throw new MibException(RetCode.MIB_USER_NOT_FOUND);
    }
    users.put(u.id, u);
    userInfo(c, jarg2, u);
  }

  public static void ClientNative_reqUserList(long jarg1, long jarg2) throws MibException {
    session(jarg1).userList = new ArrayList<>(users.values());
  }

  public static long ClientNative_getUserListCount(long jarg1) {
    Container c = find(jarg1, Container.class);
    return c == null ? 0 : c.userList.size();
  }

  public static long ClientNative_getUserListItem(long jarg1, long jarg2) throws MibException {
    List<User> list = container(jarg1).userList;
    if (jarg2 < 0 || jarg2 >= list.size()) {
      throw new MibException(RetCode.MIB_NO_MORE);
    }
    return handle(list.get((int) jarg2));
  }

  public static long ClientNative_getUserListItemOnId(long jarg1, long jarg2) throws MibException {
    for (User u : container(jarg1).userList) {
      if (u.id == jarg2) {
        return handle(u);
      }
    }
    throw new MibException(RetCode.MIB_USER_NOT_FOUND);
  }

  public static void ClientNative_getSecurity__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    Container c = session(jarg1);
    int code = code(() -> node(jarg3));
    Object[] security = JsdkRemoteStub.security.getOrDefault(jarg3, new MibSecurity[0]);
    answer(c, jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxSecurityInfo(l, code, jarg3, security));
  }

  public static void ClientNative_getSecurity__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    ClientNative_getSecurity__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void ClientNative_setSecurity__SWIG_0(long jarg1, long jarg2, String jarg3, MibSecurity[] jarg4, long jarg5) throws MibException {
    Container c = session(jarg1);
    int code = code(() -> node(jarg3));
    if (code == 0) {
      security.put(jarg3, jarg4);
    }
    answer(c, jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxSecurityInfo(l, code, jarg3, jarg4));
  }

  public static void ClientNative_setSecurity__SWIG_1(long jarg1, long jarg2, String jarg3, MibSecurity[] jarg4) throws MibException {
    ClientNative_setSecurity__SWIG_0(jarg1, jarg2, jarg3, jarg4, 0);
  }

  public static void ClientNative_reqLogFragment__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, InstanceDescriptor[] jarg7, long jarg8) throws MibException {
    answer(session(jarg1), jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxLogFragment(l, 0, 0, new byte[0]));
  }

  public static void ClientNative_reqLogFragment__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, InstanceDescriptor[] jarg7) throws MibException {
    answer(session(jarg1), jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxLogFragment(l, 0, 0, new byte[0]));
  }

  public static void ClientNative_reqLogFragmentEx__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, Subentry[] jarg7, long jarg8) throws MibException {
    answer(session(jarg1), jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxLogFragment(l, 0, 0, new byte[0]));
  }

  public static void ClientNative_reqLogFragmentEx__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, Subentry[] jarg7) throws MibException {
    answer(session(jarg1), jarg2, l -> JsdkRemoteJNI.SwigDirector_ClientNativeListener_onRxLogFragment(l, 0, 0, new byte[0]));
  }

  public static void ClientNative_setTraceFilter__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_setTraceFilter__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_queueCancel__SWIG_0(long jarg1, long jarg2, int jarg3) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_queueCancel__SWIG_1(long jarg1, long jarg2) throws MibException {
    session(jarg1);
  }

  public static void ClientNative_groupChange__SWIG_0(long jarg1, long jarg2, String jarg3, long jarg4) throws MibException {
    group(jarg3);
    session(jarg1);
  }

  public static void ClientNative_groupChange__SWIG_1(long jarg1, long jarg2, String jarg3) throws MibException {
    ClientNative_groupChange__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static long ClientNative_getNotifySize(long jarg1) {
    return 0;
  }

  public static byte[] ClientNative_getNotify(long jarg1, long jarg2) throws MibException {
    throw new MibException(RetCode.MIB_NOTIFY_NOT_FOUND);
  }

  public static void ClientNative_startFind(long jarg1, long jarg2, String jarg3, long jarg4, String jarg5, int jarg6, byte[] jarg7) throws MibException {
    find(jarg1, jarg2, jarg3, jarg5);
  }

  public static void ClientNative_cancelFind(long jarg1, long jarg2) throws MibException {
    session(jarg1);
  }

  public static void delete_ClientNative(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_ClientNativeListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void ClientNativeListener_onChangeStatus(long jarg1, int jarg2, byte[] jarg3) {
  }

  public static void ClientNativeListener_onRxCreateValue(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxValue(long jarg1, int jarg2, String jarg3, int jarg4, String jarg5) {
  }

  public static void ClientNativeListener_onRxSetValue(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxValueName(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxValueList(long jarg1, int jarg2, String jarg3, int jarg4, String jarg5, long jarg6) {
  }

  public static void ClientNativeListener_onRxRemoveValue(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxCreateGroup(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxRemoveGroup(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxGroupName(long jarg1, int jarg2, String jarg3) {
  }

  public static void ClientNativeListener_onRxGroupList(long jarg1, int jarg2, String jarg3, long jarg4) {
  }

  public static void ClientNativeListener_onChangeUserInfo(long jarg1, long jarg2) {
  }

  public static void ClientNativeListener_onRxResponse(long jarg1, int jarg2, int jarg3, byte[] jarg4) {
  }

  public static void ClientNativeListener_onRxLogFragment(long jarg1, int jarg2, int jarg3, byte[] jarg4) {
  }

  public static void ClientNativeListener_onRxTrace(long jarg1, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6, byte[] jarg7) {
  }

  public static void ClientNativeListener_onRxSecurityInfo(long jarg1, int jarg2, String jarg3, Object[] jarg4) {
  }

  public static long new_ClientNativeListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map holds the listener strongly until
   * delete_ClientNativeListener removes it. SWIG's generated director_connect keeps a weak or
   * strong JNI global reference, as weak_global chooses.
   */
  public static void ClientNativeListener_director_connect(ClientNativeListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release changes nothing and the listener stays in handles. SWIG's
   * generated change_ownership turns the director's reference weak or strong.
   */
  public static void ClientNativeListener_change_ownership(ClientNativeListener obj, long cptr, boolean take_or_release) {
  }

  public static void DecodingScheme_release(long jarg1) {
    handles.remove(jarg1);
  }

  public static void DecodingScheme_requestAll__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException {
    for (Object l : container(jarg1).listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onRequestAll((DecodingSchemeListener) l);
    }
  }

  public static void DecodingScheme_requestAll__SWIG_1(long jarg1, long jarg2) throws MibException {
    DecodingScheme_requestAll__SWIG_0(jarg1, jarg2, 0);
  }

  public static String DecodingScheme_getScheme__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException {
    String scheme = schemes.get(jarg2);
    if (scheme == null) {
      throw new MibException(RetCode.MIB_VAR_NOT_FOUND);
    }
    return scheme;
  }

  public static String DecodingScheme_getScheme__SWIG_1(long jarg1, long jarg2) throws MibException {
    return DecodingScheme_getScheme__SWIG_0(jarg1, jarg2, 0);
  }

  public static long DecodingScheme_getSchemeCount(long jarg1) {
    return schemes.size();
  }

  public static long[] DecodingScheme_enumSchemes(long jarg1) throws MibException {
    return schemes.keySet().stream().mapToLong(Long::longValue).toArray();
  }

  public static void DecodingScheme_addScheme__SWIG_0(long jarg1, long jarg2, long jarg3, String jarg4, long jarg5) throws MibException {
    Container c = container(jarg1);
    schemes.put(jarg3, jarg4);
    for (Object l : c.listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onAddScheme((DecodingSchemeListener) l, 0, jarg3);
    }
  }

  public static void DecodingScheme_addScheme__SWIG_1(long jarg1, long jarg2, long jarg3, String jarg4) throws MibException {
    DecodingScheme_addScheme__SWIG_0(jarg1, jarg2, jarg3, jarg4, 0);
  }

  public static void DecodingScheme_clear__SWIG_0(long jarg1, long jarg2) throws MibException {
    container(jarg1);
    schemes.clear();
  }

  public static void DecodingScheme_clear__SWIG_1(long jarg1) throws MibException {
    DecodingScheme_clear__SWIG_0(jarg1, 0);
  }

  public static void DecodingScheme_setDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException {
    Container c = container(jarg1);
    int code = setDefault(classSchemes, jarg3, jarg4);
    for (Object l : c.listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onSetDecodingSchemeForClass((DecodingSchemeListener) l, code);
    }
  }

  public static void DecodingScheme_setDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    DecodingScheme_setDecodingSchemeForClass__SWIG_0(jarg1, jarg2, jarg3, jarg4, 0);
  }

  public static void DecodingScheme_getDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    Long id = classSchemes.get(jarg3);
    for (Object l : container(jarg1).listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onRxDecodingSchemeIdForClass((DecodingSchemeListener) l, id == null ? RetCode.MIB_VAR_NOT_FOUND : 0, id == null ? 0 : id);
    }
  }

  public static void DecodingScheme_getDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException {
    DecodingScheme_getDecodingSchemeForClass__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void DecodingScheme_lockDecodingSchemeForClass__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    for (Object l : container(jarg1).listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onLockDecodingSchemeForClass((DecodingSchemeListener) l, 0);
    }
  }

  public static void DecodingScheme_lockDecodingSchemeForClass__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException {
    DecodingScheme_lockDecodingSchemeForClass__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void DecodingScheme_setDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) throws MibException {
    Container c = container(jarg1);
    int code = setDefault(instanceSchemes, jarg3, jarg4);
    for (Object l : c.listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onSetDecodingSchemeForInstance((DecodingSchemeListener) l, code);
    }
  }

  public static void DecodingScheme_setDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    DecodingScheme_setDecodingSchemeForInstance__SWIG_0(jarg1, jarg2, jarg3, jarg4, 0);
  }

  public static void DecodingScheme_getDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    Long id = instanceSchemes.get(jarg3);
    for (Object l : container(jarg1).listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onRxDecodingSchemeIdForInstance((DecodingSchemeListener) l, id == null ? RetCode.MIB_VAR_NOT_FOUND : 0, id == null ? 0 : id);
    }
  }

  public static void DecodingScheme_getDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException {
    DecodingScheme_getDecodingSchemeForInstance__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void DecodingScheme_lockDecodingSchemeForInstance__SWIG_0(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    for (Object l : container(jarg1).listeners(4)) {
      JsdkRemoteJNI.SwigDirector_DecodingSchemeListener_onLockDecodingSchemeForInstance((DecodingSchemeListener) l, 0);
    }
  }

  public static void DecodingScheme_lockDecodingSchemeForInstance__SWIG_1(long jarg1, long jarg2, long jarg3) throws MibException {
    DecodingScheme_lockDecodingSchemeForInstance__SWIG_0(jarg1, jarg2, jarg3, 0);
  }

  public static void delete_DecodingScheme(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_DecodingSchemeListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void DecodingSchemeListener_onRequestAll(long jarg1) {
  }

  public static void DecodingSchemeListener_onRxDecodingSchemeIdForClass(long jarg1, int jarg2, long jarg3) {
  }

  public static void DecodingSchemeListener_onRxDecodingSchemeIdForInstance(long jarg1, int jarg2, long jarg3) {
  }

  public static void DecodingSchemeListener_onAddScheme(long jarg1, int jarg2, long jarg3) {
  }

  public static void DecodingSchemeListener_onSetDecodingSchemeForClass(long jarg1, int jarg2) {
  }

  public static void DecodingSchemeListener_onLockDecodingSchemeForClass(long jarg1, int jarg2) {
  }

  public static void DecodingSchemeListener_onSetDecodingSchemeForInstance(long jarg1, int jarg2) {
  }

  public static void DecodingSchemeListener_onLockDecodingSchemeForInstance(long jarg1, int jarg2) {
  }

  public static long new_DecodingSchemeListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map holds the listener strongly until
   * delete_DecodingSchemeListener. SWIG's generated director_connect chooses a weak or strong JNI
   * global reference from weak_global.
   */
  public static void DecodingSchemeListener_director_connect(DecodingSchemeListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release has no effect. SWIG's generated change_ownership switches the
   * director's reference to the Java object between weak and strong.
   */
  public static void DecodingSchemeListener_change_ownership(DecodingSchemeListener obj, long cptr, boolean take_or_release) {
  }

  public static void NtpLite_release(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NtpLite_getRemoteTime__SWIG_0(long jarg1, long jarg2, long jarg3) throws MibException {
    for (Object l : container(jarg1).listeners(5)) {
      JsdkRemoteJNI.SwigDirector_NtpLiteListener_onRxRemoteTime((NtpLiteListener) l, DateTimeUtils.toDateTime(System.currentTimeMillis()), 0);
    }
  }

  public static void NtpLite_getRemoteTime__SWIG_1(long jarg1, long jarg2) throws MibException {
    NtpLite_getRemoteTime__SWIG_0(jarg1, jarg2, 0);
  }

  public static void NtpLite_getRemoteTime__SWIG_2(long jarg1) throws MibException {
    NtpLite_getRemoteTime__SWIG_0(jarg1, 0, 0);
  }

  public static void delete_NtpLite(long jarg1) {
    handles.remove(jarg1);
  }

  public static void delete_NtpLiteListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NtpLiteListener_onRxRemoteTime(long jarg1, String jarg2, long jarg3) {
  }

  public static long new_NtpLiteListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map holds the listener strongly until
   * delete_NtpLiteListener. SWIG's generated director_connect keeps a weak or strong JNI global
   * reference, as weak_global chooses.
   */
  public static void NtpLiteListener_director_connect(NtpLiteListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release changes nothing. SWIG's generated change_ownership turns the
   * director's reference to the listener weak or strong.
   */
  public static void NtpLiteListener_change_ownership(NtpLiteListener obj, long cptr, boolean take_or_release) {
  }

  public static void delete_NmsNotificationListener(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NmsNotificationListener_onBindNotify(long jarg1, int jarg2, long jarg3) {
  }

  public static void NmsNotificationListener_onUnbindNotify(long jarg1, int jarg2) {
  }

  public static void NmsNotificationListener_onChange(long jarg1, long jarg2, int jarg3, String jarg4, short jarg5, byte[] jarg6, int jarg7, long jarg8, long jarg9) {
  }

  public static long new_NmsNotificationListener() {
    return JsdkStub.next();
  }

  /**
   * Ignores mem_own and weak_global, and the handles map holds the listener strongly until
   * delete_NmsNotificationListener. SWIG's generated director_connect picks a weak or strong JNI
   * global reference from weak_global.
   */
  public static void NmsNotificationListener_director_connect(NmsNotificationListener obj, long cptr, boolean mem_own, boolean weak_global) {
    handles.put(cptr, obj);
  }

  /**
   * Empty body, so take_or_release has no effect. SWIG's generated change_ownership switches the
   * director's reference to the Java object between weak and strong.
   */
  public static void NmsNotificationListener_change_ownership(NmsNotificationListener obj, long cptr, boolean take_or_release) {
  }

  public static void NmsNotification_bindNotify(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5, long jarg6) throws MibException {
    bindNotify(jarg1, jarg3, jarg4);
  }

  public static void NmsNotification_unbindNotify(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    unbindNotify(jarg1, jarg3);
  }

  public static void NmsNotification_bindSmartNotify(long jarg1, long jarg2, String jarg3, long jarg4, long jarg5, long jarg6, long jarg7) throws MibException {
    bindNotify(jarg1, jarg3, jarg4);
  }

  public static void NmsNotification_unbindSmartNotify(long jarg1, long jarg2, long jarg3, long jarg4) throws MibException {
    unbindNotify(jarg1, jarg3);
  }

  public static void delete_NmsNotification(long jarg1) {
    handles.remove(jarg1);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_0(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 0, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_0(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 0, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_1(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 1, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_1(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 1, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_2(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 2, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_2(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 2, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_3(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 3, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_3(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 3, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_4(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 4, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_4(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 4, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_5(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 5, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_5(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 5, jarg2);
  }

  public static void NmsConnectionPointContainer_bind__SWIG_6(long jarg1, long jarg2) throws MibException {
    bind(jarg1, 6, jarg2);
  }

  public static void NmsConnectionPointContainer_unbind__SWIG_6(long jarg1, long jarg2) throws MibException {
    unbind(jarg1, 6, jarg2);
  }

  public static void delete_NmsConnectionPointContainer(long jarg1) {
    handles.remove(jarg1);
  }

  public static long new_NmsContainer() throws MibException {
    return newContainer();
  }

  public static void NmsContainer_release(long jarg1) {
    drop(jarg1);
  }

  public static long NmsContainer_getSimpleClient(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getInstanceManager(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getConnectionPointContainer(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getClientNative(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getDecodingScheme(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getNtpLite(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static long NmsContainer_getNmsNotification(long jarg1) {
    return find(jarg1, Container.class).part();
  }

  public static void delete_NmsContainer(long jarg1) {
    drop(jarg1);
  }

  public static long new_NmsContainer2() throws MibException {
    return newContainer();
  }

  public static void delete_NmsContainer2(long jarg1) {
    drop(jarg1);
  }

  public static long SWIGNmsContainer2Upcast(long jarg1) {
    return jarg1;
  }

  /**
   * Empty body. In SWIG's generated JNI code this native looks up and caches the method ids of the
   * static SwigDirector_ callbacks. Here those callbacks are called directly as Java methods of
   * JsdkRemoteJNI, so no lookup is needed.
   */
  public static void swig_module_init() {
  }
}
