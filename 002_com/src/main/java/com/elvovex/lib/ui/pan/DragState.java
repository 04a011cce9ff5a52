/*
 * Pointer interaction states a pannable view moves between: idle, hovered, dragged.
 */
package com.elvovex.lib.ui.pan;

public enum DragState {
  
  NORMAL, ROLLOVER, DRAGGED;
  
  private static final DragState[] CONSTANTS = values();
  
}
