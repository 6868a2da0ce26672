/*
 * Loads the SDK's queue, cut and statistics settings from the MIB, keeps them current and tells
 * registered listeners when they change. init or saveMode first runs internalInit, which builds
 * the group paths from the agent version and the init flags. init then writes the mode and
 * version, reads each setting and binds change notifications on both the global and the
 * application configuration groups. Each setting is resolved in order: the application value, then
 * the global JavaMibSdk value, then the field default, which is then written to the global group.
 * onChange re-resolves the one setting that changed and notifies ConfigChangedListeners through a
 * copy-on-write set, while a nested listener handles the keep-alive timeout the same way.
 */
package com.bralatec.mib.conf;

import com.bralatec.mib.interfaces.Event;
import com.bralatec.mib.interfaces.LogType;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.OptionCodes;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.InitInfo;
import com.bralatec.mib.local.interfaces.LocalClient;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.NotifyDescriptor;
import com.bralatec.mib.local.interfaces.SmartNotification;
import com.bralatec.mib.local.interfaces.SmartNotificationListener;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class Configuration implements SmartNotificationListener { 
	// message type codes, in log level order
	public static final int[] TYPES = new int[] {LogType.LT_AUDIT, LogType.LT_STAT, LogType.LT_DEBUG,
		LogType.LT_INFORMATION, LogType.LT_WARNING, LogType.LT_ERROR, LogType.LT_FATAL};
	/**
	 * Queue sizes are kept in megabytes; getMaxQueueSize and getCutQueueSize multiply by this to
	 * return bytes.
	 */
	public static final double MEGABYTE = 1024d * 1024d;

	private static final String AGENT_VERSION_PATH = "/Agent/About/Version";
	private static final String SDK_VERSION_PATH = "About/Version";

	private static final String CORE = "Core/";
	private static final String CONFIGURATION = "Configuration/";
	private static final String STATISTICS = "Statistics/";

	/**
	 * isPlV3 needs only the PLv3Flag bit, while the init-flag fallback for disableWriteMib needs
	 * every bit of PLv3BPFlags to be set.
	 */
	private static final int PLv3Flag = 0x00000010;
	private static final int PLv3BPFlags = 0x00000070;
	
	/**
	 * Variable names, looked up under appGroup + cfgGroup first and then under javaMibSdkGroup +
	 * CONFIGURATION.
	 */
	private static final String MAX_QUEUES = "MaxQueuesPerLogLevel";
	private static final String MAX_QUEUE_SIZE = "MaxQueueSize";
	private static final String CUT_QUEUE_PERCENT = "CutQueuePercent";
	private static final String CUT_ENABLED = "CutEnabled";
	private static final String CUT_PERCENT = "CutPercent";
	private static final String STAT_ENABLED = "StatisticsEnabled";
	private static final String STAT_INTERVAL = "StatisticsInterval";
	private static final String KEEP_ALIVE_TIMEOUT = "KeepAliveTimeout";
	/**
	 * Shared timeout variable under agentGroup + Core/Configuration/, used only for agents older
	 * than 2.6.6.
	 */
	private static final String MIBSDK_KEEP_ALIVE_TIMEOUT = "MIBSDKKeepAliveTimeout";
	private static final String MODE_VAR = "SdkMode";
	
	private final LocalContainer lc;

	private String[] agentVersion;
	private String agentGroup;
	private String javaMibSdkGroup;
	private String appGroup;
	private String cfgGroup;
	private String statGroup;
	/**
	 * Descriptors from subscribeAll; unsubscribe nulls them, so a second unsubscribe does nothing.
	 */
	private NotifyDescriptor appND;
	private NotifyDescriptor agentND;
	private String appHomeGroup;
	private boolean isPlV3;
	
	/**
	 * Returns the position of type in TYPES; an unknown type yields 0, the same index as LT_AUDIT.
	 */
	public static int getTypeIndex(int type) {
		for (int pos = 0; pos < TYPES.length; pos++) {
			if (TYPES[pos] == type) {
				return pos;
			}
		}
		return 0;
	}
	
	/**
	 * Defaults, used until loadConfiguration runs and written to the global group when no MIB
	 * value exists; sizes are in megabytes and the interval is taken as stored.
	 */
	private AtomicBoolean statisticsEnabled = new AtomicBoolean(false);
	private AtomicInteger statisticsInterval = new AtomicInteger(60);
	private AtomicInteger maxQueues = new AtomicInteger(10);
	private AtomicInteger maxQueueSize = new AtomicInteger(64);
	/**
	 * 48 of 64 gives a default CutQueuePercent of 48*100/64 = 75.
	 */
	private AtomicInteger cutQueueSize = new AtomicInteger(48);
	private AtomicInteger cutPercent = new AtomicInteger(30);
	private AtomicBoolean cutEnabled = new AtomicBoolean(true);

	private final ReentrantLock changeListenersLock = new ReentrantLock();
	/**
	 * Replaced as a whole on every add or remove, so iterating a read of this field never sees a
	 * change mid-loop.
	 */
	private volatile Set<ConfigChangedListener> listeners = new HashSet<ConfigChangedListener>();
	
	private volatile boolean disableWriteMib = false;
	
	/**
	 * Created by init or saveMode and closed and cleared by close.
	 */
	private volatile KeepAliveConfiguration keepAliveConfiguration;
	
	public Configuration(LocalContainer lc) {
		this.lc = lc;
	}
	
	public boolean disableWriteMib() {
		return disableWriteMib;
	}
	
	/**
	 * An explicit WriteMib option wins over the init flags: WriteMib true gives false, WriteMib
	 * false gives true, and with no options or no WriteMib the flag argument is used.
	 */
	public void setDisableWriteMib(boolean disableByInitFlags) {
		Options options = Options.getOptions(lc);
		disableWriteMib = 
			options == null ||
			options.getWriteMib() == null ?
			disableByInitFlags : 
			!options.getWriteMib().booleanValue();
	}
	
	/**
	 * Must run before anything that builds a path, because every group field is set here.
	 */
	public void internalInit() throws MibException {
		String agentVersionStr = lc.getLocalClient().getStringValue(AGENT_VERSION_PATH, null, 0L);
		// Throws if the agent version string is not numeric in its first part.
		agentVersion = agentVersionStr.split("\\.");
		if (Integer.parseInt(agentVersion[0]) >= 2) {
			agentGroup = "/CMP_Agent_v1." + agentVersion[1] + "/";
		} else {
			agentGroup = "/Agent/";
		}
		javaMibSdkGroup = agentGroup + "JavaMibSdk/";

		InitInfo initInfo = lc.getInstanceManager2().getInitInfo();
		isPlV3 = (initInfo.getInitFlags() & PLv3Flag) == PLv3Flag;

		appHomeGroup = initInfo.getHomeGroup();
		
		setDisableWriteMib((initInfo.getInitFlags() & PLv3BPFlags) == PLv3BPFlags);
		
		// PLv3 applications keep the SDK settings under a library subgroup with a Core/ prefix;
		// others use "Status & Control/JavaMibSdk/" without it.
		if (isPlV3) {
			appGroup = appHomeGroup + "@libs/LIB_JavaMibSdk_v1.1/";
			cfgGroup = CORE + CONFIGURATION;
			statGroup = CORE + STATISTICS;
		} else {
			appGroup = appHomeGroup + "Status & Control/JavaMibSdk/";
			cfgGroup = CONFIGURATION;
			statGroup = STATISTICS;
		}
	}
	
	/**
	 * When writing is disabled, init skips writing the mode and version, loading and its own
	 * subscriptions; only the keep-alive timeout is handled, through the global group alone.
	 */
	public void init() throws MibException {
		internalInit();
		if (disableWriteMib()) {
			keepAliveConfiguration = new KeepAliveConfiguration(this, true);
			return;
		}
		
		saveModeInternal();
		loadConfiguration();
		subscribeAll();
		keepAliveConfiguration = new KeepAliveConfiguration(this, false);
	}
	
	/**
	 * Like init but without loadConfiguration, so the queue and statistics fields keep their
	 * current values until a change notification arrives.
	 */
	public void saveMode() throws MibException {
		internalInit();
		if (disableWriteMib()) {
			keepAliveConfiguration = new KeepAliveConfiguration(this, true);
			return;
		}
		
		saveModeInternal();
		subscribeAll();
		keepAliveConfiguration = new KeepAliveConfiguration(this, false);
	}
	
	/**
	 * Unbinds before clearing the group paths.
	 */
	public void close() {
		unsubscribe();
		javaMibSdkGroup = null;
		appGroup = null;
		if (keepAliveConfiguration != null) {
			keepAliveConfiguration.close();
			keepAliveConfiguration = null;
		}
	}
	
	/**
	 * Copy-on-write: readers iterate the volatile set without locking; the lock covers the copy
	 * and the swap, so two concurrent adds both stay.
	 */
	public void addConfigChangedListener(ConfigChangedListener listener) {
		changeListenersLock.lock();
		try {
			Set<ConfigChangedListener> l = listeners;
			if (!l.contains(listener)) {
				Set<ConfigChangedListener> newListeners = new HashSet<ConfigChangedListener>(l);
				newListeners.add(listener);
				listeners = newListeners;
			}
		} finally {
			changeListenersLock.unlock();
		}
	}
	
	/**
	 * Copy-on-write like add; removing an absent listener leaves the set untouched.
	 */
	public void removeConfigChangedListener(ConfigChangedListener listener) {
		changeListenersLock.lock();
		try {
			Set<ConfigChangedListener> l = listeners;
			if (l.contains(listener)) {
				Set<ConfigChangedListener> newListeners = new HashSet<ConfigChangedListener>(l);
				newListeners.remove(listener);
				listeners = newListeners;
			}
		} finally {
			changeListenersLock.unlock();
		}
	}
	
	/**
	 * Listeners are told only about a maxQueues change here; the statistics and cut fields are set
	 * without notifying anyone.
	 */
	private void loadConfiguration() throws MibException {
		statisticsEnabled.set(getOrSetBoolean(STAT_ENABLED, statisticsEnabled.get()));
		statisticsInterval.set(getOrSetLongInt(STAT_INTERVAL, statisticsInterval.get()));
		int oldQueues = maxQueues.get();
		maxQueues.set(getOrSetLongInt(MAX_QUEUES, oldQueues));
		if (oldQueues != maxQueues.get()) {
			for (ConfigChangedListener l : listeners) {
				l.onMaxQueuesChanged(oldQueues, maxQueues.get());
			}
		}
		// Sizes below 2 are raised to 2.
		int mqs = getOrSetLongInt(MAX_QUEUE_SIZE, maxQueueSize.get());
		if (mqs < 2) {
			mqs = 2;
		}
		maxQueueSize.set(mqs);
		if (maxQueueSize.get() > 0) {
			// The default percent comes from the current fields, and the result is clamped to
			// 1..99; e.g. a stored 50 with a maximum of 64 gives a cut size of 32.
			int cutQueuePercent = getOrSetLongInt(
				CUT_QUEUE_PERCENT, cutQueueSize.get() * 100 / maxQueueSize.get());
			if (cutQueuePercent > 99) {
				cutQueuePercent = 99;
			} else if (cutQueuePercent < 1) {
				cutQueuePercent = 1;
			}
			// Integer division can give 0, e.g. 10% of 2 is 0, so the cut size is raised to 1.
			int ccs = cutQueuePercent * maxQueueSize.get() / 100;
			cutQueueSize.set(ccs > 0 ? ccs : 1);
		} else {
			cutQueueSize.set(0);
		}
		cutPercent.set(getOrSetLongInt(CUT_PERCENT, cutPercent.get()));
		cutEnabled.set(getOrSetBoolean(CUT_ENABLED, cutEnabled.get()));
	}
	
	/**
	 * Each write is attempted on its own and any failure is ignored, so a failed mode write does
	 * not stop the version write.
	 */
	private void saveModeInternal() throws MibException {
		String mode = Options.getMode();
		//Save mode 
		try {
			// The mode is stored among the statistics variables.
			lc.getLocalClient().setStringValue(
				appGroup + statGroup + MODE_VAR, mode, null, 1); //Set by path to appGroup
		} catch (Throwable e) {}
		//Save version
	    try {
			lc.getLocalClient().setStringValue(
				appGroup + SDK_VERSION_PATH, new Version().getImplVersionStr(), null, 2);
		} catch (Throwable e) {}
	}
	
	/**
	 * Reads an integer setting from the application group and falls back to the global group when
	 * the variable or group is absent or has the wrong type; other errors are rethrown.
	 */
	private int getOrSetLongInt(String name, int defaultValue) throws MibException {
		LocalClient client = lc.getLocalClient();
		try {
			return client.getLongValue(appGroup + cfgGroup + name, null);
		} catch (MibException ex) {
			boolean readGlobal = false; 
			if (ex.getErrorCode() == RetCode.MIB_GROUP_NOT_FOUND ||
				ex.getErrorCode() == RetCode.MIB_VAR_NOT_FOUND) {
				readGlobal = true;
			}
			// A wrongly typed application variable is deleted, so later reads fall through to the
			// global value.
			if (ex.getErrorCode() == RetCode.MIB_TYPE_NOT_MATCH) {
				client.removeValue(appGroup + cfgGroup + name);
				readGlobal = true;
			}
			if (readGlobal) {
				return getOrSetLongIntGlobal(name, defaultValue);
			}
			throw ex;
		}
	}
	
	/**
	 * Reads the global setting; when it is absent or wrongly typed, it writes the default there
	 * and returns it, so the next read finds a value.
	 */
	private int getOrSetLongIntGlobal(String name, int defaultValue) throws MibException {
		LocalClient client = lc.getLocalClient();
		try {
			return client.getLongValue(javaMibSdkGroup + CONFIGURATION + name, null);
		} catch (MibException ex) {
			boolean setDefault = false; 
			if (ex.getErrorCode() == RetCode.MIB_GROUP_NOT_FOUND ||
				ex.getErrorCode() == RetCode.MIB_VAR_NOT_FOUND) {
				setDefault = true;
			}
			if (ex.getErrorCode() == RetCode.MIB_TYPE_NOT_MATCH) {
				client.removeValue(javaMibSdkGroup + CONFIGURATION + name);
				setDefault = true;
			}
			if (setDefault) {
				client.setLongValue(javaMibSdkGroup + CONFIGURATION + name, defaultValue, null);
				return defaultValue;
			}
			throw ex;
		}
	}
	
	/**
	 * Same lookup order as getOrSetLongInt, but a wrong type is not repaired here.
	 */
	private boolean getOrSetBoolean(String name, boolean defaultValue) throws MibException {
		LocalClient client = lc.getLocalClient();
		try {
			return client.getBoolValue(appGroup + cfgGroup + name, null);
		} catch (MibException ex) {			
			if (ex.getErrorCode() == RetCode.MIB_GROUP_NOT_FOUND ||
				ex.getErrorCode() == RetCode.MIB_VAR_NOT_FOUND) {
				// Any other error from the global read ends in rethrowing the application-level
				// exception below.
				try {
					return client.getBoolValue(javaMibSdkGroup + CONFIGURATION + name, null);
				} catch (MibException globalEx) {
					if (globalEx.getErrorCode() == RetCode.MIB_GROUP_NOT_FOUND ||
						globalEx.getErrorCode() == RetCode.MIB_VAR_NOT_FOUND) {
						client.setBoolValue(javaMibSdkGroup + CONFIGURATION + name, defaultValue, null);
						return defaultValue;	
					}
				}
			}
			throw ex;
		}
	}
	
	/**
	 * Both groups are created first so the bind has a target; the returned descriptor must later
	 * be passed to unbindNotify.
	 */
	private NotifyDescriptor subscribe(String mainGroup, String subGroup) throws MibException {
		SmartNotification smartNotifications = lc.getSmartNotification();
		lc.getLocalClient().createGroup(mainGroup, 0L);
		lc.getLocalClient().createGroup(mainGroup + subGroup, 0L);
		return smartNotifications.bindNotify(
			mainGroup + subGroup, 
			Event.EV_INNER_SDK_ALL,
			this,
			0);
	}
	
	/**
	 * Each field is cleared before unbinding, and unbind errors are ignored, so close can always
	 * finish.
	 */
	private void unsubscribe() {
		SmartNotification smartNotifications = lc.getSmartNotification();
		NotifyDescriptor nd = appND;
		appND = null;
		if (nd != null) {
			try {
				smartNotifications.unbindNotify(nd);
			} catch (MibException ex) {}
		}
		nd = agentND;
		agentND = null;
		if (nd != null) {
			try {
				smartNotifications.unbindNotify(nd);
			} catch (MibException ex) {}
		}
	}

	@Override
	public void delete() {}

	@Override
	public boolean onChanging(int event, String path, short type, String value, long userData) {
		return true;
	}

	/**
	 * Handles changes in either configuration group, but the value is re-resolved through
	 * getOrSetLongInt, so a global change has no effect while an application value exists.
	 */
	@Override
	public void onChange(int event, String path, short type, String value, long userData) {
		if (path == null) {
			return;
		}
		// Any MibException while re-reading leaves the old value in place and is not reported.
		try {
			if (path.startsWith(javaMibSdkGroup + CONFIGURATION) ||
				path.startsWith(appGroup + cfgGroup)) {
				// Matching the suffix with "Configuration/" covers both group layouts, since
				// cfgGroup ends with it too.
				if (path.endsWith(CONFIGURATION + MAX_QUEUES)) {
					int oldSize = maxQueues.get();
					int newSize = getOrSetLongInt(MAX_QUEUES, oldSize);
					if (oldSize != newSize) {
						maxQueues.set(newSize);
						Set<ConfigChangedListener> ls = listeners;
						for (ConfigChangedListener l : ls) {
							l.onMaxQueuesChanged(oldSize, newSize);
						}
					}
				} else if (path.endsWith(CONFIGURATION + MAX_QUEUE_SIZE)) {
					int oldSize = maxQueueSize.get();
					int newSize = getOrSetLongInt(MAX_QUEUE_SIZE, oldSize);
					if (newSize < 2) {
						newSize = 2;
					}
					if (oldSize != newSize) {
						// The percent is taken from the old maximum before it is replaced, e.g. a
						// cut of 48 at a maximum of 64 gives 75, so a new maximum of 100 gives a
						// cut of 75 unless a stored percent exists.
						int cutQueuePercent = cutQueueSize.get() * 100 / oldSize;
						maxQueueSize.set(newSize);
						Set<ConfigChangedListener> ls = listeners;
						for (ConfigChangedListener l : ls) {
							l.onMaxQueueSizeChanged(oldSize, newSize);
						}
						// The cut size follows the new maximum at the stored percent.
						reloadCutQueueSize(cutQueuePercent);
					}
				} else if (
					path.endsWith(CONFIGURATION + CUT_QUEUE_PERCENT)) {
					// The current ratio is passed only as the value to write if CutQueuePercent is
					// missing.
					reloadCutQueueSize(cutQueueSize.get() * 100 / maxQueueSize.get());
				} else if (path.endsWith(CONFIGURATION + CUT_PERCENT)) {
					cutPercent.set(getOrSetLongInt(CUT_PERCENT, cutPercent.get()));
				} else if (path.endsWith(CONFIGURATION + CUT_ENABLED)) {
					cutEnabled.set(getOrSetBoolean(CUT_ENABLED, cutEnabled.get()));
				} else if (path.endsWith(CONFIGURATION + STAT_ENABLED)) {
					boolean oldEnabled = statisticsEnabled.get();
					boolean newEnabled = getOrSetBoolean(STAT_ENABLED, oldEnabled);
					if (oldEnabled != newEnabled) {
						statisticsEnabled.set(newEnabled);
						Set<ConfigChangedListener> ls = listeners;
						for (ConfigChangedListener l : ls) {
							l.onStatEnabledChanged(oldEnabled, newEnabled);
						}
					}
				} else if (path.endsWith(CONFIGURATION + STAT_INTERVAL)) {
					int oldInterval = statisticsInterval.get();
					int newInterval = getOrSetLongInt(STAT_INTERVAL, oldInterval);
					if (oldInterval != newInterval) {
						statisticsInterval.set(newInterval);
						Set<ConfigChangedListener> ls = listeners;
						for (ConfigChangedListener l : ls) {
							l.onStatIntervalChanged(oldInterval, newInterval);
						}
					}
				}
			}
		} catch (MibException ex) {}
	}

	/**
	 * Rereads CutQueuePercent, or writes defaultPercent where it is unset, and recomputes the cut
	 * size from the maximum queue size, telling the listeners when it changes.
	 */
	private void reloadCutQueueSize(int defaultPercent) throws MibException {
		// Mirrors the cut computation in loadConfiguration, but notifies listeners of the change.
		int oldSize = cutQueueSize.get();
		int newSize;
		if (maxQueueSize.get() > 0) {
			int cutQueuePercent = getOrSetLongInt(
				CUT_QUEUE_PERCENT, defaultPercent);
			if (cutQueuePercent > 99) {
				cutQueuePercent = 99;
			} else if (cutQueuePercent < 1) {
				cutQueuePercent = 1;
			}
			newSize = cutQueuePercent * maxQueueSize.get() / 100;
		} else {
			newSize = 0;
		}
		// A computed 0 is raised to 1, matching loadConfiguration.
		if (newSize == 0) {
			newSize = 1;
		}
		if (oldSize != newSize) {
			cutQueueSize.set(newSize);
			Set<ConfigChangedListener> ls = listeners;
			for (ConfigChangedListener l : ls) {
				l.onCutQueueSizeChanged(oldSize, newSize);
			}
		}
	}

	/**
	 * E.g. 48 megabytes returns 50331648 bytes.
	 */
	public long getCutQueueSize() {
		return (long)(cutQueueSize.get() * MEGABYTE); 
	}
	
	public long getMaxQueueSize() {
		return (long)(maxQueueSize.get() * MEGABYTE); 
	}

	public int getCutPercent() {
		return cutPercent.get();
	}

	public boolean isCutEnabled() {
		return cutEnabled.get();
	}

	public int getMaxQueues() {
		return maxQueues.get();
	}

	public int getStatisticsInterval() {
		return statisticsInterval.get();
	}

	/**
	 * Includes the application group, so it is only meaningful after internalInit.
	 */
	public String getStatisticsPath() {
		return appGroup + statGroup;
	}

	public boolean isStatisticsEnabled() {
		return statisticsEnabled.get();
	}

	/**
	 * The agent subscription is made and kept first; if the app one fails, unsubscribe unbinds
	 * it again.
	 */
	private void subscribeAll() throws MibException {
		// The global subscription is made first; if the application one fails, unsubscribe unbinds
		// the global one and the exception propagates.
		NotifyDescriptor appNotify = null;
		NotifyDescriptor agentNotify = subscribe(javaMibSdkGroup, CONFIGURATION);
		agentND = agentNotify;
		try {
			appNotify = subscribe(appGroup, cfgGroup);
		} catch (MibException ex) {
			unsubscribe();
			throw ex;
		}
		agentND = agentNotify;
		appND = appNotify;
	}
	
	/**
	 * Tracks the KeepAliveTimeout setting on its own subscriptions and applies it to the agent
	 * whenever the setting changes.
	 */
	private static class KeepAliveConfiguration implements SmartNotificationListener {
		private final Configuration parent;
		private final boolean globalOnly;
		
		private AtomicInteger keepAliveTimeout = new AtomicInteger(45);
		private NotifyDescriptor agentND;
		private NotifyDescriptor appND;
		
		/**
		 * Reads, applies and subscribes in that order, all in the constructor; it uses the
		 * parent's group fields, so the parent must have run internalInit.
		 */
		KeepAliveConfiguration(Configuration parent, boolean globalOnly) throws MibException {
			this.parent= parent;
			this.globalOnly= globalOnly;
			
			this.keepAliveTimeout.set(readKeepAliveTimeout());
			initKeepAliveTimeout();
			
			this.subscribe();
		}
		
		void close() {
			this.unsubscribe();
		}
		
		/**
		 * In global-only mode the application group is never read; the result is at least 1.
		 */
		private int readKeepAliveTimeout() throws MibException {
			int res;
			if (this.globalOnly) {
				res= this.parent.getOrSetLongIntGlobal(KEEP_ALIVE_TIMEOUT, this.keepAliveTimeout.get());
			} else {
				res= this.parent.getOrSetLongInt(KEEP_ALIVE_TIMEOUT, this.keepAliveTimeout.get());
			}
			if (res < 1) {
				res= 1;
			}
			return res;
		}
		
		/**
		 * The application group is created with errors ignored, since it may already exist; if
		 * either bind fails, whatever was bound is unbound and the error is rethrown.
		 */
		private void subscribe() throws MibException {
			try {
				this.agentND= this.getLocalContainer().getSmartNotification().bindNotify(this.parent.javaMibSdkGroup + CONFIGURATION, Event.EV_INNER_SDK_ALL, this, 0);
				if (!this.globalOnly) {
					try {
						this.getLocalContainer().getLocalClient().createGroup(this.parent.appGroup + this.parent.cfgGroup, 0L);
					} catch (MibException ex) {}
					this.appND= this.getLocalContainer().getSmartNotification().bindNotify(this.parent.appGroup + this.parent.cfgGroup, Event.EV_INNER_SDK_ALL, this, 0);
				}
			} catch (MibException ex) {
				this.unsubscribe();
				throw ex;
			}
		}
		
		/**
		 * Unbinds the application descriptor, then the global one, ignoring errors and clearing
		 * each field.
		 */
		private void unsubscribe() {
			if (this.appND != null) {
				try {
					this.getLocalContainer().getSmartNotification().unbindNotify(this.appND);
				} catch (MibException e) {}
				this.appND= null;
			}
			if (this.agentND != null) {
				try {
					this.getLocalContainer().getSmartNotification().unbindNotify(this.agentND);
				} catch (MibException e) {}
				this.agentND= null;
			}
		}

		@Override
		public void delete() {}

		@Override
		public boolean onChanging(int event, String path, short type, String value, long userData) {
			return true;
		}

		@Override
		public void onChange(int event, String path, short type, String value, long userData) {
			if (path == null) {
				return;
			}
			try {
				if (path.startsWith(this.parent.javaMibSdkGroup + CONFIGURATION) ||
					path.startsWith(this.parent.appGroup + this.parent.cfgGroup)) {
					// The leading slash keeps this from matching MIBSDKKeepAliveTimeout.
					if (path.endsWith("/" + KEEP_ALIVE_TIMEOUT)) {
						this.keepAliveTimeout.set(readKeepAliveTimeout());
						this.initKeepAliveTimeout();
					}
				}
			} catch (MibException ex) {}
		}

		/**
		 * Chooses by agent version: 2.6.6 and later receive the timeout as a connection option,
		 * 2.2 up to 2.6.5 get the shared MIB value raised, and other agents get nothing.
		 */
		private void initKeepAliveTimeout() {
			 int timeout= this.getKeepAliveTimeout();
			 int major= 0;
			 int minor= 0;
			 int patch= 0;
			 // Any version without exactly four parts leaves 0.0.0, so neither branch runs.
			 if (this.parent.agentVersion != null && this.parent.agentVersion.length == 4) {
				 major= Integer.parseInt(this.parent.agentVersion[0]);
				 minor= Integer.parseInt(this.parent.agentVersion[1]);
				 patch= Integer.parseInt(this.parent.agentVersion[2]);
			 }
			 // The parts are compared in order: 2.6.6 and later (2.7.0, 3.0) take the option.
			 if (major > 2 || major == 2 && (minor > 6 || minor == 6 && patch >= 6)) { //pass the timeout to the connection as an option
				  // The timeout is encoded with NetOutputStream.getInt before it is sent as the
				  // option value.
				  byte[] rawValue = NetOutputStream.getInt(timeout); 
				  try {
					  this.getLocalContainer().getLocalClient().setOption(OptionCodes.OP_SET_KEEP_ALIVE_TIMEOUT, rawValue);
				  } catch (MibException ex) {
					MibHandler.debugException(Options.getOptions(this.getLocalContainer()), this.getClass(), "initKeepAliveTimeout()", ex);
				  }
			 } else if (major >= 2 && minor >= 2) { //raise the shared MIB value to at least this timeout
				  // Taken when major >= 2 and minor >= 2 but the version is below 2.6.6.
				  long globalTimeout;
				try {
					globalTimeout = this.getLocalContainer().getLocalClient().getDwordValue(this.parent.agentGroup + CORE + CONFIGURATION + MIBSDK_KEEP_ALIVE_TIMEOUT, null);
				} catch (MibException ex) {
					if (ex.getErrorCode() != RetCode.MIB_VAR_NOT_FOUND) {
						MibHandler.debugException(Options.getOptions(this.getLocalContainer()), this.getClass(), "initKeepAliveTimeout()", ex);
					}
					// A failed read counts as 5, so any timeout above 5 is written.
					globalTimeout = 5;
				}
				// The shared value is only raised, never lowered, e.g. 45 replaces 5 but 60 stays.
				if (globalTimeout < timeout) {
					try {
						this.getLocalContainer().getLocalClient().setDwordValue(this.parent.agentGroup + CORE + CONFIGURATION + MIBSDK_KEEP_ALIVE_TIMEOUT, timeout, null);
					} catch (MibException ex) {
						MibHandler.debugException(Options.getOptions(this.getLocalContainer()), this.getClass(), "initKeepAliveTimeout()", ex);
					}
				}
			 }
		}
		
		private int getKeepAliveTimeout() {
			return this.keepAliveTimeout.get();
		}
		
		private LocalContainer getLocalContainer() {
			return this.parent.lc;
		}
	}
}
