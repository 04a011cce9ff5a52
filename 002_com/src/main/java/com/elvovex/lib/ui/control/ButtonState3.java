package com.elvovex.lib.ui.control;

/**
 * <p>The state of a button we need to distinguish.</p>
 */
public enum ButtonState3 {
  
  /** The normal state. */
  NORMAL,
  
  /** The rollover state. */
  ROLLOVER,
  
  /** The pressed (armed) state. */
  PRESSED;
  
  /**
   * A cached copy of values(), so the array is not cloned on every lookup.
   */
  private static final ButtonState3[] ALL = values();
  
}
