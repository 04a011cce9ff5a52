package com.elvovex.lib.gear.ware.tutorial;

/**
 * Useful for cases when only the starting of a stage is handled.
 */
public abstract class StageAdapter implements StageListener {
  
  /**
   * Subclasses handle only the start; the end is ignored. Both bridges cast, so the dimension
   * passed must be a FixedDimension.
   */
  abstract public void onStart(FixedDimension screen);
  
  final public void onEnd(FixedDimension screen) {
    // Do nothing
  }

  @Override
  public void onEnd(Dimension2 screen) {
    onEnd((FixedDimension)screen);
  }

  @Override
  public void onStart(Dimension2 screen) {
    onStart((FixedDimension)screen);
  }
  
}
