/*
 * Holds one ScaleSettings; the no-argument constructor always throws RuntimeBootException, so an
 * instance must be built with the ScaleSettings constructor.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class ViewHolder {

  private ScaleSettings wrapped;
  
  public ViewHolder() {
    throw new RuntimeBootException("Default constructor not supported.");
  }
  
  public ViewHolder(ScaleSettings wrapped) {
    this.wrapped = wrapped;
  }
  
  public ScaleSettings getWrapped() {
    return wrapped;
  } 
  
}
