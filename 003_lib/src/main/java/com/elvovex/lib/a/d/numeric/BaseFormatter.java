package com.elvovex.lib.a.d.numeric;

/**
 * A formatter that does not require a base
 * (e.g. plain number, prefixed number etc.)
 */
public abstract class BaseFormatter extends Formatter {

  /**
   * Only subclasses can instantiate it.
   */
  protected BaseFormatter() {
  }

}
