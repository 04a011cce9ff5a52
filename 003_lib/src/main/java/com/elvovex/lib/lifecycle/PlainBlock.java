package com.elvovex.lib.lifecycle;

/**
 * Uses the base formatting unchanged and has no factory.
 */
public final class PlainBlock extends TextBlock implements Formattable {
  
  private PlainBlock() {
    // make private
  }

  @Override
  public void retain() {
    // nothing to retain
  }

  @Override
  public void release() {
    // nothing to release
  }
  
}
