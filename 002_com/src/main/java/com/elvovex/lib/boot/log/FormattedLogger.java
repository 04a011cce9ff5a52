package com.elvovex.lib.boot.log;

/**
 * Logging base class that formats each message before writing it.
 */
public abstract class FormattedLogger extends AbstractLogger {

  private LogFormatter formatter;

  protected FormattedLogger() {
  	this(new DefaultLogFormatter());
  }

  protected FormattedLogger(LogFormatter formatter) {
    this.formatter = formatter;
  }

  /**
   * Formatting happens before write, so subclasses only ever see the finished text.
   */
  @Override
  public final void log(Level level, String message, Throwable t) {
  	// format message
  	message = formatter.format(level, message, t);
  	
    // log that message in whatever format
    write(level, message);
  }

  /**
   * Receives the already formatted line, without a trailing newline.
   */
  public abstract void write(Level level, String message);

}
