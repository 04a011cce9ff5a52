/*
 * Holds one ItemStyle fixed at construction. Calling the no-argument constructor always throws
 * RuntimeBootException, so instances come only from the one-argument constructor.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Wraps a single ItemStyle (a styled text's look).
 */
public class ModelHolder2 {

  private final ItemStyle model;
  
  public ModelHolder2() {
    throw new RuntimeBootException("Default constructor not supported.");
  }

  public ModelHolder2(ItemStyle model) {
    this.model = model;
  }
  
  public ItemStyle getModel() {
    return model;
  }

}
