/*
 * Runs a daemon thread that waits for the agent to be reported dead and then reconnects it.
 * setAgentDie(true) wakes the thread. It tells the connection point container of the death, waits
 * while the instance manager is still in its die process, and then retries reInit once a second
 * until it succeeds. After a success it restores the registered caches if all four are present and
 * reports the agent alive. active starts or stops the thread, and interrupted, alive and the wait
 * condition coordinate it with its callers.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RestoreFlags;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.utils.Options;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class WatchDog implements Runnable 
{
	private InstancesCache ic = null;
	private LowLevelNotifyCache llnc = null;
	private ObjectCache oc = null;
	private NotifyStateCache nsc = null;
	
	public WatchDog(LocalContainer parent) 
	{
		this.parent = parent;
	}
	
	/**
	 * Keeps only the latest object of each cache type; objects of other types are ignored.
	 */
	public void addRestored(Object restored)
	{
		if (restored instanceof InstancesCache)
			this.ic = (InstancesCache)restored;
		else if (restored instanceof LowLevelNotifyCache)
			this.llnc = (LowLevelNotifyCache)restored;
		else if (restored instanceof ObjectCache)
			this.oc = (ObjectCache)restored;
		else if (restored instanceof NotifyStateCache)
			this.nsc = (NotifyStateCache)restored;
	}
	
	boolean isAutoRecover() {
		return autoRecover;
	}

	void setAutoRecover(boolean autoRecover) {
		this.autoRecover = autoRecover;
	}
	
	boolean isAutoReboot() {
		return autoReboot;
	}

	void setAutoReboot(boolean autoReboot) {
		this.autoReboot = autoReboot;
	}
	
	public boolean isAgentDie() {
		return agentDie;
	}

	/**
	 * Signals the condition after setting the flag, so a thread waiting in run wakes at once
	 * instead of after its timeout.
	 */
	public void setAgentDie(boolean agentDie) {
		this.agentDie = agentDie;
		waitLock.lock();
		try
		{
			wait.signalAll();
		}
		finally
		{
			waitLock.unlock();
		}
	}
	

	private boolean isInterrupted() {
		return interrupted.get();
	}

	private void interrupt() {
		interrupted.set(true);
	}

	private boolean isAlive() {
		return alive.get();
	}

	/**
	 * Starts the watch dog thread, or stops it and waits for it to finish.
	 */
	void active(boolean b) {
		try
		{
			lock.lock();
			// Does nothing when the thread is already in the requested state; the state is read
			// from alive, not from container.
			if (b == isAlive())
				return;

			if (container == null) 
			{
				container = new Thread(this);
				container.setName( "Java MIB SDK: Watch Dog" );
				container.setDaemon( true );
				interrupted.set(false);
				// Set here as well as in run, so a second call before the thread runs sees it
				// started.
				alive.set(true);
				container.start(); 

			}
			else
			{
				// Stopping sets interrupted, then keeps waking the thread and joining in 500 ms
				// slices until run has cleared alive.
				this.interrupt();
			
				while (isAlive())
				{
					waitLock.lock();
					try
					{
						wait.signalAll();
					}
					finally
					{
						waitLock.unlock();
					}
					try {
						container.join(500);
					} catch (InterruptedException ex) {
					}
				}
				container = null;
			}
		}
		finally
		{
			lock.unlock();
		}
	}



	@Override
	public void run() {
		// active has set alive already; it is cleared when run ends.
		alive.set(true);
		try {

			// Without a parent there is nothing to watch, and the thread ends at once.
			if (parent == null)
				return;

			while (!isInterrupted()) {
				try {
					if (isAgentDie())
					{
						// The flag is cleared before reporting, so a new death reported during
						// recovery is not lost.
						setAgentDie(false);
						agentDie();
						while (!isInterrupted()) {
							try {

								// Polls every 100 ms until the instance manager has left its die
								// process, or sooner when signalled.
								while (inDieProcess())
								{
									waitLock.lock();
									try
									{
									wait.await(100, TimeUnit.MILLISECONDS);
									}
									catch(InterruptedException ex)
									{
									}
									finally
									{
									waitLock.unlock();;
									}
								}

								// A death left from an earlier failed try is dropped before this
								// one, so a death reported during this try is kept for the next
								// pass.
								setAgentDie(false);
								// A failed reInit waits up to one second before the next try; an
								// interrupt ends recovery without reporting the agent alive.
								if (restoreConnect()) 
								{
									agentLife();
									break;
								}

								waitLock.lock();
								try
								{
								wait.await(1, TimeUnit.SECONDS);
								}
								catch(InterruptedException ex)
								{
								}
								finally
								{
								waitLock.unlock();;
								}

							} 
							catch (RuntimeException e) 
							{
							}
						}
					} 
					else 
					{
						waitLock.lock();
						try
						{
						wait.await(500, TimeUnit.MILLISECONDS);
						}
						catch(InterruptedException ex)
						{
						}
						finally
						{
						waitLock.unlock();;
						} 
					}
				} 
				catch (RuntimeException e) 
				{
				}
			}

		} 
		finally {
			alive.set(false);
		}
	}

	private void agentDie()
	{
		parent.getConnectionPointContainer().onAgentDie();
	}
	
	private void agentLife() 
	{	
		// Caches are restored only when all four have been registered through addRestored.
		if (checkRestored())
			restoreCache();
		parent.getConnectionPointContainer().onAgentAlive();
	}
	
	private boolean inDieProcess()
	{
		return parent.getInstanceManager().inDieProcess();
	}
	
	private boolean restoreConnect()
	{
		try
		{
			parent.getInstanceManager2().reInit();
			return true;
		}
		catch(MibException ex)
		{
			return false;
		}
	}

	
	private boolean checkRestored()
	{
		return ic != null && llnc != null && oc != null && nsc != null;
	}
	
	private void restoreCache()
	{	 
		// The instance and low-level notify caches are restored only when either restore flag is
		// set; the object and notify state caches always are.
		if ((Options.getOptions(parent).getRestoreFlags() & (RestoreFlags.MIB_RESTORE_SOURCE | RestoreFlags.MIB_RESTORE_SMART_NOTIFY)) > 0)
		{
			ic.restore();
			llnc.restore();
		}
		oc.restore();
		nsc.restore();
	}
	
	private boolean runAgent() {
		return false;
	}

	private void rebootSystem() 
	{
	}

 
	private boolean autoRecover = false;
	private boolean autoReboot = false;
	/**
	 * Volatile because it is set by other threads and read by the watch thread.
	 */
	private volatile boolean agentDie = false;
	private volatile Thread container = null;
	/**
	 * Starts true, so run exits at once unless active cleared it before starting the thread.
	 */
	private final AtomicBoolean interrupted = new AtomicBoolean(true);
	/**
	 * True from active's start until run finishes; stopping waits on it.
	 */
	private final AtomicBoolean alive = new AtomicBoolean(false);
	private final ReentrantLock lock = new ReentrantLock();
	private final ReentrantLock waitLock = new ReentrantLock();
	/**
	 * Used both for timed waits in run and to wake the thread early from setAgentDie and active.
	 */
	private final Condition wait = waitLock.newCondition();
	private final LocalContainer parent;

}
