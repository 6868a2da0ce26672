/*
 * Counts the asynch sender's traces per type as incoming, outgoing, skipped, cut and queued, and
 * also sums bytes and pass-through time. While it is started and statistics are enabled, a daemon
 * timer writes these figures each interval as 64-bit values under the configured statistics path.
 * The recording methods are not synchronized and only touch the counters and atomics. start, stop,
 * the timer callback and the configuration callbacks share the started flag and the timer under
 * the instance lock. Changes to the interval or to the enabled flag rebuild the timer through
 * schedule.
 */
package com.bralatec.mib.stat;

import com.bralatec.mib.conf.ConfigChangedListener;
import com.bralatec.mib.conf.Configuration;
import com.bralatec.mib.interfaces.Flags;
import com.bralatec.mib.interfaces.Type;
import com.bralatec.mib.net.NetAsynchNonBlockingCommandSender;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.requests.SetStatisticCommand;
import com.bralatec.mib.queue.CuttedPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the traces of the asynch sender per message type and, while statistics are enabled,
 * writes each interval's figures as values under the statistics path through the sender.
 */
public class StatProcessor implements ConfigChangedListener {

  // names of Configuration.TYPES, in the same order
  private static final String[] TYPE_NAMES = new String[] {
    "AUDIT", "STAT", "DEBUG", "INFORMATION", "WARNING", "ERROR", "FATAL"};

  private final Configuration cfg;
  private final NetAsynchNonBlockingCommandSender sender;

  /**
   * These counters are folded into the matching aggregators on each snapshot. queues has no
   * aggregator and is read directly as a running total.
   */
  private final TypedCounter incoming = new TypedCounter();
  private final TypedCounter outgoing = new TypedCounter();
  private final TypedCounter skipped = new TypedCounter();
  private final TypedCounter cutted = new TypedCounter();
  private final TypedCounter queues = new TypedCounter();
  private final TypedAggregator incomingAgg = new TypedAggregator();
  private final TypedAggregator outgoingAgg = new TypedAggregator();
  private final TypedAggregator skippedAgg = new TypedAggregator();
  private final TypedAggregator cuttedAgg = new TypedAggregator();
  /**
   * Each snapshot reads these sums and resets them to zero with getAndSet.
   */
  private final AtomicLong incomingSize = new AtomicLong(0);
  private final AtomicLong polledSize = new AtomicLong(0);
  private final AtomicLong cuttedSize = new AtomicLong(0);
  private final AtomicLong passThroughTime = new AtomicLong(0);

  private boolean started;
  private Timer timer;

  public StatProcessor(Configuration cfg, NetAsynchNonBlockingCommandSender sender) {
    this.cfg = cfg;
    this.sender = sender;
  }

  public synchronized void start() {
    cfg.addConfigChangedListener(this);
    started = true;
    schedule();
  }

  /**
   * Runs on the sender's worker while it says goodbye: the last figures are only queued.
   */
  public synchronized void stop() {
    // Takes a snapshot only when the timer would have been writing. The commands are handed to the
    // sender but not flushed here, unlike in writeStatistic.
    if (started && cfg.isStatisticsEnabled()) {
      queueSnapshot();
    }
    stopCommand();
  }

  public synchronized void stopCommand() {
    cfg.removeConfigChangedListener(this);
    started = false;
    schedule();
  }

  public void skipMessage(int type) {
    skipped.incrementCounter(type);
  }

  public void incomingMessage(long size, int type) {
    incoming.incrementCounter(type);
    incomingSize.addAndGet(size);
  }

  public void outgoingMessage(long passThroughMillis, int type) {
    outgoing.incrementCounter(type);
    passThroughTime.addAndGet(passThroughMillis);
  }

  public void pollMessages(long size) {
    polledSize.addAndGet(size);
  }

  public void incrementingQueue(int type) {
    queues.incrementCounter(type);
  }

  public void decrementingQueue(int count, int type) {
    // queues goes up by one per incrementingQueue and down by count here, so it holds a current
    // level; the snapshot reads it and never resets it.
    queues.addCounter(type, -count);
  }

  public void cutMessages(CuttedPair cp, int type) {
    cutted.addCounter(type, cp.getCuttedCount(false));
    cuttedSize.addAndGet(cp.getCuttedSize(false));
  }

  /** A daemon timer writes the figures every interval while started and enabled. */
  private void schedule() {
    // Any existing timer is cancelled first, so each call leaves at most one running. After
    // stopCommand clears started, the call only cancels.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    // The interval is in seconds, so 5 gives a period of 5000 ms; with 0 or less, no timer is
    // created. The 1000L keeps the product in long.
    final long period = cfg.getStatisticsInterval() * 1000L;
    if (started && cfg.isStatisticsEnabled() && period > 0) {
      timer = new Timer("Java MIB SDK: Statistics", true);
      timer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          writeStatistic();
        }
      }, period, period);
    }
  }

  private synchronized void writeStatistic() {
    // The timer can still fire after the sender has died; in that case nothing is queued or
    // flushed.
    if (started && !sender.isDie()) {
      queueSnapshot();
      sender.flushStatistic();
    }
  }

  private void queueSnapshot() {
    final List<SetStatisticCommand> commands = new ArrayList<>();
    final String path = cfg.getStatisticsPath();
    // Each counter is added to its aggregator before calculateAll, so that getSumm(type) below
    // gives the interval's figure.
    incomingAgg.add(incoming);
    outgoingAgg.add(outgoing);
    skippedAgg.add(skipped);
    cuttedAgg.add(cutted);
    incomingAgg.calculateAll();
    outgoingAgg.calculateAll();
    skippedAgg.calculateAll();
    cuttedAgg.calculateAll();
    try {
      for (int pos = 0; pos < Configuration.TYPES.length; pos++) {
        final int type = Configuration.TYPES[pos];
        final String typePath = path + TYPE_NAMES[pos] + "/";
        commands.add(command(typePath + "Incoming", incomingAgg.getSumm(type)));
        commands.add(command(typePath + "Outgoing", outgoingAgg.getSumm(type)));
        commands.add(command(typePath + "Skipped", skippedAgg.getSumm(type)));
        commands.add(command(typePath + "Cut", cuttedAgg.getSumm(type)));
        commands.add(command(typePath + "Queues", queues.getTotal(type)));
      }
      // sent is the outgoing total across all types and is used to average pass-through time. For
      // example, 12000 ms over 40 messages writes 300; with nothing sent it writes 0 rather than
      // dividing by zero.
      final long sent = outgoingAgg.getSumm();
      final long passThrough = passThroughTime.getAndSet(0);
      commands.add(command(path + "IncomingSize", incomingSize.getAndSet(0)));
      commands.add(command(path + "PolledSize", polledSize.getAndSet(0)));
      commands.add(command(path + "CutSize", cuttedSize.getAndSet(0)));
      commands.add(command(path + "PassThroughTime", sent > 0 ? passThrough / sent : 0));
    } catch (Exception ex) {
      return;
    } finally {
      incomingAgg.clear();
      outgoingAgg.clear();
      skippedAgg.clear();
      cuttedAgg.clear();
    }
    // Sending starts only after every command has been built.
    for (SetStatisticCommand command : commands) {
      sender.sendStatisticCommand(command);
    }
  }

  private SetStatisticCommand command(String path, long value) throws Exception {
    // Sequence 0, type MIB_DWORD64 with the MIB_STAT flag, and the value as the bytes returned by
    // NetOutputStream.getLong.
    return new SetStatisticCommand(0L, path, Type.MIB_DWORD64, Flags.MIB_STAT, NetOutputStream.getLong(value));
  }

  @Override
  public synchronized void onStatIntervalChanged(int oldValue, int newValue) {
    schedule();
  }

  @Override
  public synchronized void onStatEnabledChanged(boolean oldValue, boolean newValue) {
    schedule();
  }

  /**
   * Queue limits have no effect on the statistics, so these callbacks do nothing.
   */
  @Override
  public void onMaxQueuesChanged(int oldValue, int newValue) {
  }

  @Override
  public void onMaxQueueSizeChanged(int oldValue, int newValue) {
  }

  @Override
  public void onCutQueueSizeChanged(int oldValue, int newValue) {
  }
}
