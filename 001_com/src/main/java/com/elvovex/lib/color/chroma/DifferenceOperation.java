package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ArgbColors;

/**
 * Delegates to ArgbColors.multiplyAdd with the first argument first.
 */
final class DifferenceOperation implements IntOperation {
  
  @Override
  public int blend(int argb1, int argb2) {
  	return ArgbColors.screen(argb1, argb2);
  }

}
