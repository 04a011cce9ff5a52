package com.elvovex.lib.color.chroma;

/**
 * Ignores the second color and returns the first unchanged.
 */
final class SourceOperation implements IntOperation {
  
  @Override
  public int apply(int argb1, int argb2) {
  	// keeps the source color
    return argb1;
  }

}
