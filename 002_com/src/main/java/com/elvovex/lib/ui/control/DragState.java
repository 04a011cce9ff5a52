/*
 * Visual states of a DraggableRangeBar: idle, hovered and dragging.
 */
package com.elvovex.lib.ui.control;

public enum DragState {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  private final static DragState[] VALUES = values();
  
}
