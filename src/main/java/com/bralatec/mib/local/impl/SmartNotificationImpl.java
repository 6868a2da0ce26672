/*
 * Lets callers subscribe to changes under MIB paths and passes low-level change callbacks on to
 * their listeners. bindNotify registers a descriptor under a fresh low-level id in notifyMap and
 * then binds that id through LowLevelNotify. LowLevelNotify later calls onChanging or onChange
 * with the id, which is looked up in the same map. notifyMap and innerNotifySet are shared between
 * callers and callback threads and are only touched under nmLock. The Options proxy switch wraps
 * or unwraps the low-level object, and while it is wrapped, new descriptors and infos are wrapped
 * too.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.Event;
import com.bralatec.mib.interfaces.ImplFactory;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.Proxying;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.BnfFlags;
import com.bralatec.mib.local.interfaces.ChangeNetCommandSenderListener;
import com.bralatec.mib.local.interfaces.LocalContainer;
import com.bralatec.mib.local.interfaces.LowLevelNotify;
import com.bralatec.mib.local.interfaces.NetCommandSenderObserver;
import com.bralatec.mib.local.interfaces.NotifyDescriptor;
import com.bralatec.mib.local.interfaces.NotifyInfo;
import com.bralatec.mib.local.interfaces.SmartNotification;
import com.bralatec.mib.local.interfaces.SmartNotificationListener;
import com.bralatec.mib.local.interfaces.SmartNotificationSignaller;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.utils.MibHandler;
import com.bralatec.mib.utils.Options;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SmartNotificationImpl implements SmartNotification,Proxying,SmartNotificationSignaller
{

	/**
	 * Creates its own low-level notifier over the same sender observer and registers with Options,
	 * so the proxy switch reaches this object until release removes it.
	 */
	public SmartNotificationImpl(LocalContainer parent,NetCommandSenderObserver ncso)
	{
		this.ncso = ncso;
		this.lowLevel = new LowLevelNotifyImpl(parent, this.ncso);
		o = Options.getOptions(parent);
		o.addProxying(this);
	}
	
	@Override
	public void enableProxy()
	{
		// The instanceof check makes repeated calls harmless, so the low-level object is never
		// wrapped twice.
		if (!(lowLevel instanceof Proxy))
			lowLevel = (LowLevelNotify)ImplFactory.createProxy(lowLevel,o,LowLevelNotify.class,ChangeNetCommandSenderListener.class);
	}
	
	@Override
	public void disableProxy()
	{
		if (lowLevel instanceof Proxy)
		{
			// Unwraps by asking the handler for the object it wraps; this relies on the proxy
			// having been made by ImplFactory with a MibHandler.
			MibHandler handler = (MibHandler) Proxy.getInvocationHandler((Proxy) lowLevel);
			lowLevel = (LowLevelNotify)handler.getImpl();
		}	
	}
	
	@Override
	public void delete()
	{
		release();
	}
	
	@Override
	public void release()
	{
		// Releases the low-level notifier before unregistering, so a proxy toggle can still reach
		// this object while the release runs.
		lowLevel.release();
		o.removeProxying(this);
	}
	
	@Override
	public NotifyDescriptor bindNotify(String path, int mask,
			SmartNotificationListener listener, long userData, long flags)
			throws MibException 
	{
		if (path == null || "".equals(path) || listener == null)
			throw new MibException(RetCode.MIB_INVALID_ARG);
			
		// bit 0x8000 marks an internal subscription hidden from enumNotifyHandle
		boolean isInner = (mask & Event.EV_INNER_SDK) > 0;
		mask &= ~Event.EV_INNER_SDK;
		
		// Only the two BnfFlags bits are accepted; any other set bit is rejected before anything
		// is registered.
		if ((flags & ~(BnfFlags.MIB_BNF_LOCAL | BnfFlags.MIB_BNF_NEEDLESS_CHANGING)) != 0)
			throw new MibException(RetCode.MIB_INVALID_ARG);
		
		long realFlags = 0;
		
		if ((flags & BnfFlags.MIB_BNF_NEEDLESS_CHANGING) > 0)
			realFlags = LowLevelNotify.MIB_LLBNF_NEEDLESS_CHANGING;
		
		lowLevel.checkConnected(true);
		
		// Local paths are placed under the home group, for example "/x" and "x" both become home
		// group plus "x", so the leading slash is never doubled.
		if ((flags & BnfFlags.MIB_BNF_LOCAL) > 0)
			path = (path.charAt(0) == '/') ? ncso.getHomeGroup() + path.substring(1) : ncso.getHomeGroup() + path;
		
		int realMask;
		// A trailing slash marks a group path, so the group remove and rename events are added;
		// any other path gets the value ones instead.
		if (path.charAt(path.length() - 1) == '/')
			realMask = mask | (Event.EV_REMOVE_GROUP | Event.EV_RENAME_GROUP);
		else
			realMask = mask | (Event.EV_REMOVE_VALUE | Event.EV_RENAME_VALUE);
		
		// Each pass takes a fresh low-level id; a MIB_REBIND_NOTIFY failure discards the attempt
		// and tries again with a new id.
		boolean rebind = true;
		
		NotifyDescriptor nd = null;
		while (rebind)
		{
			rebind = false;
			long notifyId = lowLevel.nextLowLevelNotifyId();
			try
			{
				nmLock.lock();
				// The descriptor keeps the caller's path, mask and flags; only realMask and
				// realFlags go to the low level.
				nd = new NotifyDescriptorImpl(listener, notifyId, path, mask, userData, flags);
				nd = (lowLevel instanceof Proxy) ? (NotifyDescriptor)ImplFactory.createProxy(nd,o,NotifyDescriptor.class) : nd;
				// Registered before the low-level bind so that a callback arriving during the bind
				// already finds its descriptor.
				notifyMap.put(notifyId, nd);
				if (isInner)
					innerNotifySet.add(notifyId);
			}
			finally
			{
				nmLock.unlock();
			}
			
			try
			{
				lowLevel.bindLowLevelNotify(path, realMask, notifyId, realFlags);
			}
			catch (MibException ex)
			{
				try
				{
					nmLock.lock();
					// On failure the map entry is undone and the descriptor deleted, so a failed
					// or retried bind leaves nothing behind.
					notifyMap.remove(notifyId);
					if (isInner)
						innerNotifySet.remove(notifyId);
					
					nd.delete();
				}
				finally
				{
					nmLock.unlock();
				}
				if (ex.getErrorCode() == RetCode.MIB_REBIND_NOTIFY)
					rebind = true;
				else
					throw ex;
			}
		}
		
		return nd;
	}

	@Override
	public NotifyDescriptor bindNotify(String path, int mask,
			SmartNotificationListener listener, long userData)
			throws MibException 
	{
		return bindNotify(path, mask, listener, userData, 0);
	}

	@Override
	public void unbindNotify(NotifyDescriptor notifyDescriptor)
			throws MibException 
	{
		if (notifyDescriptor == null)
			throw new MibException(RetCode.MIB_INVALID_ARG);
		
		// The id is the key; the stored descriptor found under it, not the caller's object,
		// supplies the path for the low-level unbind.
		long nId = notifyDescriptor.getNotifyId();
		
		try
		{
			nmLock.lock();
			if (notifyMap.containsKey(nId))
			{
				// Removed from the map before the low-level unbind, so callbacks for this id are
				// dropped from here on whatever the unbind returns.
				notifyDescriptor = notifyMap.remove(nId);
				if (innerNotifySet.contains(nId))
					innerNotifySet.remove(nId);
			}
			else
				throw new MibException(RetCode.MIB_NOTIFY_NOT_FOUND);
		}
		finally
		{
			nmLock.unlock();
		}
		try
		{	
			lowLevel.unbindLowLevelNotify(notifyDescriptor.getPath(), nId, 0);
		}
		catch (MibException ex)
		{
			int rc = ex.getErrorCode();
			// These four error codes are ignored, since the descriptor is already gone; any other
			// code is thrown to the caller.
			if (rc != 3 && rc != 1009 
					&& rc != 1001 && rc != 1010) 
					throw ex;
		}
	}

	@Override
	public NotifyInfo getNotifyInfo(NotifyDescriptor notifyDescriptor)
			throws MibException 
	{
		if (notifyDescriptor == null)
			throw new MibException(RetCode.MIB_INVALID_ARG);
		
		long nId = notifyDescriptor.getNotifyId();
		
		try
		{
			nmLock.lock();
			if (!notifyMap.containsKey(nId))
				throw new MibException(RetCode.MIB_NOTIFY_NOT_FOUND);
			
			NotifyDescriptor nd = notifyMap.get(nId);
			// When bit 1 of the stored flags is set, the home group prefix is cut off, so with
			// home group "/a/" the stored "/a/x" is reported as "x".
			String path = ((nd.getFlags() & 1L) > 0) ? 
					nd.getPath().substring(ncso.getHomeGroup().length()) : nd.getPath();
			
			NotifyInfo result = new NotifyInfoImpl(path, nd.getMask(), nd.getUserData(), nd.getFlags());
			return (lowLevel instanceof Proxy) ? (NotifyInfo)ImplFactory.createProxy(result,o,NotifyInfo.class) : result;
		}
		finally
		{
			nmLock.unlock();
		}
	}

	@Override
	public List<NotifyDescriptor> enumNotifyHandle() throws MibException 
	{
		// Returns a snapshot built under the lock, leaving out internal subscriptions; later binds
		// or unbinds do not change the returned list.
		List<NotifyDescriptor> result = new ArrayList<NotifyDescriptor>();
		try
		{
			nmLock.lock();
			Set<Long> keys = notifyMap.keySet();
			for (long key:keys)
				if (!innerNotifySet.contains(key))
					result.add(notifyMap.get(key));
		}
		finally
		{
			nmLock.unlock();
		}
		
		return result;

	}

	private final NetCommandSenderObserver ncso;
	/**
	 * Maps low-level notify ids to descriptors; guarded by nmLock.
	 */
	private final Map<Long, NotifyDescriptor> notifyMap = new HashMap<Long, NotifyDescriptor>();
	/**
	 * Ids from notifyMap that enumNotifyHandle must skip; kept in step with the map under nmLock.
	 */
	private final Set<Long> innerNotifySet = new HashSet<Long>();
	private final ReentrantLock nmLock = new ReentrantLock();
	/**
	 * Not final because enableProxy and disableProxy swap it between the plain object and its
	 * proxy.
	 */
	private LowLevelNotify lowLevel;
	private final Options o; 

	@Override
	public boolean onChanging(long notifyId, int event, String path,
			short type, byte[] value) 
	{
		// The default answer true is returned when the id is unknown, the event is filtered out or
		// the listener throws.
		boolean result = true;
		NotifyDescriptor nd = null;
		try
		{
			nmLock.lock();
			// Only the lookup is done under the lock; the listener runs without nmLock held, so
			// other threads can bind or unbind meanwhile.
			nd = notifyMap.get(notifyId);
		}
		finally
		{
			nmLock.unlock();
		}
		
		if (nd != null && nd.getListener() != null)
		{
			// Events 32 and 64 reach the listener only when the same bit is set in the
			// subscriber's own mask.
			if ((nd.getMask() & 0x20) == 0 && 32 == event)
				return result;
			if ((nd.getMask() & 0x40) == 0 && 64 == event)
				return result;
			
			String sValue = "";
			// A null or empty value is passed on as an empty string; otherwise printValue renders
			// it by type.
			if (value != null && value.length > 0)
				sValue = MibUtils.printValue(value, type);	
			try
			{
				result = nd.getListener().onChanging(event, path, type, sValue,
						nd.getUserData());
			}
			catch(Throwable e)
			{
				Logger.getLogger(getClass().getName()).log( Level.SEVERE , "Java MIB SDK: Throwable in notification thread!", e);				
			}
		}
		return result;
	}

	@Override
	public void onChange(long notifyId, int event, String path, short type,
			byte[] value) 
	{
		// Same lookup, filtering and value rendering as onChanging, but the listener's result is
		// not needed here.
		NotifyDescriptor nd = null;
		try
		{
			nmLock.lock();
			nd = notifyMap.get(notifyId);
		}
		finally
		{
			nmLock.unlock();
		}
		
		if (nd != null && nd.getListener() != null)
		{

			if ((nd.getMask() & 0x20) == 0 && 32 == event)
				return;
			if ((nd.getMask() & 0x40) == 0 && 64 == event)
				return;		
			
			String sValue = "";
			if (value != null && value.length > 0)
				sValue = MibUtils.printValue(value, type);
			
			try
			{	
				nd.getListener().onChange(event, path, type, sValue, 
					nd.getUserData());
			}
			catch(Throwable e)
			{
				Logger.getLogger(getClass().getName()).log( Level.SEVERE , "Java MIB SDK: Throwable in notification thread!", e);				
			}
		}
	}
}
