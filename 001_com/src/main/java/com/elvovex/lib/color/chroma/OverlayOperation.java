package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ArgbColors;

/**
 * Delegates to ArgbColors.composite with the first argument first.
 */
final class OverlayOperation implements IntOperation {
  
  @Override
  public int blend(int argb1, int argb2) {
  	// overlay
    return ArgbColors.compositeOver(argb1, argb2);
  }

}
