/*
 * Press states for ColorGrid; null stands for neither.
 */
package com.elvovex.lib.ui.control;

public enum GridState {
  ROLLOVER,
  PRESSED;
  
  private static final GridState[] STATES = GridState.values();
}
