package com.elvovex.lib.boot.logging;

import com.elvovex.lib.i18n.MessageFormatter2;
import com.elvovex.lib.locale.Locale;

/**
 * Base class for loggers that include formatting.
 */
public abstract class FormattingLogger extends AbstractLogger {

  protected FormattingLogger() {
  }

  @Override
  public final void log(LogLevel level, Throwable exception, String message, Object object1, Object object2) {
    // A null locale is given, so logs are formatted independently of the user locale.
    log(level, exception, MessageFormatter2.format((Locale) null, message, object1, object2));
  }

  /**
   * Logs the message at the expected level.
   */
  protected abstract void log(LogLevel level, Throwable exception, String message);

}
