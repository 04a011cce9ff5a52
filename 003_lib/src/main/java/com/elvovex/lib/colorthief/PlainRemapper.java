/*
 * Remaps each pixel to a palette color without dithering. The pixel keeps its own alpha byte and
 * takes only the low 24 bits from the palette entry.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;

public final class PlainRemapper {

  public static void remapPlain(Bitmap bitmap, int colors) {
    ColorPalette palette = ColorPalette.create(bitmap, colors);
    remapTo(bitmap, palette);
  }
  
  public static void remapTo(Bitmap bitmap, ColorPalette palette) {
    final int WIDTH = bitmap.getWidth5();
    final int HEIGHT = bitmap.getHeight5();
    for (int y = 0; y < HEIGHT; y++) {
      // This uses getIndexExact, which for MedianCutPalette is a direct table lookup and for
      // BitPalette and ColorListPalette is the same as getIndex.
      for (int x = 0; x < WIDTH; x++) {
        // get color value
        int color = bitmap.getArgb(x, y);
        
        // set new color value (with same alpha)
        bitmap.setArgb(x, y, (color & 0xFF000000) | (0x00FFFFFF & palette.getColor(palette.getIndexExact(color))));
      }
    }
  }
  
}
