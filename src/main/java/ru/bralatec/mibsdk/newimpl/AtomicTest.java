/*
 * Micro-benchmarks for shared counters and clock checks. Three counter variants share the
 * AtomicInt interface: a single AtomicLong, a lock-guarded subclass that refuses an add when its
 * lock is busy, and a striped counter that spreads adds over several of those and sums them on
 * read. test drives any variant from many threads. testCtm times a loop that compares the wall
 * clock with a shared deadline. main runs testCtm and then calls System.exit(0).
 */
package ru.bralatec.mibsdk.newimpl;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public class AtomicTest {

	private static class SingleAtomic implements AtomicInt{
		private final AtomicLong count = new AtomicLong(0);
		@Override
		public boolean add(long addCount) {
			count.addAndGet(addCount);
			return true;
		}

		@Override
		public long get() {
			return count.get();
		}

	}

	private static class LockAtomic extends SingleAtomic{
		private final ReentrantLock lock = new ReentrantLock();
		private LockAtomic() {
			super();
		}
		@Override
		public boolean add(long addCount) {
			if(lock.tryLock()){
				try{
					return super.add(addCount);
				}finally{
					lock.unlock();
				}
			}else{
				return false;
			}
		}
	}
	
	private static class MultiAtomic implements AtomicInt{
		private final List<LockAtomic> subs = new ArrayList<LockAtomic>();

		public MultiAtomic(int subAtomic) {
			for (int i = 0; i < subAtomic; i++) {
				subs.add(new LockAtomic());
			}
		}

		@Override
		public boolean add(long addCount) {
			// Scans the stripes from last to first and repeats until one accepts, spinning while
			// all are busy. With subAtomic of 0 the list is empty and this loop never exits.
			for(;;){
				for(int cursor = subs.size()-1;cursor>=0;cursor--){
					if(subs.get(cursor).add(addCount))
						return true;
				}
			}
		}

		@Override
		public long get() {
			long result = 0;
			// Stripes are read one at a time without locking, so under concurrent adds the sum is
			// a running total rather than a single-moment snapshot.
			for(int cursor = subs.size()-1;cursor>=0;cursor--){
				result += subs.get(cursor).get();
			}
			return result;
		}
		
	}

	private interface AtomicInt{
		boolean add(long addCount);
		long get();
	}
	
	
	void test(final AtomicInt ai,final int count,int threads){
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				for(int c=count-1;c>=0;c--){
					// Each iteration adds the current total modulo 100, e.g. a total of 1234 adds
					// 34, so every add depends on a preceding read.
					long t = ai.get();
					ai.add(t%100);
				}
			}
		};
		Thread[] ts = new Thread[threads];
		for(int i =0;i<threads;i++){
			ts[i]=new Thread(r);
		}
		for(int i =0;i<threads;i++){
			ts[i].start();
		}
		for(int i =0;i<threads;i++){
			// Loops on isAlive so that an interrupted join simply waits again.
			while(ts[i].isAlive())try{
				ts[i].join();
			}catch(InterruptedException ex){
				
			}
		}
		
	}
	
	private final AtomicLong nextCutSkip = new AtomicLong(System.currentTimeMillis()+1000);
	private void testCtm() {
		long startCount = 1000000;
		long start = System.nanoTime();
		for(long count=startCount;count>0;count--){
			// Reads the wall clock on each pass and moves the deadline one second ahead once it
			// has passed.
			if(nextCutSkip.get()<System.currentTimeMillis()){
				nextCutSkip.set(System.currentTimeMillis()+1000);
			}
		}
		long end = System.nanoTime();
		long nanos = end - start;
		
		// Integer division gives the average cost per iteration in whole nanoseconds, e.g.
		// 25,000,000 ns over 1,000,000 passes prints 25.
		long opInNano = nanos/startCount;
		System.out.println("Operation in nano second: "+String.valueOf(opInNano));
	}

	public static void main(String[] args) {
		new AtomicTest().testCtm();
		if(true)
			System.exit(0);
		int count = 100000;
		int threads = 50;
		int subAtomic = 10;
		boolean singleStart = true;
		boolean multiStart = true;
		
		AtomicTest at = new AtomicTest();

		
		if(singleStart){
			long start = System.currentTimeMillis();
			at.test(new SingleAtomic(), count, threads);
			long end = System.currentTimeMillis();
			ManagementFactory.getMemoryMXBean().gc();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
			// With count 100000 and threads 50, 5,000,000 operations are divided by the elapsed
			// milliseconds.
			System.out.println("  One-Atomic performance: "+String.valueOf(count*threads/(end-start))+"operation/millisecond");
		}
		if(multiStart){
			long start = System.currentTimeMillis();
			at.test(new MultiAtomic(subAtomic), count, threads);
			long end = System.currentTimeMillis();
			ManagementFactory.getMemoryMXBean().gc();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
			System.out.println("Multi-Atomic performance: "+String.valueOf(count*threads/(end-start))+"operation/millisecond");
		}
		System.exit(0);
	}

}
