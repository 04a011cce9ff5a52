/*
 * Static get and set of the current logger through one shared ValueHolder; Log sets it on
 * initialization, and callers treat a null result as no logger set.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.boot.lifecycle.ValueHolder;

/**
 * Typed holder to provide access to the log.
 */
public final class LoggerHolder implements Marker {
  
  private static final ValueHolder registry = ValueHolder.create();
  
  public static Logger2 getLogger() {
    return (Logger2) registry.get();
  }
  
  public static void setLogger(Logger2 logger) {
    registry.set(logger);
  }

}
