package com.elvovex.lib.lifecycle;

/**
 * Marker style for each item; the symbol types take no numbering or emphasis.
 */
public enum ListType {
  /** Text format as bullet "•" list. */
  BULLET,
  
  /** Text format as circle "●" list. */
  CIRCLE,
  
  /** Text format as diamond-style "◆" list. */
  DIAMOND,
  
  /** Text format as "1.", "2.", "3." list. */
  NUMBER,
  
  /** Text format as "a.", "b.", "c." list. */
  ALPHA_LOWERCASE,
  
  /** Text format as "A.", "B.", "C." list. */
  ALPHA_UPPERCASE,
  
  /** Text format as "i.", "ii.", "iii." list. */
  ROMAN_LOWERCASE,
  
  /** Text format as "I.", "II.", "III." list. */
  ROMAN_UPPERCASE,
  
}
