package com.elvovex.lib.color.chroma;

/**
 * Delegates to ColorUtils.blendOver with the first argument first.
 */
final class LightenOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
    return ColorUtils.blendOver(argb1, argb2);
  }

}
