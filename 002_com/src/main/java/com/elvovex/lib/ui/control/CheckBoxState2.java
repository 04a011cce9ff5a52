package com.elvovex.lib.ui.control;

/**
 * The state of a check box (that supports rollover states).
 */
public enum CheckBoxState2 {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  /**
   * Cached values(), so getStates shares one array. Callers must not modify it.
   */
  private static final CheckBoxState2[] STATES = values();
  
  /** Returns all the possible states of a check box. */
  public static CheckBoxState2[] getStates() {
    return STATES;
  }
  
}
