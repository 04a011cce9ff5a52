package com.elvovex.lib.lifecycle;

/**
 * Punctuation around counted markers.
 */
public enum ListNumbering {

  /** Format as "1.". */
  DOT,
  
  /** Format as "1)". */
  PAREN_SINGLE,
  
  /** Format as "(1)". */
  PAREN_DOUBLE,
  
}
