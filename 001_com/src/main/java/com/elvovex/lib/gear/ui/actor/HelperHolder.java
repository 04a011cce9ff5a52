/*
 * Holds one ScrollingTextStyle set at construction. The no-argument constructor always throws
 * RuntimeBootException, so every instance carries whatever was passed to the one-argument
 * constructor.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.advice.ScrollingTextStyle;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Wraps a single ScrollingTextStyle (the knob's look).
 */
public class HelperHolder {

  private final ScrollingTextStyle helper;
  
  public HelperHolder() {
    throw new RuntimeBootException("Default constructor not supported.");
  }
  
  public HelperHolder(ScrollingTextStyle helper) {
    this.helper = helper;
  }
  
  public ScrollingTextStyle getHelper() {
    return helper;
  }

}
