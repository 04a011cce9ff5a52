/*
 * Turns an int into display text; DEFAULT gives plain decimal digits.
 */
package com.elvovex.lib.ui.control;

public interface NumberFormatter {

  public NumberFormatter DEFAULT = new DefaultNumberFormatter();
  
  public CharSequence format(int value);
  
}
