package com.elvovex.lib.text.bidi;

final class CjkCharacters {


  /**
   * Covers 0x3000..0xFAFF without the ideographic comma and full stop.
   */
  static boolean isCjk(final char ch) {
    if (ch >= 0x3000) {
  	  if (ch <= 0xFAFF) {
        // ideographic comma and full stop are not counted
  	    return ch != 0x3002  &&  ch != 0x3001;
      }
  	  else {
  	    return false;
  	  }
    }
    else {
      return false;
    }
  }

}
