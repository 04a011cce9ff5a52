package com.elvovex.lib.lifecycle;

/**
 * Tags wrapped around counted markers.
 */
public enum ListEmphasis {

  /** Use bold style. */
  BOLD,
  
}
