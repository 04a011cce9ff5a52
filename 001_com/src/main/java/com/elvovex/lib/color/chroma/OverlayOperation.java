package com.elvovex.lib.color.chroma;

/**
 * Delegates to ColorUtils.composite with the first argument first.
 */
final class OverlayOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
  	// overlay
    return ColorUtils.composite(argb1, argb2);
  }

}
