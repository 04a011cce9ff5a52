package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ArgbColors;

/**
 * Delegates to ArgbColors.multiply with the first argument first.
 */
final class MultiplyOperation implements IntOperation {
  
  @Override
  public int blend(int argb1, int argb2) {
    return ArgbColors.multiply(argb1, argb2);
  }

}
