/*
 * Renders an int as plain decimal text, so -42 becomes "-42".
 */
package com.elvovex.lib.ui.control;

final class DefaultNumberFormatter implements NumberFormatter {

  @Override
  public CharSequence format(int value) {
    return String.valueOf(value);
  }

}
