/*
 * Holds the display flags for one character position of a StyledText: a mark flag, a tint with its
 * color, a fill level, three boolean flags and an optional Surface. Only mark/unmark,
 * tint/clearTint and the level and link setters can undo a value; wrap, erase and underline only
 * switch their flag on. Each interface getter reads one of these fields under its own name, for
 * example isBold reads the flag set by wrap().
 */
package com.elvovex.lib.core.text.glyph.style;

import com.elvovex.lib.boot.bitmap.Surface;

final class CharStyle implements com.elvovex.lib.text.glyph.CharStyle {

  private boolean marked = false; // just for marking and not displayed

  private boolean tinted = false;

  private int color = 0;

  private int level = 0; // if 0 then not filled

  private boolean wrapped = false;

  private boolean erased = false;

  private boolean underlined = false;

  private Surface link = null;

  public CharStyle() {
    // simple defaults
  }

  public boolean isMarked() {
    return marked;
  }

  public void mark() {
    marked = true;
  }

  public void unmark() {
    marked = false;
  }

  @Override
  public boolean isCode() {
    return tinted;
  }

  @Override
  public int getTintColor() {
    return color;
  }

  public void tint(int color) {
    tinted = true;
    this.color = color;
  }

  /**
   * The color field is left as it was, so getTintColor still returns the last tinted color after
   * this call.
   */
  public void clearTint() {
    tinted = false;
  }

  @Override
  public boolean hasFill() {
    // zero says no level
    return level != 0;
  }

  /**
   * Returns the same level that hasFill tests, so a fill color of zero is reported as no fill at
   * all.
   */
  @Override
  public int getFillColor() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  @Override
  public boolean isBold() {
    return wrapped;
  }

  public void wrap() {
    wrapped = true;
  }

  @Override
  public boolean isLine() {
    return erased;
  }

  public void erase() {
    erased = true;
  }

  @Override
  public boolean isKill() {
    return underlined;
  }

  public void underline() {
    underlined = true;
  }

  @Override
  public boolean isLink() {
    return link != null;
  }

  @Override
  public Surface getIcon() {
    return link;
  }

  public void setLink(Surface link) {
    this.link = link;
  }

}
