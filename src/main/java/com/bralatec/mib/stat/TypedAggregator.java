package com.bralatec.mib.stat;

/**
 * One AggIntervalValues per message type, keyed by the type flags 64, 32, 16, 8, 4, 2 and 1.
 */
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

  /**
   * Reading a counter also resets it to 0, so each call adds one interval's sample and two calls
   * in a row give the second a 0.
   */
  void add(TypedCounter counter) {
    audits.add(counter.getAndClear(64));
    stats.add(counter.getAndClear(32));
    debugs.add(counter.getAndClear(16));
    infos.add(counter.getAndClear(4));
    warnings.add(counter.getAndClear(2));
    errors.add(counter.getAndClear(1));
    fatals.add(counter.getAndClear(8));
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
   * A type that is not one of the seven flags gives 0 rather than an error.
   */
  long getSumm(int type) {
    switch (type) {
      case 64:
        return audits.getSumm();
      case 32:
        return stats.getSumm();
      case 16:
        return debugs.getSumm();
      case 4:
        return infos.getSumm();
      case 2:
        return warnings.getSumm();
      case 1:
        return errors.getSumm();
      case 8:
        return fatals.getSumm();
    }
    return 0;
  }

  /**
   * Sum over all seven types; meaningful only after calculateAll() or calculateSumm().
   */
  long getSumm(){
    return audits.getSumm() + stats.getSumm() + debugs.getSumm() + infos.getSumm()
            + warnings.getSumm() + errors.getSumm() + fatals.getSumm();
  }

}
