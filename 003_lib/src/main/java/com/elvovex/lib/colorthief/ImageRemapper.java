/*
 * Alpha is reduced first, then colors are remapped with or without error diffusion. Passing
 * Integer.MAX_VALUE as colors skips remapping entirely.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;

public final class ImageRemapper {

  public static void remap(Bitmap bitmap, int colors, int alphaBits, boolean diffusionDither) {
    AlphaReducer.reduceAlpha(bitmap, alphaBits);
    if (colors < Integer.MAX_VALUE) {
      if (diffusionDither) {
        DiffusionRemapper.remapDiffused(bitmap, colors);
      } else {
        PlainRemapper.remapPlain(bitmap, colors);
      }
    }
  }

}
