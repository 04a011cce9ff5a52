package com.elvovex.lib.ui.control;

/**
 * The state of an icon button (that supports rollover states).
 */
public enum IconButtonState {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  /**
   * The same array is returned to every caller and sizes the icon slots, so it must not be
   * modified.
   */
  private static final IconButtonState[] STATES = values();
  
  /** Returns all the possible states of an icon button. */
  public static IconButtonState[] getStates() {
    return STATES;
  }
  
}
