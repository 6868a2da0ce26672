/*
 * Exposes a container's notification subscriptions. Callers bind a listener to a path and get back
 * a NotifyDescriptor handle, then use it to query or unbind the subscription. Each call fetches
 * the implementation from the container, wraps listeners in an adapter and implementation handles
 * in NotifyDescriptor objects, and rethrows implementation exceptions as the public MibException.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.ArrayList;
import java.util.List;

import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

public class SmartNotification {
	private com.bralatec.mib.local.interfaces.SmartNotification getImpl() {
		return parent.getSmartNotification();
	}

	private final LocalContainer parent;

	protected SmartNotification(LocalContainer widget) {
		this.parent = widget;
	}

	public void delete() {
		getImpl().delete();
	}
	public void release() {
		getImpl().release();
	}
	
	/**
	 * Path and listener are checked first. The listener's inner implementation is wrapped in a
	 * NotificationListenerAdapter before binding, and the returned implementation handle is
	 * wrapped in a new NotifyDescriptor.
	 */
	public NotifyDescriptor bindNotify(String path, int filter,
	    SmartNotificationListener listener, long user_data, long flags)
	    throws ru.bralatec.mibsdk.MibException {
		if (path == null || listener == null)
			throw new NullPointerException();
		com.bralatec.mib.local.interfaces.SmartNotificationListener adapt = new NotificationListenerAdapter(
		    SmartNotificationListener.getImpl(listener));
		try {
			return new NotifyDescriptor(getImpl().bindNotify(path, filter,
			    adapt, user_data, flags));
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	/**
	 * Same as the five-argument overload but without flags; it calls the implementation's
	 * four-argument bindNotify.
	 */
	public NotifyDescriptor bindNotify(String path, int filter,
	    SmartNotificationListener listener, long user_data)
	    throws ru.bralatec.mibsdk.MibException {
		if (path == null || listener == null)
			throw new NullPointerException();
		com.bralatec.mib.local.interfaces.SmartNotificationListener adapt = new NotificationListenerAdapter(
		    SmartNotificationListener.getImpl(listener));
		try {
			return new NotifyDescriptor(getImpl().bindNotify(path, filter,
			    adapt, user_data));
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public void unbindNotify(NotifyDescriptor notify_handle) 
		    throws ru.bralatec.mibsdk.MibException {
		if (notify_handle == null)
			throw new NullPointerException();
		// A handle whose inner object is null is reported as MIB_NOTIFY_NOT_FOUND without calling
		// the implementation.
		if(NotifyDescriptor.getImpl(notify_handle)==null)
			throw new ru.bralatec.mibsdk.MibException(MibRetcode.MIB_NOTIFY_NOT_FOUND);
		
		try {
			getImpl().unbindNotify(NotifyDescriptor.getImpl(notify_handle));
			// Runs only after unbindNotify returned normally, so a failed unbind skips this
			// removal. The key is the handle's getCPtr value.
			NotifyDescriptor.remove(NotifyDescriptor.getCPtr(notify_handle));
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}

	public NotifyInfo getNotifyInfo(
	    NotifyDescriptor notify_handle) throws ru.bralatec.mibsdk.MibException {
		if (notify_handle == null)
			throw new NullPointerException();
		try {
			// The handle is null-checked, but its inner object is not checked here as it is in
			// unbindNotify.
			return new NotifyInfo(getImpl().getNotifyInfo(
			    NotifyDescriptor.getImpl(notify_handle)));
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}

	}

	/**
	 * Builds a fresh list by wrapping each implementation handle in a new NotifyDescriptor. These
	 * are newly created wrapper objects, not the instances that bindNotify returned.
	 */
	public ArrayList enumNotifyHandle() throws ru.bralatec.mibsdk.MibException {
		try {
			ArrayList<NotifyDescriptor> result = new ArrayList<NotifyDescriptor>();
			List<com.bralatec.mib.local.interfaces.NotifyDescriptor> rl = getImpl().enumNotifyHandle();
			for(com.bralatec.mib.local.interfaces.NotifyDescriptor nd:rl){
				result.add(new NotifyDescriptor(nd));
			}
			return result;
		} catch (com.bralatec.mib.interfaces.MibException ex) {
			throw new ru.bralatec.mibsdk.MibException(ex);
		}
	}
}
