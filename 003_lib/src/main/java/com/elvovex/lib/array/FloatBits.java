/*
 * Converts floats to and from raw bit patterns, keeping distinct NaN encodings apart.
 */
package com.elvovex.lib.array;

public final class FloatBits {

  public static int floatToIntBits(float value) {
    return Float.floatToRawIntBits(value);
  }

  public static float intBitsToFloat(int bits) {
    return Float.intBitsToFloat(bits);
  }
  
}
