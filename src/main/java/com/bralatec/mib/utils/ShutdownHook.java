package com.bralatec.mib.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runs close() on every registered listener once, when the JVM runs its shutdown hooks.
 */
public class ShutdownHook {
	
	private static final Set<Closeable> hookListeners=new HashSet<Closeable>();
	private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private static final ReentrantReadWriteLock.ReadLock read = lock.readLock();
	private static final ReentrantReadWriteLock.WriteLock write = lock.writeLock();
	
	static {
		// Now add a shutdown hook (this will kick off when the process
		// cleanly finishes).
		Thread sh = new Thread() {
			@Override
			public void run() { shutdownEvent(); }
		};

		sh.setName("Java MIB SDK: Shutdown Hook");
		
		Runtime.getRuntime().addShutdownHook(sh);		
	}

    public static void addShutdownListener(Closeable c) {
	    try {
			write.lock();
		if(!hookListeners.contains(c)) {
		    hookListeners.add(c);
			}
		} finally {
			write.unlock();
		}
	}

    /**
     * Removing a listener that was never added has no effect.
     */
    public static void removeShutdownListener(Closeable c) {
	    try {
			write.lock();
			if(hookListeners.contains(c)) {
				hookListeners.remove(c);
			}
		} finally {
			write.unlock();
		}
	}

    private static void shutdownEvent() {

		// Works on a copy taken under the read lock, so close() runs with no lock held. A listener
		// that calls removeShutdownListener from close() can then take the write lock. The order
		// of closing follows the HashSet and is not fixed.
		Set<Closeable> hl = new HashSet<Closeable>();
		
		try {
			read.lock();
			hl.addAll(hookListeners);
		} finally {
			read.unlock();
		}
		
	    for(Closeable c : hl) {
	        if (c != null) {
	            c.close();
	        }
		}
	}
}
