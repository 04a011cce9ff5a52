package com.elvovex.lib.text.bidi;

import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Holds a process-wide direction override read by TextDirection.fromFlow; null means use the locale.
 */
public final class DefaultDirection implements Marker {

  private static TextDirection current = null;
  
  public static TextDirection getCurrent() {
    return current;
  }

  /**
   * Passing null clears the override.
   */
  public static void setCurrent(TextDirection dir) {
    current = dir;
  }

}
