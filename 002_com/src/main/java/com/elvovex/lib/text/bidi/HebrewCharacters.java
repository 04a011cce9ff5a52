/*
 * Treats a char as Hebrew only if it lies in 0590..05FF or FB1D..FB4F.
 */
package com.elvovex.lib.text.bidi;

final class HebrewCharacters {


  public static boolean isHebrew(final char ch) {
    if (ch >= 0x0590) {
  	  if (ch <= 0xFB4F) {
  	    // check separately
  	    return ch <= 0x5FF  ||  ch >= 0xFB1D;
  	  }
      return false;
    }
    else {
      return false;
    }
  }


}
