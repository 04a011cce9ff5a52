package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ArgbColors;

/**
 * Delegates to ArgbColors.add with the first argument first.
 */
final class ScreenOperation implements IntOperation {
  
  @Override
  public int blend(int argb1, int argb2) {
    return ArgbColors.add(argb1, argb2);
  }

}
