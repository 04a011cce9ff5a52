package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ArgbColors;

/**
 * Delegates to ArgbColors.blendOver with the first argument first.
 */
final class LightenOperation implements IntOperation {
  
  @Override
  public int blend(int argb1, int argb2) {
    return ArgbColors.darkenMix(argb1, argb2);
  }

}
