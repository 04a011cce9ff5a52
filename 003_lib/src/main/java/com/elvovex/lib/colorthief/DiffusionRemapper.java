/*
 * Remaps a bitmap to a palette with error diffusion. Pixels are visited row by row, left to right;
 * each is replaced by its palette color, and the per-channel difference is pushed onto the four
 * neighbours not yet visited. addError adds a weighted share of that difference to a neighbour and
 * clamps each channel. Because neighbours are rewritten before they are reached, the color read
 * for a pixel already carries error from earlier pixels.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;

public final class DiffusionRemapper {

  public static void remapDiffused(Bitmap bitmap, int colors) {
    ColorPalette palette = ColorPalette.create(bitmap, colors);
    remapDiffusedTo(bitmap, palette);
  }

  public static void remapDiffusedTo(Bitmap bitmap, ColorPalette palette) {
    final int WIDTH = bitmap.getWidth5();
    final int HEIGHT = bitmap.getHeight5();
    for (int y = 0; y < HEIGHT; y++) {
      for (int x = 0; x < WIDTH; x++) {
        // get true color value
        int color = bitmap.getArgb(x, y);

        // calculate new palette index
        int index = palette.getIndex(color);
        // The error is measured against the color as read, which includes diffused error, so the
        // error keeps flowing along the row.
        int newColor = palette.getColor(index);
        bitmap.setRgb(x, y, newColor);

        // calculate the error offset
        int oldA = (color >> 24) & 0xFF;
        int oldR = (color >> 16) & 0xFF;
        int oldG = (color >> 8) & 0xFF;
        int oldB = color & 0xFF;
        int newA = (newColor >> 24) & 0xFF;
        int newR = (newColor >> 16) & 0xFF;
        int newG = (newColor >> 8) & 0xFF;
        int newB = newColor & 0xFF;
        int errA = oldA - newA;
        int errR = oldR - newR;
        int errG = oldG - newG;
        int errB = oldB - newB;

        // distribute the error offset to surrounding
        if (x+1 < WIDTH) {
          // The weights are 7 right, 1 down-right, 5 down and 3 down-left, out of 16. At the image
          // edges the shares for missing neighbours are simply dropped.
          bitmap.setRgb(x+1 , y, addError(bitmap.getArgb(x+1, y), errA, errR, errG, errB, 7));
          if (y+1 < HEIGHT) {
            bitmap.setRgb(x+1, y+1, addError(bitmap.getArgb(x+1, y+1), errA, errR, errG, errB, 1));
          }
        }
        if (y+1 < HEIGHT) {
          bitmap.setRgb(x , y+1, addError(bitmap.getArgb(x, y+1), errA, errR, errG, errB, 5));
          if (x-1 >= 0) {
            bitmap.setRgb(x-1 , y+1, addError(bitmap.getArgb(x-1, y+1), errA, errR, errG, errB, 3));
          }
        }
      }
    }
  }
  
  private static int addError(int newColor, int errA, int errR, int errG, int errB, int weight) {
    // get true color value
    final int oldA = (newColor >> 24) & 0xFF;
    final int oldR = (newColor >> 16) & 0xFF;
    final int oldG = (newColor >> 8) & 0xFF;
    final int oldB = newColor & 0xFF;
    // Integer division truncates toward zero: an error of 40 with weight 7 adds 280/16 = 17, and
    // an error of -40 subtracts 17.
    int newA = oldA + (errA * weight) / 16;
    int newR = oldR + (errR * weight) / 16;
    int newG = oldG + (errG * weight) / 16;
    int newB = oldB + (errB * weight) / 16;
    // Clamping keeps each channel in 0..255, so the repacked value cannot spill into the
    // neighbouring byte.
    if (newA < 0) {
      newA = 0;
    } else if (newA > 255) {
      newA = 255;
    }
    if (newR < 0) {
      newR = 0;
    } else if (newR > 255) {
      newR = 255;
    }
    if (newG < 0) {
      newG = 0;
    } else if (newG > 255) {
      newG = 255;
    }
    if (newB < 0) {
      newB = 0;
    } else if (newB > 255) {
      newB = 255;
    }
    return (newA << 24) | (newR << 16) | (newG << 8) | newB;
  }

}
