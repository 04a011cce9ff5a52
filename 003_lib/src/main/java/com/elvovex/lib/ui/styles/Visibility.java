package com.elvovex.lib.ui.styles;

/**
 * Visibility state of a view component.
 */
public enum Visibility {
  
  VISIBLE,
  INVISIBLE,
  INVISIBLE_GONE;
  
  // cached copy of values()
  private static final Visibility[] cachedValues = Visibility.values();
  
  /**
   * Only VISIBLE counts; INVISIBLE and INVISIBLE_GONE both return false.
   */
  public boolean isVisible() {
    return this == VISIBLE;
  }

}
