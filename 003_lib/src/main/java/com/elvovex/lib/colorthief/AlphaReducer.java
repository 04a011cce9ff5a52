/*
 * Quantizes each pixel's alpha in place to its top alphaBits bits and fills the dropped low bits
 * with ones. Pixels that keep no alpha bits become fully transparent black. With zero bits every
 * pixel turns opaque, and with 8 nothing changes.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;

public final class AlphaReducer {

  public static void reduceAlpha(Bitmap bitmap, int alphaBits) {
    // sanity check
    if (alphaBits < 0 || alphaBits > 8) {
      Log.warn("Invalid input for alpha bits: " + alphaBits);
      // Out-of-range input is logged and clamped rather than rejected, so 9 behaves as 8 (no
      // change) and -1 behaves as 0 (all opaque).
      alphaBits = MathUtil.clamp(alphaBits, 0, 8);
    }

    // reduce alpha bits
    if (alphaBits != 8) {
      // build alpha masks
      int alphaMaskTransparent = alphaMask(alphaBits);
      int alphaMaskOpaque = 0xFF - alphaMaskTransparent;

      // reduce alpha bits
      final int WIDTH = bitmap.getWidth5();
      final int HEIGHT = bitmap.getHeight5();
      for (int y = 0; y < HEIGHT; y++) {
        for (int x = 0; x < WIDTH; x++) {
        	if (alphaBits == 0) {
        		bitmap.setAlpha(x, y, (byte) 0xFF);
        	} else {
            // Example with alphaBits 4: the masks are 0x0F and 0xF0, so alpha 0x9A becomes 0x90 |
            // 0x0F = 0x9F, while 0x0C keeps no bits and the whole pixel is cleared.
            int a = bitmap.getAlpha(x, y) & alphaMaskOpaque;
            if (a != 0) {
            	bitmap.setAlpha(x, y, (byte) (a | alphaMaskTransparent));
            } else {
            	bitmap.setArgb(x, y, 0x00000000);
            }
        	}
        }
      }

    }
  }

  public static int alphaMask(int alphaBits) {
    return 0xFF >> alphaBits;
  }
  
}
