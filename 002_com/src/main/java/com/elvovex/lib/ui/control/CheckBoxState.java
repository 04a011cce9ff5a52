/*
 * Visual states of a CheckBox: idle, hovered and pressed.
 */
package com.elvovex.lib.ui.control;

public enum CheckBoxState {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  private final static CheckBoxState[] VALUES = values();
  
}
