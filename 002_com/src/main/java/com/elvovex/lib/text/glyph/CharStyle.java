package com.elvovex.lib.text.glyph;

import com.elvovex.lib.pict.graph.icon.Icon;

/**
 * Per-char style flags and colors read by the text renderer.
 */
public interface CharStyle {

  public boolean isCode();

  public int getTintColor();
  
  public boolean hasFill();
  
  public int getFillColor();  

  public boolean isBold();
  
  public boolean isLine();
  
  public boolean isKill();

  public boolean isLink();

  public Icon getIcon();

}
