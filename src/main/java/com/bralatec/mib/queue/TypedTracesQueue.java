/*
 * Holds traces of one type in an array of part queues, which grows on demand up to the configured
 * maximum and shrinks when that maximum is lowered. put tries the parts from last to first and
 * adds a part only when every part refuses. poll and cut also walk from last to first. The array
 * is replaced whole under addLock and read once as a local snapshot, and size keeps a running
 * total that every put, poll and cut adjusts.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.conf.ConfigChangedListener;
import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.net.requests.WriteHeaderMessageCommand;
import com.bralatec.mib.stat.StatProcessor;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

class TypedTracesQueue implements ConfigChangedListener {

  private final int type;
  private final Configuration cfg;
  private final StatProcessor stat;

  private final ReentrantLock addLock;
  /**
   * The array is never changed in place, only swapped for a new one, so each method reads it once
   * into a local and works on that snapshot.
   */
  private volatile PartTracesQueue[] queues;
  private final AtomicLong size;

  TypedTracesQueue(Configuration cfg,
          StatProcessor stat,
          int type) {
    this.type = type;
    this.cfg = cfg;
    this.stat = stat;

    addLock = new ReentrantLock();
    queues = new PartTracesQueue[1];
    queues[0] = new PartTracesQueue();
    size = new AtomicLong(0);
    stat.incrementingQueue(type);
    cfg.addConfigChangedListener(this);
    // Each call adds a part only while fewer than cfg.getMaxQueues() exist, so the queue starts
    // with at most 21 parts: 8 when the maximum is 8, and still 1 when the maximum is below 1.
    for (int i = 0; i < 20; i++) {
      addQueue();
    }
  }

  void close() {
    cfg.removeConfigChangedListener(this);
  }

  void clear() {
    PartTracesQueue[] qs = queues;
    for (int index = 0; index < qs.length; index++) {
      qs[index].clear();
    }
    size.set(0);
  }

  int put(WriteHeaderMessageCommand trace) {
    PartTracesQueue[] qs = queues;
    for (int index = qs.length - 1;;) {
      // A part returns how many it accepted; 0 means it refused, and the next lower part is tried.
      int add = qs[index--].put(trace);
      if (add > 0) {
        size.addAndGet(add);
        return add;
      }
      // Every part refused: ask for one more part and start again from the end of the parts as
      // they are now, so this loops until some part accepts.
      if (index < 0) {
        addQueue();
        qs = queues;
        index = qs.length - 1;
      }
    }
  }

  int put(ByteBufferContainer bbc) {
    PartTracesQueue[] qs = queues;
    for (int index = qs.length - 1;;) {
      int add = qs[index--].put(bbc);
      if (add > 0) {
        size.addAndGet(add);
        return add;
      }
      // Same retry as put(WriteHeaderMessageCommand): loops on the parts as they are now until
      // one accepts.
      if (index < 0) {
        addQueue();
        qs = queues;
        index = qs.length - 1;
      }
    }
  }

  private void put(InnerPoll ip) {
    PartTracesQueue[] qs = queues;
    // size is not changed here, because the moved traces were counted when first put and were not
    // subtracted when drained from the removed parts.
    qs[0].put(ip);
  }

  PollPair poll() {
    PartTracesQueue[] qs = queues;
    PollPair result = new PollPair();
    for (int index = qs.length - 1; index >= 0;) {
      PollPair pp = qs[index--].poll();
      size.addAndGet(-pp.size());
      result.addPollPair(pp);
    }

    return result;
  }

  CuttedPair cut(long toCut) {
    PartTracesQueue[] qs = queues;
    CuttedPair cp;
    CuttedPair result = new CuttedPair(type);
    // Example: toCut 10, with the last part holding 4 and the one before it 8. The last part is
    // cut whole, leaving 6, then 6 are cut from the next part and the loop ends.
    for (int index = qs.length - 1; index >= 0 && toCut > 0;) {
      PartTracesQueue ptq = qs[index--];
      if (ptq.size() < toCut) {
        cp = ptq.cutAll(type);
      } else {
        cp = ptq.cut(toCut, type);
      }
      stat.cutMessages(cp, type);
      result.addCuttedPair(cp);
      long cuttedSize = cp.getCuttedSize(false);
      toCut -= cuttedSize;
      size.addAndGet(-cuttedSize);

    }
    return result;
  }

  CuttedPair cutAll() {
    CuttedPair cp;
    PartTracesQueue[] qs = queues;
    CuttedPair result = new CuttedPair(type);
    for (int index = qs.length - 1; index >= 0;) {
      cp = qs[index--].cutAll(type);
      size.addAndGet(-cp.getCuttedSize(false));
      stat.cutMessages(cp, type);
      result.addCuttedPair(cp);
    }
    return result;
  }

  long size() {
    return size.get();
  }

  private void addQueue() {
    final ReentrantLock aLock = addLock;
    // If another thread holds the lock, this returns at once without growing, and put's loop
    // retries on whatever array that thread publishes.
    if (!aLock.tryLock()) {
      return;
    }
    try {
      final PartTracesQueue[] qs = queues;
      if (cfg.getMaxQueues() > qs.length) {
        PartTracesQueue[] nqs = new PartTracesQueue[qs.length + 1];
        System.arraycopy(qs, 0, nqs, 0, qs.length);
        nqs[qs.length] = new PartTracesQueue();
        queues = nqs;
        stat.incrementingQueue(type);
      }
    } finally {
      aLock.unlock();
    }
  }

  @Override
  public void onStatIntervalChanged(int oldInterval, int newInterval) {
  }

  @Override
  public void onMaxQueueSizeChanged(int oldSize, int newSize) {
  }

  @Override
  public void onMaxQueuesChanged(int oldSize, int newSize) {
    if (newSize < 1) {
      newSize = 1;
    }
    // oldSize is replaced by the real part count so the decrement matches the parts dropped: with
    // 5 parts and newSize 3, stat is lowered by 2 and parts 3 and 4 are drained.
    if (queues.length != oldSize) {
      oldSize = queues.length;
    }
    if (queues.length > newSize) {
      InnerPoll ip = new InnerPoll();
      final ReentrantLock aLock = addLock;
      aLock.lock();
      try {
        final PartTracesQueue[] qs = queues;
        PartTracesQueue[] nqs = new PartTracesQueue[newSize];
        System.arraycopy(qs, 0, nqs, 0, newSize);
        stat.decrementingQueue(oldSize - newSize, type);
        queues = nqs;
        // drain the queues being removed so their traces move to the first queue
        for (int i = newSize; i < qs.length; i++) {
          ip.add(qs[i].innerPoll());
        }
      } finally {
        aLock.unlock();
      }
      if (ip.getSize() > 0) {
        put(ip);
      }
    }
  }

  @Override
  public void onCutQueueSizeChanged(int oldSize, int newSize) {
  }

  @Override
  public void onStatEnabledChanged(boolean oldEnabled, boolean newEnabled) {
  }

}
