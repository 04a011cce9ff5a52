package com.elvovex.lib.ui.control;

/**
 * The state of any button (that supports rollover states).
 */
public enum ButtonState5 {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  /**
   * Cached copy of values(), so callers need not allocate a new array each time.
   */
  private static final ButtonState5[] STATES = values();
  
}
