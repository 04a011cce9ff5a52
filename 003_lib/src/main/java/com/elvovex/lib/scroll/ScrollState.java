package com.elvovex.lib.scroll;

/**
 * Pointer interaction state of a scroll view: idle, hovering, or a press being dragged.
 */
public enum ScrollState {

  NORM, // nothing (default)
  ROLL, // mouse-over happens
  DRAG; // a click happens
  
  private static final ScrollState[] ALL_VALUES = values();
  
}
