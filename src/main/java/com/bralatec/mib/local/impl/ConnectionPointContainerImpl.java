/*
 * Keeps three listener lists (notification, agent state, alive request) and passes incoming events
 * on to them. Each bind or unbind takes the lock for its list, copies the current list, changes
 * the copy and stores it in a volatile field. The dispatch methods read that field once and
 * iterate the snapshot without locking. onChanging and onAliveRequest combine the listeners'
 * boolean answers with AND. release replaces all three lists with empty ones.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.AgentStateListener;
import com.bralatec.mib.local.interfaces.AliveRequestListener;
import com.bralatec.mib.local.interfaces.ConnectionPointContainer;
import com.bralatec.mib.local.interfaces.NotificationListener;
import com.bralatec.mib.net.MibUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Класс для управления слушаетелями.
 * Методы этого класс потокобезопасны.
 */
public class ConnectionPointContainerImpl implements ConnectionPointContainer, Reasonable {

	/**
	 * Each list is replaced whole and never changed after it is stored, so a reader holding an old
	 * reference always sees a fixed list.
	 */
	private volatile List<NotificationListener> nListeners = new ArrayList<NotificationListener>();
	private volatile List<AgentStateListener> asListeners = new ArrayList<AgentStateListener>();
	private volatile List<AliveRequestListener> arListeners = new ArrayList<AliveRequestListener>();
	/**
	 * These locks only order writers of their own list against each other; dispatch methods never
	 * take them.
	 */
	private final ReentrantLock nLock = new ReentrantLock();
	private final ReentrantLock asLock = new ReentrantLock();
	private final ReentrantLock arLock = new ReentrantLock();
	/**
	 * Holds the caller's array itself, with no copy, lock or volatile; setChangingReason and
	 * getChangingReason just pass the reference through.
	 */
	private byte[] changingReason;

	@Override
	public void release() {
		// Swaps in fresh empty lists under the locks, so no bind or unbind copying a list at the
		// same time publishes the old listeners again; a notification already running keeps
		// iterating its old snapshot.
		List<NotificationListener> nl = new ArrayList<NotificationListener>();
		List<AgentStateListener> asl = new ArrayList<AgentStateListener>();
		List<AliveRequestListener> arl = new ArrayList<AliveRequestListener>();

		// Locks are taken in the order n, as, ar and released in reverse; every other method here
		// takes just one lock, so these cannot deadlock with each other.
		nLock.lock();
		asLock.lock();
		arLock.lock();
		try {
			nListeners = nl;
			asListeners = asl;
			arListeners = arl;
		} finally {
			arLock.unlock();
			asLock.unlock();
			nLock.unlock();
		}
	}

	@Override
	public void bind(final NotificationListener listener) throws MibException {
		// A null listener is rejected with MIB_INVALID_ARG before any lock is taken.
		if (listener == null) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}
		nLock.lock();
		try {
			// contains compares with equals, so an equal listener bound twice gets MIB_REBIND and
			// the list stays unchanged.
			if (nListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_REBIND);
			}
			// Building a new list instead of adding in place means a dispatch loop still walking
			// the old list never sees it change under it.
			List<NotificationListener> nl = new ArrayList<NotificationListener>();
			for (int index = 0; index < nListeners.size(); index++) {
				nl.add(nListeners.get(index));
			}
			nl.add(listener);
			nListeners = nl;
		} finally {
			nLock.unlock();
		}
	}

	@Override
	public void unbind(final NotificationListener listener) throws MibException {
		// Unlike bind, unbinding null is a silent no-op rather than an error.
		if (listener == null) {
			return;
		}
		nLock.lock();
		try {
			// A listener that is not bound gets MIB_NOBIND.
			if (!nListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_NOBIND);
			}
			List<NotificationListener> nl = new ArrayList<NotificationListener>();
			for (int index = 0; index < nListeners.size(); index++) {
				nl.add(nListeners.get(index));
			}
			// remove(Object) drops the first equal element; bind forbids duplicates, so there is
			// at most one.
			nl.remove(listener);
			nListeners = nl;
		} finally {
			nLock.unlock();
		}
	}

	@Override
	public void bind(final AgentStateListener listener) throws MibException {
		if (listener == null) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}
		// Same copy-and-replace steps as the notification bind, applied to asListeners under
		// asLock.
		asLock.lock();
		try {
			if (asListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_REBIND);
			}
			List<AgentStateListener> asl = new ArrayList<AgentStateListener>();
			for (int index = 0; index < asListeners.size(); index++) {
				asl.add(asListeners.get(index));
			}
			asl.add(listener);
			asListeners = asl;
		} finally {
			asLock.unlock();
		}
	}

	@Override
	public void unbind(final AgentStateListener listener) throws MibException {
		if (listener == null) {
			return;
		}
		asLock.lock();
		try {
			if (!asListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_NOBIND);
			}
			List<AgentStateListener> asl = new ArrayList<AgentStateListener>();
			for (int index = 0; index < asListeners.size(); index++) {
				asl.add(asListeners.get(index));
			}
			asl.remove(listener);
			asListeners = asl;
		} finally {
			asLock.unlock();
		}
	}

	@Override
	public void bind(final AliveRequestListener listener) throws MibException {
		if (listener == null) {
			throw new MibException(RetCode.MIB_INVALID_ARG);
		}
		// Same copy-and-replace steps again, applied to arListeners under arLock.
		arLock.lock();
		try {
			if (arListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_REBIND);
			}
			List<AliveRequestListener> arl = new ArrayList<AliveRequestListener>();
			for (int index = 0; index < arListeners.size(); index++) {
				arl.add(arListeners.get(index));
			}
			arl.add(listener);
			arListeners = arl;
		} finally {
			arLock.unlock();
		}
	}

	@Override
	public void unbind(final AliveRequestListener listener) throws MibException {
		if (listener == null) {
			return;
		}
		arLock.lock();
		try {
			if (!arListeners.contains(listener)) {
				throw new MibException(RetCode.MIB_NOBIND);
			}
			List<AliveRequestListener> arl = new ArrayList<AliveRequestListener>();
			for (int index = 0; index < arListeners.size(); index++) {
				arl.add(arListeners.get(index));
			}
			arl.remove(listener);
			arListeners = arl;
		} finally {
			arLock.unlock();
		}
	}

	@Override
	public void setChangingReason(final byte[] buf) {
		changingReason = buf;
	}

	@Override
	public byte[] getChangingReason() {
		return changingReason;
	}

	@Override
	public boolean onChanging(final int event, final String path,
			final short type, final byte[] value) {
		// The field is read once, so a bind or unbind during the loop does not affect this event.
		List<NotificationListener> nls = nListeners;
		boolean res = true;
		// For a null or empty value, listeners receive "" and printValue is not called.
		String sValue = "";
		if (value != null && value.length > 0) {
			sValue = MibUtils.printValue(value, type);
		}
		for (NotificationListener nl : nls) {
			try {
				// &= does not short-circuit, so every listener is asked. With answers true, false,
				// true the result is false; with no listeners it is true. A listener that throws
				// leaves res unchanged.
				res &= nl.onChanging(event, path, type, sValue);
			} catch (Throwable e) { // ошибка слушателя только логируется, остальные слушатели всё равно уведомляются
				Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: Throwable in notification thread!", e);
			}
		}
		return res;
	}

    @Override
	public void onChange(final int event, final String path,
			final short type, final byte[] value) {
		// Uses the same single-read snapshot as onChanging; the value is turned into text once and
		// shared by all listeners.
		List<NotificationListener> nls = nListeners;
		String sValue = "";
		if (value != null && value.length > 0) {
			sValue = MibUtils.printValue(value, type);
		}
		for (NotificationListener nl : nls) {
			try {
				nl.onChange(event, path, type, sValue);
			} catch (Throwable e) { // ошибка слушателя только логируется, остальные слушатели всё равно уведомляются
				Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: Throwable in notification thread!", e);
			}
		}
	}

    @Override
	public void onAgentDie() {
		List<AgentStateListener> asls = asListeners;
		for (AgentStateListener asl : asls) {
			try {
				asl.onAgentDie();
			} catch (Throwable e) { // ошибка слушателя только логируется, остальные слушатели всё равно уведомляются
				Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: Throwable in notification thread!", e);
			}
		}
	}

    @Override
	public void onAgentAlive() {
		List<AgentStateListener> asls = asListeners;
		for (AgentStateListener asl : asls) {
			try {
				asl.onAgentAlive();
			} catch (Throwable e) { // ошибка слушателя только логируется, остальные слушатели всё равно уведомляются
				Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: Throwable in notification thread!", e);
			}
		}
	}

    @Override
	public boolean onAliveRequest() {
		List<AliveRequestListener> arls = arListeners;
		boolean res = true;
		for (AliveRequestListener arl : arls) {
			try {
				// Here too every listener is called while none throws; a false answer only clears
				// res.
				res &= arl.onAliveRequest();
			} catch (Throwable e) { // ошибка слушателя логируется и считается отрицательным ответом
				Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Java MIB SDK: Throwable in notification thread!", e);
				// Returning here means listeners after the failing one are not asked at all.
				return false;
			}
		}
		return res;
	}
}
