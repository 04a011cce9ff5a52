/*
 * Callbacks TextMarkup.parse uses to resolve {ICON:name} images, color link text and report each
 * closed link.
 */
package com.elvovex.lib.text.glyph;

import com.elvovex.lib.boot.bitmap.Surface;

public interface MarkupLookup {
  
  public Surface loadIcon(String name);
  
  public boolean hasLinkColor();
  
  public int getLinkColor();
  
  public boolean isLinkUnderlined();
  
  /**
   * Parse passes its tint flag and tint color as line and color, plus the link's start and length
   * in the tag-stripped text.
   */
  public void handleLink(String link, boolean line, int color, int start, int length);
  
}
