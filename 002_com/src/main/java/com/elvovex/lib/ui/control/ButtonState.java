/*
 * Enumerates the states a button can be in; PopupPicker.close returns ColorButton to NORMAL.
 */
package com.elvovex.lib.ui.control;

public enum ButtonState {
  NORMAL, 
  ROLLOVER, 
  PRESSED, 
  POPUPED;
  
  private static final ButtonState[] VALUES = values();
 
}
