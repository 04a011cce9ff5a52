package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.boot.error.BootException2;

/**
 * Wraps a single ButtonStyle.
 */
public class ModelHolder2 {

  private final ButtonStyle model;
  
  /**
   * Always throws; use the one-argument constructor.
   */
  public ModelHolder2() {
    throw new BootException2("Default constructor not supported.");
  }

  public ModelHolder2(ButtonStyle model) {
    this.model = model;
  }
  
  public ButtonStyle getModel() {
    return model;
  }

}
