/*
 * Style of one character, as returned by StyledText.styleAt, which may return null for characters
 * with no particular style.
 */
package com.elvovex.lib.text.glyph;

import com.elvovex.lib.boot.bitmap.Surface;

public interface CharStyle {

  public boolean isCode();

  public int getTintColor();
  
  public boolean hasFill();
  
  public int getFillColor();  

  public boolean isBold();
  
  public boolean isLine();
  
  public boolean isKill();

  public boolean isLink();

  public Surface getIcon();

}
