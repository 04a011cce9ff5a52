package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;

/**
 * Fallback logger that logs into the default logger or, if none is set,
 * into the platform logger.
 */
class FallbackLogger extends FormattingLogger {

  @Override
  protected void log(LogLevel level, Throwable exception, String message) {
    // log to current default logger
    final Logger2 theLogger = LoggerHolder.getLogger();
    // Before a logger is set and without a plaf, the message is silently dropped.
    if (theLogger != null) {
      theLogger.record(level, exception, message);
    } else if (BootController.getPlaf() != null) {
      BootController.systemInfo.getLogger().record(level, exception, message);
      // The warning follows the message, so the real message is logged first.
      BootController.systemInfo.getLogger().warn("no default logger set.");
    }
  }
  
}
