/*
 * Collects sample values and computes their sum, minimum, maximum and average on demand. The
 * getters return only what the last calculate call left, and an empty list leaves earlier results
 * as they were, which is 0 after clear.
 */
package com.bralatec.mib.stat;

import java.util.ArrayList;
import java.util.List;

final class AggIntervalValues {

  /**
   * Samples are kept until clear, so each calculate call covers every value added since then.
   */
  private final List<Long> values = new ArrayList<>();
  private long maximum;
  private long minimum;
  private long average;
  private long summ;

  public AggIntervalValues() {
    clear();
  }

  void clear() {
    values.clear();
    maximum = 0;
    minimum = 0;
    average = 0;
    summ = 0;
  }

  void add(long value) {
    values.add(value);
  }

  void calculateAll() {
    if (!values.isEmpty()) {
      average = 0;
      maximum = 0;
      summ = 0;
      // Starting from Long.MAX_VALUE lets the first value always become the minimum.
      minimum = Long.MAX_VALUE;
      for (long value : values) {
        summ += value;
        if (maximum < value) {
          maximum = value;
        }
        if (minimum > value) {
          minimum = value;
        }
      }
      // Integer division truncates: values 1 and 2 give summ 3 and average 1.
      average = summ / values.size();
    }
  }

  void calculateAvg() {
    if (!values.isEmpty()) {
      long s = 0;
      for (long value : values) {
        s += value;
      }
      average = s / values.size();
    }
  }

  void calculateMax() {
    if (!values.isEmpty()) {
      maximum = 0;
      for (long value : values) {
        if (maximum < value) {
          maximum = value;
        }
      }
    }
  }

  void calculateMin() {
    if (!values.isEmpty()) {
      minimum = Long.MAX_VALUE;
      for (long value : values) {
        if (minimum > value) {
          minimum = value;
        }
      }
    }
  }
  
  void calculateSumm() {
    if (!values.isEmpty()) {
      summ = 0;
      for (long value : values) {
        summ += value;
      }
    }
  }

  long getAverage() {
    return average;
  }

  long getMaximum() {
    return maximum;
  }

  long getMinimum() {
    return minimum;
  }
  
  long getSumm(){
    return summ;
  }

}
