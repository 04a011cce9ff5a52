/*
 * Lookup with no icons, no link color and no link handling; TextMarkup.parse(text) uses it by
 * default.
 */
package com.elvovex.lib.text.glyph;

import com.elvovex.lib.boot.bitmap.Surface;

final class NullLookup extends LookupBase {

  @Override
  public Surface loadIcon(String name) {
    return null;
  }

  /**
   * Returning false makes parse skip both tinting and underlining of link text.
   */
  @Override
  public boolean hasLinkColor() {
    return false;
  }

  @Override
  public int getLinkColor() {
    return 0;
  }

  @Override
  public void handleLink(String link, boolean line, int color, int start, int length) {
    // nothing to do...
  }
  
}
