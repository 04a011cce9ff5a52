/*
 * Visual states of a Button; getValues returns one cached array, the same on every call.
 */
package com.elvovex.lib.ui.control;

public enum ButtonState4 {

  NORMAL,
  ROLLOVER,
  PRESSED;
  
  public static ButtonState4[] getValues() {
    return VALUES;
  }

  private final static ButtonState4[] VALUES = values();
  
}
