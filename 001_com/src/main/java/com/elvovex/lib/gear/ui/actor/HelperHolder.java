package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.widget.KnobAppearance;
import com.elvovex.lib.boot.error.BootException2;

/**
 * Wraps a single KnobAppearance.
 */
public class HelperHolder {

  private final KnobAppearance helper;
  
  /**
   * Always throws; use the one-argument constructor.
   */
  public HelperHolder() {
    throw new BootException2("Default constructor not supported.");
  }
  
  public HelperHolder(KnobAppearance helper) {
    this.helper = helper;
  }
  
  public KnobAppearance getHelper() {
    return helper;
  }

}
