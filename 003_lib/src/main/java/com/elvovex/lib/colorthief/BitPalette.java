/*
 * Maps colors to packed RGB indices by truncating each channel to a fixed bit count, and maps
 * indices back by shifting up, so lookup is pure arithmetic with no search. The two presets use
 * 5-5-5 and 5-6-5 bits, and alpha plays no part in the index.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class BitPalette extends ColorPalette {

  public static final BitPalette rgb555 = create(5, 5, 5);
  public static final BitPalette rgb565 = create(5, 6, 5);
  
  private BitPalette() {
  }
  
  private int redBits;
  private int greenBits;
  private int blueBits;

  private static BitPalette create(int redBits, int greenBits, int blueBits) {
    BitPalette palette = new BitPalette();
    // Each count must be 0 to 8 because getIndexExact shifts an 8-bit channel right by 8 minus the
    // count.
    if (redBits < 0 || redBits > 8 || greenBits < 0 || greenBits > 8 || blueBits < 0 || blueBits > 8) {
      throw new RuntimeBootException("Illegal number of bits.");
    }
    palette.redBits = redBits;
    palette.greenBits = greenBits;
    palette.blueBits = blueBits;
    return palette;
  }
  
  public int getRedBits() {
    return redBits;
  }
  
  public int getGreenBits() {
    return greenBits;
  }
  
  public int getBlueBits() {
    return blueBits;
  }

  @Override
  public int getIndex(int color) {
    return getIndexExact(color);
  }

  @Override
  public int getIndexExact(int color) {
    // Example for rgb565: 0xFF8040C0 gives r 0x80>>3 = 16, g 0x40>>2 = 16 and b 0xC0>>3 = 24, so
    // the index is (16<<11)|(16<<5)|24 = 33304.
    int r = (color >> 16) & 0xFF;
    int g = (color >> 8) & 0xFF;
    int b = color & 0xFF;
    r = r >> (8-redBits);
    g = g >> (8-greenBits);
    b = b >> (8-blueBits);
    return (r << (greenBits+blueBits)) | (g << blueBits) | b;
  }

  @Override
  public int getColor(int index) {
    // The & 0xFF drops the bits of higher channels left over after the shift. A nonzero channel is
    // OR-ed with shiftMask of its bit count, while zero stays 0, so black maps back to black.
    int r = ((index >> (greenBits+blueBits)) << (8-redBits)) & 0xFF;
    if (r != 0) r |= shiftMask(redBits);
    int g = ((index >> blueBits) << (8-greenBits)) & 0xFF;
    if (g != 0) g |= shiftMask(greenBits);
    int b = (index << (8-blueBits)) & 0xFF;
    if (b != 0) b |= shiftMask(blueBits);
    return 0xFF000000 | (r << 16) | (g << 8) | b;
  }

  @Override
  public int size() {
    // There is one entry per possible index: 2^15 = 32768 for rgb555 and 2^16 = 65536 for rgb565.
    return MathUtil.integerPow(2, redBits + greenBits + blueBits);
  }
  
}
