package com.bralatec.mib.stat;

import com.bralatec.mib.conf.Configuration;

import java.util.concurrent.atomic.AtomicLong;

/**
 * counters hold the count since the last getAndClear; totalCounters hold the running total and are
 * never reset.
 */
public class TypedCounter {

  private final AtomicLong[] counters;
  private final AtomicLong[] totalCounters;

  /**
   * Создает конечный набор счетчиков по типам сообщений.
   */
  public TypedCounter() {
    // One slot per entry of Configuration.TYPES; a type is mapped to its slot by
    // Configuration.getTypeIndex.
    counters = new AtomicLong[Configuration.TYPES.length];
    totalCounters = new AtomicLong[Configuration.TYPES.length];
    for (int pos = 0; pos < counters.length; pos++) {
      counters[pos] = new AtomicLong(0);
      totalCounters[pos] = new AtomicLong(0);
    }
  }

  /**
   * Возвращает значение счетчика для особого типа сообщений. После возврата
   * значение счетчика устанавливается в 0.
   *
   * @param type тип сообщений.
   * @return значение счетчика.
   */
  public long getAndClear(int type) {
    return counters[Configuration.getTypeIndex(type)].getAndSet(0);
  }

  /**
   * Возвращает общее значение счетчика для особого типа сообщений.
   *
   * @param type тип сообщений.
   * @return общее значение счетчика.
   */
  public long getTotal(int type) {
    return totalCounters[Configuration.getTypeIndex(type)].get();
  }

  /**
   * Возвращает общее значение счетчика для всех типов сообщений.
   *
   * @return общее значение счетчика.
   */
  public long getTotal() {
    long result = 0;
    for (int pos = 0; pos < totalCounters.length; pos++) {
      result += totalCounters[pos].get();
    }
    return result;
  }

  /**
   * Инкрементирует значение счетчика для конкретного типа сообщений на 1.
   *
   * @param type тип сообщений.
   */
  public void incrementCounter(int type) {
    // The two increments are separate atomics, so a reader may see one updated before the other.
    counters[Configuration.getTypeIndex(type)].incrementAndGet();
    totalCounters[Configuration.getTypeIndex(type)].incrementAndGet();
  }

  /**
   * Добавляет произвольное значение к значению счетчика для конкретного типа
   * сообщений.
   *
   * @param type тип сообщений.
   * @param count добавляемое значение.
   */
  void addCounter(int type, long count) {
    // count is added as is, so a negative count lowers both counters.
    counters[Configuration.getTypeIndex(type)].addAndGet(count);
    totalCounters[Configuration.getTypeIndex(type)].addAndGet(count);
  }

}
