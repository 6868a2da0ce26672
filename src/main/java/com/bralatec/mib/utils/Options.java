/*
 * Holds the SDK's settings at two levels. Process-wide values are resolved once, when the class
 * loads: first from environment variables, then from Java system properties, then by reconciling
 * the run mode. Per-container instances are registered in a map keyed by LocalContainer and
 * guarded by a read/write lock. Each instance starts from the resolved agent host and port and the
 * native byte order. Its set of Proxying objects is told to enable or disable proxying whenever
 * the debug-logger state is refreshed.
 */
package com.bralatec.mib.utils;

import com.bralatec.mib.interfaces.Event;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.local.interfaces.LocalContainer;

import java.lang.management.ManagementFactory;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.MibException;

public class Options {

	/**
	 * One instance per LocalContainer, found through the key's equals and hashCode; every access
	 * goes through the read/write lock below.
	 */
	private static final Map<LocalContainer, Options> oMap = new HashMap<LocalContainer, Options>();
	private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private static final ReentrantReadWriteLock.ReadLock read = lock.readLock();
	private static final ReentrantReadWriteLock.WriteLock write = lock.writeLock();
	
	/**
	 * Returns the instance already registered for lc; otherwise builds a new one and registers it
	 * under the write lock. The constructor runs between the read and write locks, so neither lock
	 * is held while it works; of two callers that both built one, both get the first registered.
	 */
	public static Options createNewOptions(LocalContainer lc) {
		try {
			read.lock();
			if (oMap.containsKey(lc)) {
				return oMap.get(lc);
			}
		} finally {
			read.unlock();
		}
		Options o = new Options(lc);
		try {
			write.lock();
			if (!oMap.containsKey(lc)) {
				oMap.put(lc, o);
			}
			return oMap.get(lc);
		} finally {
			write.unlock();
		}		
	}

	/**
	 * Never builds an instance, so it returns null for a container that was never created or has
	 * been closed.
	 */
	public static Options getOptions(LocalContainer lc) {
		try {
			read.lock();
			return oMap.get(lc);
		} finally {
			read.unlock();
		}
	}

	/**
	 * Only drops the map entry; holders keep a usable instance, and a later createNewOptions for
	 * the same container builds a fresh one with default state.
	 */
	public static void closeOptions(LocalContainer lc) {
		try {
			write.lock();
			if (oMap.containsKey(lc)) {
				oMap.remove(lc);
			}
		} finally {
			write.unlock();
		}
	}
	
	public static boolean isLocal() {
		return ("127.0.0.1".equals(MIB_HOST) && 4096 == MIB_PORT);
	}
	
	public static String getHost() {
		return MIB_HOST;
	}
	
	public static int getPort() {
		return MIB_PORT;
	}
	public static String getRetCodeLocale() {return RETCODE_LOCALE;}

    public static String getMode() {return MODE;}

	public static boolean isBufferPoolable() {return BUFFER_POOLABLE;}
	
	public static boolean isSynchTraces() {
		return USE_SYNCH_TRACES;
	}

	public static boolean isIoBufferEnabled() {
		return IO_BUFFER_ENABLED;
	}	
	
	public static boolean isTcpNoDelay() {
		return TCP_NODELAY;
	}	
	
	public static boolean isProtectFromInterruption() {
		return PROTECT_FROM_INTERRUPTION;
	}

	public static long getOperationTimeout() {
		return OPERATION_TIMEOUT;
	}
	
	public static boolean isNio() {
		return USE_NIO;
	}	
	
	/**
	 * Volatile, so a set made in one thread is seen by the next get in another; no lock ties two
	 * fields together.
	 */
	private volatile String agentHost;
	private volatile int agentPort;

	private volatile int commandTimeout;
	private volatile int restoreFlags;

	private volatile int eventFilter = Event.EV_DEFAULT;
	private volatile boolean firstInit;
	private volatile long agentArchitecture;	
	
	/**
	 * Stays null until setWriteMib is called, so callers can tell "never set" from false.
	 */
	private volatile Boolean writeMib = null;
	private volatile int maxPathLen = 255;
	private final LocalContainer parent;

	/**
	 * Compares against the same 1/0 encoding the constructor stores, so it is true until
	 * setAgentArchitecture supplies the other value; on a little-endian host, an agent reporting 0
	 * gives false.
	 */
	public boolean equalArchitecture() {
		// 1 = little endian, 0 = big endian
		int sdkArchitecture = (ByteOrder.LITTLE_ENDIAN.equals(ByteOrder.nativeOrder())) ? 1 : 0;
		return (agentArchitecture == sdkArchitecture);
	}
	
	public void setAgentArchitecture(long arch) {
		this.agentArchitecture = arch;
	}
	
	public long getAgentArchitecture() {
		return agentArchitecture;
	}

	public String getAgentHost() {
		return agentHost;
	}

	public void setAgentHost(String agentHost) {
		this.agentHost = agentHost;
	}

	public int getAgentPort() {
		return agentPort;
	}

	public void setAgentPort(int agentPort) {
		this.agentPort = agentPort;
	}

	public int getCommandTimeout() {
		return commandTimeout;
	}

	public void setCommandTimeout(int commandTimeout) {
		this.commandTimeout = commandTimeout;
	}

	public int getRestoreFlags() {
		return restoreFlags;
	}

	public void setRestoreFlags(int restoreFlags) {
		this.restoreFlags = restoreFlags;
	}

	public boolean isFirstInit() {
		return firstInit;
	}

	public void setFirstInit(boolean firstInit) {
		this.firstInit = firstInit;
	}

	public int getEventFilter() {
		return eventFilter;
	}

	public void setEventFilter(int eventFilter) {
		this.eventFilter = eventFilter;
	}

	/**
	 * Objects told to enable or disable proxying; pLock guards every read and change of the set.
	 */
	private final Set<Proxying> proxying = new HashSet<Proxying>();
	private final ReentrantLock pLock = new ReentrantLock();
	
	/**
	 * After adding, the whole set is notified with the current flag, so the newcomer gets the
	 * current state at once, while the others and ImplFactory.setDebug receive the same call
	 * again; adding a member twice keeps one entry but still notifies.
	 */
	public void addProxying(Proxying p) {
		try {
			pLock.lock();
			if (!proxying.contains(p)) {
				proxying.add(p);
			}
		} finally {
			pLock.unlock();
		}
		notifyProxying(enableProxying);
	}
	
	/**
	 * Makes no disableProxy call, so the removed object stays in whatever state it last received.
	 */
	public void removeProxying(Proxying p) {
		try {
			pLock.lock();
			if (proxying.contains(p)) {
				proxying.remove(p);
			}
		} finally {
			pLock.unlock();
		}
	}	
	
	/**
	 * Last value passed to notifyProxying; it stays false until postInitLogger finds the
	 * DebugLogger initialised.
	 */
	private volatile boolean enableProxying = false;
	
	/**
	 * The flag and ImplFactory.setDebug are updated before the lock is taken. The callbacks then
	 * run while pLock is held, so adds and removes from other threads wait until every member has
	 * been called.
	 */
	private void notifyProxying(boolean b) {
		enableProxying = b;
		ImplFactory.setDebug(b);
		try {
			pLock.lock();
			for(Proxying p : proxying) {
				if (b) {
					p.enableProxy();
				} else {
					p.disableProxy();
				}
			}
		} finally {
			pLock.unlock();
		}
	}
	
	/**
	 * All assigned once in the static block below; USE_NIO and MODE are not final but are assigned
	 * nowhere else.
	 */
	private static final String MIB_HOST;
	private static final int MIB_PORT;
	private static final boolean PROTECT_FROM_INTERRUPTION;
	private static final String DEBUG_FILE;
	private static final Level LOG_LEVEL;
	private static final long OPERATION_TIMEOUT;
	private static boolean USE_NIO;
	private static final boolean TCP_NODELAY;
	private static final boolean IO_BUFFER_ENABLED;
	private static final boolean USE_SYNCH_TRACES;
	private static final boolean BUFFER_POOLABLE;
	private static final String MODE_AUTO = "auto";
	private static final String MODE_ASYNCH = "asynch";
	private static final String MODE_SYNCH = "synch";
	private static String MODE;
	private static final String RETCODE_LOCALE;
	
	static {

		// Each setting has a system-property name here and an environment name below; keys from
		// both sources are compared ignoring case.
		final String JAVA_PROP_PORT = "mibport";
		final String JAVA_PROP_HOST = "mibhost";
		final String JAVA_PROP_DPFI = "dpfi";
		final String JAVA_PROP_DF = "df";
		final String JAVA_PROP_DFL = "dfl";
		final String JAVA_PROP_OPT = "opt";
		final String JAVA_PROP_NIO = "unio";
		final String JAVA_PROP_DTND = "dtnd";
		final String JAVA_PROP_DIB = "dib";
		final String JAVA_PROP_USC = "usc";
		final String JAVA_PROP_EBP = "ebp";
		final String JAVA_PROP_MSM = "msm";
		final String JAVA_PROP_MCL = "mcl";
		
		final String ENV_MIB_SDK_PORT = "MIB_SDK_PORT";
		final String ENV_MIB_SDK_HOST = "MIB_SDK_HOST";
		final String ENV_MIB_SDK_DPFI = "DISABLE_PROTECT_FROM_INTERRUPTION";
		final String ENV_MIB_SDK_DF = "DEBUG_FILE";
		final String ENV_MIB_SDK_DFL = "DEBUG_FILE_LEVEL";
		final String ENV_MIB_SDK_OPT = "MIB_OPERATION_TIMEOUT";
		final String ENV_MIB_SDK_UNIO = "USE_NIO";
		final String ENV_MIB_SDK_DTND = "DISABLE_TCP_NODELAY";
		final String ENV_MIB_SDK_DIB = "DISABLE_IO_BUFFER";
		final String ENV_MIB_SDK_UST = "USE_SYNCH_MIB_TRACES";
		final String ENV_MIB_SDK_EBF = "ENABLE_BUFFER_POOL";
        final String ENV_MIB_SDK_MODE = "MIB_SDK_MODE";
		final String ENV_MIB_RETCODE_LOCALE = "MIB_SDK_RETCODE_LOCALE";
		
		// Defaults used when neither source sets a value.
		String host = "127.0.0.1";
		int port = 4096;
		boolean pfi = true;
		boolean nio = false;
		boolean tnd = true;
		boolean ibe = true;
		boolean ust = false;
		boolean bp = false;
		String retCodeLocale = "en";
        String mode = MODE_AUTO;

		String debugFile = null;
		Level logLevel = Level.ALL;
		
		
		long opt = 0;
		
		// For DPFI, UNIO, DTND, DIB, UST and EBF, only the key's presence counts and its value is
		// ignored, so USE_NIO=false still sets nio to true.
		Map<String,String> env = System.getenv();
		for (String key : env.keySet()) {
			
			if (ENV_MIB_SDK_HOST.equalsIgnoreCase(key)) {
				host = env.get(key);
				continue;
			}
			
			// A value that does not parse leaves the port as it was, either the default or an
			// earlier value.
			if (ENV_MIB_SDK_PORT.equalsIgnoreCase(key)) {
				try {
					port = Integer.parseInt(env.get(key), 10);
				} catch (Throwable e) {}
				continue;
			}
			
			if (ENV_MIB_SDK_DPFI.equalsIgnoreCase(key)) {
				pfi = false;
				continue;
			}
			
			if (ENV_MIB_SDK_DF.equalsIgnoreCase(key)) {
				debugFile = env.get(key);
				continue;
			}
			
			// Only SEVERE changes the level; any other value leaves Level.ALL.
			if (ENV_MIB_SDK_DFL.equalsIgnoreCase(key)) {
				if ("SEVERE".equalsIgnoreCase(env.get(key)))
					logLevel = Level.SEVERE;
				continue;
			}
			
			if (ENV_MIB_SDK_OPT.equalsIgnoreCase(key)) {
				// The value is multiplied by 1000, e.g. 30 becomes 30000; one that does not parse
				// is ignored, as the port is.
				try {
					opt = 1000*Integer.parseInt(env.get(key), 10);
				} catch (Throwable e) {}
				continue;
			}
			
			if (ENV_MIB_SDK_UNIO.equalsIgnoreCase(key)) {
				nio = true;
				continue;
			}
			
			if (ENV_MIB_SDK_DTND.equalsIgnoreCase(key)) {
				tnd = false;
				continue;
			}
			
			if (ENV_MIB_SDK_DIB.equalsIgnoreCase(key)) {
				ibe = false;
				continue;
			}
			
			if (ENV_MIB_SDK_UST.equalsIgnoreCase(key)) {
				ust = true;
				continue;
			}

			if (ENV_MIB_SDK_EBF.equalsIgnoreCase(key)) {
				bp = true;
				continue;
			}		

            if (ENV_MIB_SDK_MODE.equalsIgnoreCase(key)) {
                mode = env.get(key);
                continue;
            }

			if (ENV_MIB_RETCODE_LOCALE.equalsIgnoreCase(key)) {
				retCodeLocale = env.get(key);
				continue;
			}
			
		}
		
		// Read after the environment, so a property overrides the environment for the same
		// setting; for example, MIB_SDK_HOST=a together with -Dmibhost=b gives b.
		Properties p = System.getProperties();
		Set<Object> keys = p.keySet();

		for (Object o : keys) {
			if (o == null) continue;
			String key = o.toString();

			if (JAVA_PROP_HOST.equalsIgnoreCase(key)) {
				host = p.getProperty(key);
				continue;
			}			
			
			if (JAVA_PROP_PORT.equalsIgnoreCase(key)) {
				try {
					port = Integer.parseInt(p.getProperty(key), 10);
				} catch (Throwable e) {}
				continue;
			}
			
			if (JAVA_PROP_DPFI.equalsIgnoreCase(key)) {
				pfi = false;
				continue;
			}
			
			if (JAVA_PROP_DF.equalsIgnoreCase(key)) {
				debugFile = p.getProperty(key);
				continue;
			}
			
			if (JAVA_PROP_DFL.equalsIgnoreCase(key)) {
				if ("SEVERE".equalsIgnoreCase(p.getProperty(key)))
					logLevel = Level.SEVERE;
				continue;
			}
			
			if (JAVA_PROP_OPT.equalsIgnoreCase(key)) {
				try {
					opt = 1000*Integer.parseInt(p.getProperty(key), 10);
				} catch (Throwable e) {}
				continue;
			}
			
			if (JAVA_PROP_NIO.equalsIgnoreCase(key)) {
				nio = true;
				continue;
			}			
			
			if (JAVA_PROP_DTND.equalsIgnoreCase(key)) {
				tnd = false;
				continue;
			}
			
			if (JAVA_PROP_DIB.equalsIgnoreCase(key)) {
				ibe = false;
				continue;
			}
			
			if (JAVA_PROP_USC.equalsIgnoreCase(key)) {
				ust = true;
				continue;
			}
			
			if (JAVA_PROP_EBP.equalsIgnoreCase(key)) {
				bp = true;
				continue;
			}		

            if (JAVA_PROP_MSM.equalsIgnoreCase(key)) {
                mode = p.getProperty(key);
                continue;
            }

			if (JAVA_PROP_MCL.equalsIgnoreCase(key)) {
					retCodeLocale = p.getProperty(key);

				continue;
			}
		}

        // The mode overrides the flags read above. asynch forces nio on and synch traces off;
        // synch forces synch traces on and leaves nio as it was set. Any other value, including
        // "auto", picks by processor count.
        if (MODE_ASYNCH.equalsIgnoreCase(mode)) {
            nio = true;
            ust = false;
            MODE = MODE_ASYNCH;
        } else if (MODE_SYNCH.equalsIgnoreCase(mode)) {
            ust = true;
            MODE = MODE_SYNCH;
        } else {
            // With 8 processors this gives nio true, ust false and MODE "asynch (auto)"; with 2
            // processors it gives MODE "synch (auto)".
            int processors = ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();
            if (processors>=4) {
                nio = true;
                ust = false;
                MODE = MODE_ASYNCH + " (auto)";
            } else {
                ust = true;
                MODE = MODE_SYNCH + " (auto)";
            }
        }

		MIB_HOST = host;
		MIB_PORT = port;
		PROTECT_FROM_INTERRUPTION = pfi;
		DEBUG_FILE = debugFile;
		LOG_LEVEL = logLevel;
		
		OPERATION_TIMEOUT = opt;
		
		// Without synch traces NIO is always on, so USE_NIO is false only in synch mode with no
		// unio or USE_NIO flag.
		if (ust) {
			USE_NIO = nio;
		} else {
			USE_NIO = true;
		}
		
		TCP_NODELAY = tnd;
		IO_BUFFER_ENABLED = ibe;
		USE_SYNCH_TRACES = ust;
		BUFFER_POOLABLE = bp;
		
		
		// Only en and ru are accepted, ignoring case, and anything else falls back to en; the
		// result is lowercased, so "RU" becomes "ru".
		if (retCodeLocale == null || !("en".equalsIgnoreCase(retCodeLocale) || "ru".equalsIgnoreCase(retCodeLocale))) {
			retCodeLocale = "en";
		}

		RETCODE_LOCALE = retCodeLocale.toLowerCase();

		// A failure is logged through java.util.logging and does not stop the class from loading.
		if (DEBUG_FILE != null) {
			try {
				DebugLogger.getInstance().init(DEBUG_FILE, LOG_LEVEL);
			} catch (MibException ex) {
				Logger.getLogger(Options.class.getName()).log(Level.SEVERE, null, ex);
			}
		}		
		
	}
	
	/**
	 * Always uses Level.ALL, whatever the level setting says. The DebugLogger instance is shared,
	 * but only this Options refreshes its flag and notifies its proxies.
	 */
	public void initLogger(String fileName) throws MibException {
		DebugLogger.getInstance().init(fileName, Level.ALL);
		postInitLogger();
	}

	private volatile boolean useDebugLogger = false;
	
	/**
	 * Sets the flag from DebugLogger.isInited and pushes it to ImplFactory.setDebug and to every
	 * registered Proxying.
	 */
	private void postInitLogger() {
		useDebugLogger = DebugLogger.getInstance().isInited();	
		notifyProxying(useDebugLogger);
	}	
	
	public final boolean isDebugLoggerUsed() {
		return useDebugLogger;
	}
	
	public final Logger getLogger() {
		return DebugLogger.getInstance().getLogger();
	}
	
	public Boolean getWriteMib() {
		return writeMib;
	}

	public void setWriteMib(boolean value) {
		this.writeMib = value;
	}

	/**
	 * 8191 when enabled; otherwise, and by default, 255.
	 */
	public void enableLargeMibPath(boolean enable) {
		maxPathLen = (enable) ? 8191 : 255;
	}
	
	public int getMaxPathLen() {
		return maxPathLen;
	}

	/**
	 * Fixed at 253, whatever enableLargeMibPath has set.
	 */
	public int getMaxTreeNameLen() {
		return 253;
	}
	
	/**
	 * Calls postInitLogger last, so a new instance reflects whether the debug file already
	 * initialised the logger; the proxying set is empty at that point, so only
	 * ImplFactory.setDebug is affected.
	 */
	private Options(LocalContainer lc) {
		this.parent = lc;
		this.agentHost = MIB_HOST;
		this.agentPort = MIB_PORT;
		this.commandTimeout = 0;
		this.agentArchitecture = (ByteOrder.LITTLE_ENDIAN.equals(ByteOrder.nativeOrder())) ? 1L : 0L;
		this.restoreFlags = 0;
		this.firstInit = true;
		postInitLogger();
	}

	public LocalContainer getParent() {
		return parent;
	}
}
