/*
 * Carries out the instance-manager calls by running the agent handshake itself and keeping all
 * session state in the InstanceManagerExt it wraps. init checks and normalizes the names,
 * connects, sends a hello command, and on success records the agent info, sets the path mode from
 * the agent version and looks up the application and class descriptors into im. It then starts the
 * watch dog, or calls clearInit on failure. reInit repeats the handshake with the values im
 * remembers but leaves the watch dog alone. The remaining calls forward to im or throw
 * MIB_NOTIMPL, and overloads without flags pass 0.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.ClassInfo2;
import com.bralatec.mib.local.interfaces.InitInfo;
import com.bralatec.mib.local.interfaces.InstanceManager2;
import com.bralatec.mib.local.interfaces.InstanceManagerExt;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.net.AgentConnector;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.requests.HelloCommand;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.HelloResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.net.responses.UnknownResponse;
import com.bralatec.mib.utils.Options;

import java.io.IOException;
import java.util.List;

/**
 * Менеджер экземпляров, работающий поверх InstanceManagerExt
 */
public class InstanceManager2Impl implements InstanceManager2 {

	private final Options o;
	private final InstanceManagerExt im;

	public InstanceManager2Impl(LocalContainer parent, InstanceManagerExt im) {
		// The options are looked up from the parent container and supply the command timeout and
		// the path-mode setting.
		o = Options.getOptions(parent);
		this.im = im;
	}

	@Override
	public void release() {
	}

	/**
	 * A failed handshake closes and forgets the connector that it made, so that the next try
	 * connects anew; clearInit, which init uses for that, would also stop the watch dog that calls
	 * this.
	 */
	@Override
	public void reInit() throws MibException {
		try {
			intInit(im.getAppName(), im.getAppVersion(), im.getClassName(), im.getClassVersion(), im.getInstanceName(),
					im.getHomeGroup(), im.getInitFlags());
		} catch (MibException ex) {
			AgentConnector ac = im.getAgentConnector();
			// An already-connected error means the connector belongs to a live session, so it is
			// left in place.
			if (ex.getErrorCode() != RetCode.MIB_ALREADY_CONNECTED && ac != null) {
				im.setAgentConnector(null);
				try {
					ac.close();
				} catch (IOException e) {
				}
			}
			throw ex;
		}
	}

	public void intInit(String name, String version, String className, String classVersion, String instanceName, String homeGroup, long flags)
			throws MibException {
		// A stored connector marks an open session; this check comes before any validation, so a
		// second init fails with MIB_ALREADY_CONNECTED and init does not call clearInit.
		if (im.getAgentConnector() != null) {
			throw new MibException(RetCode.MIB_ALREADY_CONNECTED);
		}
		if (name != null && className == null) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}
		// If only a class is given, it becomes the application. For example, name null, version
		// "1.0", className "X", classVersion "2.0" becomes name "X", version "2.0", className
		// null, classVersion "1.0". The line below then clears that class version.
		if (name == null && className != null) {
			String tmp = name;
			name = className;
			className = tmp;
			tmp = version;
			version = classVersion;
			classVersion = tmp;
		}
		// After the swap, a null name means no names were given at all; empty strings are rejected
		// too.
		if (name == null || "".equals(name)
				|| "".equals(className)
				|| "".equals(instanceName)) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}

		// The instance name must pass the same name rule as class names.
		if (!MibUtils.mibValidClassName(name)
				|| !MibUtils.mibValidClassName(instanceName)
				|| (className != null && !MibUtils.mibValidClassName(className))) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}

		if (version != null) {
			MibUtils.checkVersion(version);
		}

		// A class version means nothing without a class name, and an empty class version counts as
		// absent.
		if (className == null) {
			classVersion = null;
		}

		if ("".equals(classVersion)) {
			classVersion = null;
		}

		// A null or empty home group is allowed even when mibValidPath rejects it; any other value
		// must pass.
		if (!MibUtils.mibValidPath(homeGroup, 255, 253)
				&& homeGroup != null && !"".equals(homeGroup)) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}

		//подключаемся к агенту
		NetCommandSender ncs;
		try {
			// The connector is stored before the hello exchange, so a failure below leaves it set;
			// init() relies on clearInit to undo this, and reInit closes it itself.
			im.setAgentConnector(AgentConnector.getAgentConnector(im.getParent(), Options.isNio()));
			ncs = im.getAgentConnector().getNCS();
		} catch (IOException ex) {
			// Failing to reach the agent is reported as MIB_AGENT_NOT_FOUND, with the IOException
			// as cause.
			throw new MibException(RetCode.MIB_AGENT_NOT_FOUND, ex);
		}

		//Запрашиваем класс-приложение
		HelloCommand hc;
		try {
			hc = new HelloCommand(name, version, homeGroup, className, classVersion, instanceName, im.getProcessId(), flags, Options.isLocal());
		} catch (IOException ex) {
			throw new MibException(RetCode.MIB_UNKNOWN, ex);
		}
		AgentResponse ar = ncs.sendRequest(hc, o.getCommandTimeout());
		if (ar instanceof TimeOutResponse) {
			throw new MibException(RetCode.MIB_TIMEOUT);
		} else if (ar instanceof HelloResponse) {
			HelloResponse hr = (HelloResponse) ar;
			// A non-OK code from the agent is rethrown unchanged.
			if (hr.getRetCode() != RetCode.MIB_OK) {
				throw new MibException(hr.getRetCode());
			}

			im.getAgentConnector().setAgentInfo(hr);
			// If the parsed agent version has at least four parts and the fourth is 205 or more,
			// as in {1, 0, 0, 205}, large paths are turned on; a three-part version turns them
			// off.
			int[] ver = MibUtils.getVersion(hr.getAgentVersion());
			o.enableLargeMibPath(ver.length >= 4 && ver[3] >= 205);
			o.setFirstInit(false);

			// cd starts as the application descriptor and is replaced only when a distinct class
			// is requested. The home group stored below is the one held by the hello command.
			ClassDescriptor ad = im.findClass(name, version, false);
			ClassDescriptor cd = ad;
			im.initMainVariables(name, version, ad, instanceName, hc.getHomeGroup(), flags);

			// A missing class version falls back to the application version. So name "A" 1.0 with
			// className "A" and no class version counts as the same class, and no second lookup is
			// made.
			if (classVersion == null) {
				classVersion = version;
			}
			if (className != null 
					&& ((name != null ? !name.equals(className) : className != null)
					|| (version != null ? !version.equals(classVersion) : classVersion != null))) { //класс отличается от приложения - ищем его отдельно
				cd = im.findClass(className, classVersion == null ? version : classVersion);
			}
			im.initClassVariables(className, classVersion, cd);
			// Listeners are told about the new sender only after all session variables are stored.
			im.notifyChangeNetCommandSenderListeners(ncs);
		} else if (ar instanceof UnknownResponse) {
			UnknownResponse ur = (UnknownResponse) ar;
			if (ur.getException() == null) {
				throw new MibException(RetCode.MIB_UNKNOWN);
			}
			throw new MibException(RetCode.MIB_UNKNOWN, ur.getException());
		} else {
			throw new MibException(RetCode.MIB_UNKNOWN);
		}

		// The mode is saved only after a successful handshake, since every failure path above
		// throws first.
		if (Options.isSynchTraces()) {
			new Configuration(im.getParent()).saveMode();
		}
	}

	@Override
	public void init(String app_name, String app_version, String class_name, String class_version, String instance_name, String home_group, long flags)
			throws MibException {
		try {
			intInit(app_name, app_version, class_name, class_version, instance_name, home_group, flags);
			// The watch dog starts only once the handshake has fully succeeded.
			im.initWatchDog();
		} catch (MibException ex) {
			if (ex.getErrorCode() != RetCode.MIB_ALREADY_CONNECTED)
			{
				// clearInit also runs for validation errors thrown before any connection was made.
				im.clearInit();
			}
			throw ex;
		}
	}

	@Override
	public void init(String app_name, String app_version, String class_name, String class_version, String instance_name, String home_group)
			throws MibException {
		this.init(app_name, app_version, class_name, class_version, instance_name, home_group, 0L);
	}

	@Override
	public void init(String app_name, String app_version, String class_name, String class_version, String instance_name)
			throws MibException {
		this.init(app_name, app_version, class_name, class_version, instance_name, null, 0L);
	}

	@Override
	public void done(long flags)
			throws MibException {
		// The flags are ignored.
		this.done();
	}

	@Override
	public void done()
			throws MibException {
		im.done();
	}

	@Override
	public InitInfo getInitInfo(long flags)
			throws MibException {
		// Without a connection this fails with MIB_UNKNOWN; with one it returns im itself as the
		// InitInfo.
		if (im.getAgentConnector() == null) {
			throw new MibException(RetCode.MIB_UNKNOWN);
		}
		return im;
	}

	@Override
	public InitInfo getInitInfo()
			throws MibException {
		return getInitInfo(0);
	}

	@Override
	public ClassDescriptor findClass(String app_name, String app_version, String class_name, String class_version, ClassDescriptor class_handle, long flags)
			throws MibException {
		// Always throws MIB_NOTIMPL, and so does the overload without flags, which calls this one.
		throw new MibException(RetCode.MIB_NOTIMPL);
	}

	@Override
	public ClassDescriptor findClass(String app_name, String app_version, String class_name, String class_version, ClassDescriptor class_handle)
			throws MibException {
		return this.findClass(app_name, app_version, class_name, class_version, class_handle, 0);
	}

	@Override
	public ClassInfo2 getClassInfo(ClassDescriptor class_descriptor, long flags)
			throws MibException {
		throw new MibException(RetCode.MIB_NOTIMPL);
	}

	@Override
	public ClassInfo2 getClassInfo(ClassDescriptor class_descriptor)
			throws MibException {
		return getClassInfo(class_descriptor, 0);
	}

	@Override
	public List<ClassDescriptor> enumClass(long flags)
			throws MibException {
		// The flags are ignored; the list comes straight from im.
		return im.enumClass();
	}

	@Override
	public List<ClassDescriptor> enumClass()
			throws MibException {
		return enumClass(0);
	}
}
