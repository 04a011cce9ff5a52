package com.elvovex.lib.color.chroma;

/**
 * Delegates to ColorUtils.multiplyAdd with the first argument first.
 */
final class DifferenceOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
  	return ColorUtils.multiplyAdd(argb1, argb2);
  }

}
