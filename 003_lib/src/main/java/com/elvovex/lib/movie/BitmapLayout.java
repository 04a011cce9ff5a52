/*
 * Lets Layout build its strips as MovieFrame objects. The source given to the layout methods must
 * be a Bitmap, since newPict casts it.
 */
package com.elvovex.lib.movie;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Dimensioned;

class BitmapLayout extends Layout {

  protected MovieFrame createBitmap(Bitmap bm, int width, int height, boolean valid, int ideal) {
    return MovieFrame.create(bm, width, height, valid, ideal);
  }

  @Override protected AbstractMovie newPict(Dimensioned source, int width, int height, boolean valid, int ideal) {
    return createBitmap((Bitmap)source, width, height, valid, ideal);
  }
  
}
