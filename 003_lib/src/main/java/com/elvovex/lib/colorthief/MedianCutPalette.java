/*
 * Builds a palette from the bitmap's raw data read as ints, using MedianCutQuantizer, and keeps
 * the quantizer so exact lookups can reuse its table. getIndex searches for the nearest color.
 * getIndexExact maps the color's 15-bit packed form straight to a box index.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.math.IntBytes;
import com.elvovex.lib.boot.bitmap.Bitmap;

public final class MedianCutPalette extends ColorPalette {

  private MedianCutPalette() {
  }
  
  private int[] colors;
  private MedianCutQuantizer quantizer;
  
  public static MedianCutPalette create50(Bitmap bitmap, int maxColors) {
    MedianCutPalette palette = new MedianCutPalette();
    palette.quantizer = new MedianCutQuantizer(IntBytes.toInts(bitmap.rawAltData()), bitmap.getWidth5(), bitmap.getHeight5());
    palette.quantizer.quantize(maxColors);
    
    // maxColors must be at most 256, the size of the quantizer's arrays. If fewer boxes were
    // built, the extra slots hold zero bytes and read as opaque black.
    palette.colors = new int[maxColors];
    for (int i = 0; i < maxColors; i++) {
      palette.colors[i] = 0xFF000000 | ((palette.quantizer.red[i] & 0xFF) << 16) | ((palette.quantizer.green[i] & 0xFF) << 8) | (palette.quantizer.blue[i] & 0xFF);
    }
    
    return palette;
  }
  
  @Override
  public int getIndex(int color) {
    return findNearest(color);
  }

  @Override
  public int getIndexExact(int color) {
    int colorIndex = quantizer.packColor(color);
    // After quantize, histogram holds a box index per packed color rather than a count, so packed
    // colors absent from the source map to index 0.
    return quantizer.histogram[colorIndex];
  }

  @Override
  public int getColor(int index) {
    return colors[index];
  }

  @Override
  public int size() {
    return colors.length;
  }
  
}
