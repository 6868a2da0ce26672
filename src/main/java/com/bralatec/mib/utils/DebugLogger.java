package com.bralatec.mib.utils;

import com.bralatec.mib.interfaces.RetCode;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import ru.bralatec.mibsdk.MibException;

/**
 * Класс для управления логированием
 */
class DebugLogger {

  private static final String DEBUG_LOGGER = "JMIBSDKDebug";

  private final Logger logger;
  /**
   * Volatile so a thread calling isInited() sees init() finishing on another thread.
   */
  private volatile Boolean inited = false;

  private DebugLogger() {
    logger = Logger.getLogger(DEBUG_LOGGER);
    logger.setUseParentHandlers(false);
    // Output is off and parent handlers are cut until init() sets a level and a file handler.
    logger.setLevel(Level.OFF);
  }

  /**
   * Устанавливает логер.
   *
   * @param fileName наименование файла для вывода информации
   * @param logLevel уровень логирования
   * @throws MibException если не удалось создать файл лога
   */
  void init(String fileName, Level logLevel)
          throws MibException {
    FileHandler fh;
    try {
      // Appends to an existing file. IO and security failures both become MibException 1103.
      fh = new FileHandler(fileName, true);
    } catch (IOException ex) {
      throw new MibException(RetCode.MIB_FILE_NOT_FOUND, ex);
    } catch (SecurityException ex) {
      throw new MibException(RetCode.MIB_FILE_NOT_FOUND, ex);
    }
    fh.setFormatter(new SimpleFormatter());
    // Handler set before the level is raised so no record arrives while the old handlers are being
    // replaced.
    restoreHandler(logger, fh);
    logger.setLevel(logLevel);
    inited = true;
  }

  /**
   * Рестарт логера
   *
   * @param logger Экземпляр логера
   * @param debugHandler Параметры логирования
   */
  private void restoreHandler(Logger logger, Handler debugHandler) {
    Handler[] hs = logger.getHandlers();
    boolean exist = false;
    // Drops and closes every handler except this one, so a logger initialised again writes only
    // to the newest file and the older files are let go.
    for (Handler h : hs) {
      if (!h.equals(debugHandler)) {
        logger.removeHandler(h);
        h.close();
      } else {
        exist = true;
      }
    }
    if (!exist) {
      logger.addHandler(debugHandler);
    }
  }

  Boolean isInited() {
    return inited;
  }

  Logger getLogger() {
    return logger;
  }

    /**
     * Eagerly created singleton; the constructor is private.
     */
    private static final DebugLogger instance = new DebugLogger();
    public static DebugLogger getInstance(){
      return instance;
    }
}
