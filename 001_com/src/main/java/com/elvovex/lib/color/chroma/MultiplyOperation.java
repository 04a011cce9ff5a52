package com.elvovex.lib.color.chroma;

/**
 * Delegates to ColorUtils.multiply with the first argument first.
 */
final class MultiplyOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
    return ColorUtils.multiply(argb1, argb2);
  }

}
