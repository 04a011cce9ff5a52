package com.elvovex.lib.boot.log;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi logger allows of having many logger targets to log to.
 */
public class MultiLogger extends AbstractLogger {

  private List loggers;

  public MultiLogger() {
    this.loggers = new ArrayList();
  }

  /**
   * Targets are called in the order given; an empty list discards entries.
   */
  public MultiLogger(Logger2... loggers) {
    this.loggers = new ArrayList(loggers.length);
    
    for (int c = 0; c < loggers.length; c++) {
      this.loggers.add(loggers[c]);
    }
  }

	/**
	 * A target throwing stops delivery to the targets after it.
	 */
	@Override
	public void log(Level level, String message, Throwable t) {
		// forward to each of the registered loggers
		for (int c = 0; c < loggers.size(); c++) {
			((Logger2) loggers.get(c)).log(level, message, t);
		}
	}
  
}
