package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Logging for the application. Writes to a file (if on desktop)
 * and in memory as well with a max. size based on the platform.
 */
public final class Log {
  
  // our default log
  public static final Logger2 defaultLogger = new FallbackLogger();
  
  /**
   * Current level.
   */
  private static LogLevel level = null;
  
  /**
   * Loggers' level filtered loggers.
   */
  private static LevelFilterLog[] handlers = null;

  /**
   * Initialized the platform-based logger.
   */
  public static void initFromPlatform() {
    initWithLevel(
        BootController.systemInfo.getPlatformCategory() == PlatformCategory.MOVABLE ? LogLevel.I
            : BootController.systemInfo.isTraceLogging() ? LogLevel.T
                : BootController.systemInfo.isTraceErrorLogging() ? LogLevel.T_ERR
                    : LogLevel.D);
  }

  /**
   * Initializes platform logger with custom logging level.
   */
  public static void initWithLevel(LogLevel newLevel) {
    initWithLevel(newLevel, true);
  }

  /**
   * Platform logger with custom logging level.
   */
  private static void initWithLevel(LogLevel newLevel, boolean logToDirectory) {
    // Stored before the loggers are built, so it holds even if file setup fails.
    level = newLevel;

    // initialize file logging
    FileLog logFile; // holds either a FileLog on desktop or null
    if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
      try {
        if (logToDirectory) {
          logFile = new FileLog(BootController.listenerFacade.directory("log"));
        } else {
          // Gives each run its own file name stamped with the start time.
          String now = "_d" + CalendarTime.currentTime().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
          StoredResource dir = BootController.listenerFacade.file("log/log" + now + ".log");
          dir.createFile();
          logFile = new FileLog(dir);
        }
      } catch (Exception e) {
        // can't write to file..
        logFile = null;
        // we still keep going b/c this is not a huge problem..
        Log.debug(e, "Error creating file logger");
      }
    } else {
      logFile = null; // no file logger on non-desktop platforms!
    }

    // initialize memory logging
    // .. sized by the platform (zero-sized on non-desktop platforms)
    int app = BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP
        ? (BootController.systemInfo.getBuildConfig().isDevel() ? 2 : 1)
        : 0;
    MemoryLog memoryLog = new MemoryLog(app * 2000, app * 5000);
    // set as memory-logger
    MemoryLogHolder.setMemoryLog(memoryLog);
    
    // initialize composite log of file + memory (if possible)
    AbstractLogger theLog;
    if (logFile != null) {
      theLog = new CompositeLog(logFile, MemoryLogHolder.getMemoryLog());
    } else {
      theLog = MemoryLogHolder.getMemoryLog();
    }

    // here we initialize some log statistics
    if (BootController.systemInfo.getBuildConfig().isDevel()) {
      // intercept log stream with our statistics logging
      LogStatisticsHolder.setLogStatistics(new LogStatistics());
      // No level is passed here, unlike the handlers below; that filter's default applies.
      LevelFilterLog stats = new LevelFilterLog(LogStatisticsHolder.getLogStatistics());
      
      // log to our modified composite log, again with composite file/memory
      if (theLog != null) {
        theLog = new CompositeLog(theLog, stats);
      } else {
        theLog = stats;
      }
    }

    // initialize our actual log as a composite of platform + memory (+ file log, if enabled)
    if (theLog != null) {
      // The platform logger comes first, so it receives each message before the file and memory
      // logs do.
      handlers = new LevelFilterLog[] {
          // put platform log in front
          new LevelFilterLog(BootController.systemInfo.getLogger(), newLevel),
          new LevelFilterLog(theLog, newLevel) };
    } else {
      handlers = new LevelFilterLog[] {
          new LevelFilterLog(BootController.systemInfo.getLogger(), newLevel) };
    }
    // Installing replaces any earlier logger; repeat calls rebuild everything.
    LoggerHolder.setLogger(new CompositeLog(handlers));

    // log initial information
    info("PLATFORM INFORMATION\n" + getPlatformInfo());
  }

  /**
   * Retrieves platform information as a string (automatically called if
   * logging is initialized so we always have the platform characteristics
   * as a good starting point for problem solving).
   */
  public static String getPlatformInfo() {
    // Needs every BootController facade to be set; a missing one fails here.
    return
        BootController.systemInfo.getInfo() + "\n" +
        BootController.contentLoader.getInfo() + "\n" +
        BootController.resourceCatalog.getInfo() + "\n" +
        BootController.debugTools.getInfo() + "\n" +
        BootController.listenerFacade.getInfo() + "\n" +
        BootController.displayFacade.getInfo();
  }

  // logging methods

  private static Logger2 currentLogger() {
    // Before init this falls back to the platform logger with a warning per call, or drops output
    // if no plaf exists.
    final Logger2 theLogger = LoggerHolder.getLogger();
    if (theLogger != null) {
      return theLogger;
    } else if (BootController.getPlaf() != null) {
      BootController.systemInfo.getLogger().warn("no default logger set.");
      return BootController.systemInfo.getLogger();
    } else {
      // startup is not running yet: don't log anything
      return Logger2.NULL_LOGGER;
    }
  }

  /**
   * Logs the trace info.
   */
  public static void trace(String message) {
    currentLogger().trace(message);
  }

  /**
   * Logs the trace info.
   */
  public static void trace(String message, Object object) {
    currentLogger().trace(message, object);
  }

  /**
   * Logs the trace info.
   */
  public static void trace(String message, Object object1, Object object2) {
    currentLogger().log(LogLevel.T, null, message, object1, object2);
  }

  /**
   * Logs the trace info.
   */
  public static void trace(Throwable exception, String message) {
    currentLogger().trace(exception, message);
  }

  /**
   * Logs the failure.
   */
  public static void failure(String message) {
    currentLogger().failure(message);
  }

  /**
   * Logs the failure.
   */
  public static void failure(String message, Object object) {
    currentLogger().failure(message, object);
  }

  /**
   * Logs the failure.
   */
  public static void failure(Throwable exception, String message) {
    currentLogger().failure(exception, message);
  }

  /**
   * Logs the debug.
   */
  public static void debug(String message) {
    currentLogger().debug(message);
  }

  /**
   * Logs the debug.
   */
  public static void debug(String message, Object object) {
    currentLogger().debug(message, object);
  }

  /**
   * Logs the debug.
   */
  public static void debug(String message, Object object1, Object object2) {
    currentLogger().debug(message, object1, object2);
  }

  /**
   * Logs the debug.
   */
  public static void debug(Throwable exception, String message) {
    currentLogger().debug(exception, message);
  }

  /**
   * Logs the debug.
   */
  public static void debug(Throwable exception, String message, Object object) {
    currentLogger().log(LogLevel.D, exception, message, object, null);
  }

  /**
   * Logs the info.
   */
  public static void info(String message) {
    currentLogger().info(message);
  }

  /**
   * Logs the info.
   */
  public static void info(Throwable exception, String message) {
    currentLogger().info(exception, message);
  }

  /**
   * Logs the warning.
   */
  public static void warn(String message) {
    currentLogger().warn(message);
  }

  /**
   * Logs the warning.
   */
  public static void warn(String message, Object object) {
    currentLogger().warn(message, object);
  }

  /**
   * Logs the warning.
   */
  public static void warn(Throwable exception, String message) {
    currentLogger().warn(exception, message);
  }

  /**
   * Logs the warning.
   */
  public static void warn(Throwable exception, String message, Object object) {
    currentLogger().warn(exception, message, object);
  }

  /**
   * Logs the error.
   */
  public static void error(String message) {
    currentLogger().error(message);
  }

  /**
   * Logs the error.
   */
  public static void error(String message, Object object) {
    currentLogger().error(message, object);
  }

  /**
   * Logs the error.
   */
  public static void error(Throwable exception, String message) {
    currentLogger().error(exception, message);
  }

  /**
   * Logs the error.
   */
  public static void error(Throwable exception, String message, Object object1, Object object2) {
    currentLogger().error(exception, message, object1, object2);
  }

}
