package com.elvovex.lib.ui.styles;

/**
 * Enablement state of a view component.
 */  
public enum Enablement {
  
  ENABLED,
  ENABLED_HIGHLIGHTED,
  DISABLED;

  // cached copy of values()
  private static final Enablement[] cachedValues = Enablement.values();

  /**
   * Both ENABLED and ENABLED_HIGHLIGHTED count as enabled.
   */
  public boolean isEnabled() {
    return this != DISABLED;
  }
  
  public boolean isDisabled() {
    return this == DISABLED;
  }
  
}
