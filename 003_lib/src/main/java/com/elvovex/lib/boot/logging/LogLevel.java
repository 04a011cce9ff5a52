package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Enumeration defining the logging levels.
 */
public enum LogLevel {

  /** Trace info. */
  T,
  /** Trace info for errors. */
  T_ERR,
  
  // simple debug output 
  /** Debug info that is to be output during debugging. */
  D,
  
  // product information
  /** Information. */
  I,
  /** Warnings. Something is not working perfectly but we can continue.. */
  W,
  /** Errors. */
  E;

  /** The log levels in an array. */
  private static final LogLevel[] levels = values();
  
  /**
   * Returns this level by its char.
   */
  public char getChar() {
    // Letters are unique per level except that T_ERR uses 'F'; a new constant needs a case here.
    switch (this) {
      case T:
        return 'T';
      case T_ERR:
        return 'F';
      case D:
        return 'D';
      case I:
        return 'I';
      case W:
        return 'W';
      case E:
        return 'E';
      default:
        throw new RuntimeBootException("Char not implemented: " + this);
    }
  }
  
  /**
   * T_ERR, W and E count as errors; the trace, debug and info levels do not.
   */
  public boolean isError() {
    switch (this) {
      case T:
        return false;
      case T_ERR:
        return true;
      case D:
        return false;
      case I:
        return false;
      case W:
        return true;
      case E:
        return true;
      default:
        throw new RuntimeBootException("Char not implemented: " + this);
    }
  }
  
}
