/*
 * Holds a shift and a control flag, built only through the static factory because the constructor
 * is private.
 */
package com.elvovex.lib.boot.input;

/**
 * Modifier values.
 */
public final class Modifiers {

  /** Default modifiers. */
  public static final Modifiers DEFAULT = of(true, false);
  
  
  private boolean shift;
  private boolean control;
  
 
  private Modifiers() {
    // private constructor
  }

  
  /**
   * Each call returns a new instance.
   */
  public static Modifiers of(boolean shift, boolean control) {
    Modifiers modifiers = new Modifiers();
    modifiers.shift = shift;
    modifiers.control = control;
    return modifiers;
  }

}
