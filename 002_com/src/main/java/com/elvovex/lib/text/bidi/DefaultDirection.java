package com.elvovex.lib.text.bidi;

import com.elvovex.lib.boot.core.system.state.StaticState;

/**
 * Holds a process-wide direction override read by Direction.fromFlow; null means use the locale.
 */
public final class DefaultDirection implements StaticState {

  private static Direction current = null;
  
  public static Direction getCurrent() {
    return current;
  }

  /**
   * Passing null clears the override.
   */
  public static void setCurrent(Direction dir) {
    current = dir;
  }

}
