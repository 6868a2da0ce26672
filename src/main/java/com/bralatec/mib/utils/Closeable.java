package com.bralatec.mib.utils;

/**
 * Особое состояние закрытия объекта. Такой объект не может
 * быть впоследствии открыт. 
 */
public interface Closeable {

  /**
   * Закрыть объект.
   */
  void close();
}
