/*
 * Wraps a text block as a heading whose level is kept between 1 and 3. format first takes the
 * markup conversion from TextBlock. It then wraps the result in heading tags for HTML, upper-cases
 * it for TEXT_UPPER, and returns it unchanged for BB_CODE, TEXT and HTML_BASIC.
 */
package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text2.TextFormat;

public final class HeadingBlock extends TextBlock implements Formattable {
  private int level;

  private HeadingBlock() {
    // make private
  }

  /**
   * A null text skips setSource, so the source stays null.
   */
  public static HeadingBlock create(String text) {
    HeadingBlock heading = new HeadingBlock();
    if (text != null) {
      heading.setSource(text);
    }
    return heading;
  }

  /**
   * Returns true if the heading is of level one.
   */
  public boolean isLevelOne() {
    // level stays 0 until setLevel is called, so a new heading is not level one.
    return level == 1;
  }

  /**
   * Returns heading level.
   */
  public int getLevel() {
    return level;
  }
  
  /**
   * Sets heading level (L1 to L3).
   */
  public HeadingBlock setLevel(int level) {
    // Out-of-range values are clamped rather than rejected, e.g. 0 becomes 1 and 5 becomes 3.
    this.level = MathUtil.clamp(level, 1, 3);
    return this;
  }

  @Override
  public String format(TextFormat format, Locale locale) {
    String text = super.format(format, locale);
    
    switch (format) {
    
    case BB_CODE:
      return text;
      
    case TEXT:
      return text;

    case TEXT_UPPER:
      return StringUtil2.toUpper(text);
      
    case HTML:
      // The text is already HTML from the superclass, so level 2 gives <h2>text</h2>.
      return "<h" + level + ">" + text + "</h" + level + ">";

    case HTML_BASIC:
      return text;
      
    default:
      throw new RuntimeBootException("Formatting not implemented: " + format);

    }
  }

  @Override
  public void retain() {
    // nothing to retain
  }

  @Override
  public void release() {
    // nothing to release
  }

}
