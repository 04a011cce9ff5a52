package com.elvovex.lib.text.charset;

import com.elvovex.lib.boot.logging.Log;

/**
 * Space character of customizable horizontal space width. Uses characters of the Unicode private use area.
 */
public final class SpaceWidth  {
  
  public static boolean isPrivateUseChar(char ch) {
    return Superscript.isPrivateUse(ch);
  }
  
  /**
   * Returns a character with the given width in pixels behaving like a space and the max width is 256.
   */
  public static char spaceOfWidth(int w) {
    if (w >= 0 && w <= 256) {
      // Widths 0..256 map to 0xE300..0xE400, inside the private use area that isPrivateUseChar
      // checks.
      return (char)(0xE300 + w);
    } else {
      Log.error("Undefined width used: " + w + "px");
      // Out-of-range widths are logged and fall back to an ordinary space instead of throwing.
      return ' '; // default to space..
    }
  }
  
  public static int maxSpaceWidth() {
    return 256;
  }

}
