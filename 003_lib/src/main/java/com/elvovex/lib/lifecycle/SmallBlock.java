/*
 * Wraps a text block as small text: format converts the markup inherited from TextBlock, then
 * wraps it in a size style tag for BB_CODE or a small element for HTML, and returns the plain and
 * basic formats unchanged.
 */
package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text2.TextFormat;

public final class SmallBlock extends TextBlock implements Formattable {

  private SmallBlock() {
    // make private
  }

  /**
   * A null text skips setSource, so the source stays null.
   */
  public static SmallBlock create(String text) {
    SmallBlock small = new SmallBlock();
    if (text != null) {
      small.setSource(text);
    }
    return small;
  }

  @Override
  public String format(TextFormat format, Locale locale) {
    String text = super.format(format, locale);
    
    switch (format) {
    
    case BB_CODE:
      return "[style size=\"85\"]" + text + "[/style]";
      
    case TEXT:
      return text;
      
    case TEXT_UPPER:
      return text;
      
    case HTML:
      return "<small>" + text + "</small>";
      
    case HTML_BASIC:
      return text;
      
    default:
      // A format not listed fails at runtime instead of falling back to plain text.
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
