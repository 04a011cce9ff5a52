package com.elvovex.lib.color.chroma;

/**
 * Delegates to ColorUtils.add with the first argument first.
 */
final class ScreenOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
    return ColorUtils.add(argb1, argb2);
  }

}
