/*
 * Keeps one set of interval samples per log type. add records one sample per type from a
 * TypedCounter, calculateAll turns the samples into sums, and getSumm reads those sums, so getSumm
 * gives 0 until calculateAll has run after a clear.
 */
package com.bralatec.mib.stat;

import com.bralatec.mib.interfaces.LogType;

public class TypedAggregator {

  private final AggIntervalValues audits;
  private final AggIntervalValues stats;
  private final AggIntervalValues debugs;
  private final AggIntervalValues infos;
  private final AggIntervalValues warnings;
  private final AggIntervalValues errors;
  private final AggIntervalValues fatals;

  {
    audits = new AggIntervalValues();
    stats = new AggIntervalValues();
    debugs = new AggIntervalValues();
    infos = new AggIntervalValues();
    warnings = new AggIntervalValues();
    errors = new AggIntervalValues();
    fatals = new AggIntervalValues();
  }

  void add(TypedCounter counter) {
    // getAndClear resets each counter, so every add records only what was counted since the
    // previous add.
    audits.add(counter.getAndClear(LogType.LT_AUDIT));
    stats.add(counter.getAndClear(LogType.LT_STAT));
    debugs.add(counter.getAndClear(LogType.LT_DEBUG));
    infos.add(counter.getAndClear(LogType.LT_INFORMATION));
    warnings.add(counter.getAndClear(LogType.LT_WARNING));
    errors.add(counter.getAndClear(LogType.LT_ERROR));
    fatals.add(counter.getAndClear(LogType.LT_FATAL));
  }

  void calculateAll() {
    audits.calculateAll();
    stats.calculateAll();
    debugs.calculateAll();
    infos.calculateAll();
    warnings.calculateAll();
    errors.calculateAll();
    fatals.calculateAll();
  }

  void clear() {
    audits.clear();
    stats.clear();
    debugs.clear();
    infos.clear();
    warnings.clear();
    errors.clear();
    fatals.clear();
  }

  /**
   * Returns the sum left by the last calculateAll; a type outside the seven cases gives 0.
   */
  long getSumm(int type) {
    switch (type) {
      case LogType.LT_AUDIT:
        return audits.getSumm();
      case LogType.LT_STAT:
        return stats.getSumm();
      case LogType.LT_DEBUG:
        return debugs.getSumm();
      case LogType.LT_INFORMATION:
        return infos.getSumm();
      case LogType.LT_WARNING:
        return warnings.getSumm();
      case LogType.LT_ERROR:
        return errors.getSumm();
      case LogType.LT_FATAL:
        return fatals.getSumm();
    }
    return 0;
  }

  /**
   * Total over all seven types, taken from the same last calculation.
   */
  long getSumm(){
    return audits.getSumm() + stats.getSumm() + debugs.getSumm() + infos.getSumm()
            + warnings.getSumm() + errors.getSumm() + fatals.getSumm();
  }

}
