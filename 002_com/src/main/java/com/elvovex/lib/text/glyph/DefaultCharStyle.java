package com.elvovex.lib.text.glyph;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * A base style with every flag off, no colors and no icon; subclasses override only what they set.
 */
public class DefaultCharStyle implements CharStyle {

  @Override
  public boolean isCode() {
    return false;
  }
  
  @Override
  public int getTintColor() {
    return 0;
  }
  

  /**
   * A convenience method returns true if fill is not 0.
   * 
   * @return True if fill exists or false otherwise.
   */
  @Override
  public final boolean hasFill() {
    // A fill of 0 means no fill, so subclasses only need to override getFillColor.
    return getFillColor() != 0;
  }
  
  @Override
  public int getFillColor() {
    return 0;
  }
  
  @Override
  public boolean isBold() {
    return false;
  }
  
  @Override
  public boolean isLine() {
    return false;
  }
  
  @Override
  public boolean isKill() {
    return false;
  }
  
  @Override
  public boolean isLink() {
    return false;
  }
  
  @Override
  public Surface getIcon() {
    return null;
  }

}
