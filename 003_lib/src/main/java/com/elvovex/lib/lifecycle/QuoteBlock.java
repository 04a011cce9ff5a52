/*
 * Wraps a text block as a quotation that may be marked preformatted. format takes the markup
 * conversion from TextBlock and wraps it in quote tags for BB_CODE. For HTML it uses a pre/code
 * element or a blockquote element. TEXT, TEXT_UPPER and HTML_BASIC get the text unchanged.
 */
package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text2.TextFormat;

public final class QuoteBlock extends TextBlock implements Formattable {
  /**
   * Only affects HTML output; BB_CODE uses a quote tag either way.
   */
  private boolean preformatted;

  private QuoteBlock() {
    // make private
  }

  public static QuoteBlock create(String text) {
    QuoteBlock quote = new QuoteBlock();
    if (text != null) {
      quote.setSource(text);
    }
    return quote;
  }

  /**
   * Returns true if preformatted (also rendered as code).
   */
  public boolean isPreformatted() {
    return preformatted;
  }
  
  /**
   * Sets to true to create preformatted block with code rendering.
   */
  public QuoteBlock setPreformatted(boolean preformatted) {
    // Returns this so the call can be chained after create.
    this.preformatted = preformatted;
    return this;
  }

  @Override
  public String format(TextFormat format, Locale locale) {
    String text = super.format(format, locale);
    
    switch (format) {
    
    case BB_CODE:
      return "[quote]" + text + "[/quote]";
      
    case TEXT:
      return text;
    
    case TEXT_UPPER:
      return text;
      
    case HTML:
      // Preformatted text gives <pre><code>text</code></pre>; otherwise the result is
      // <blockquote>text</blockquote>.
      return preformatted ? "<pre><code>" + text + "</code></pre>" : "<blockquote>" + text + "</blockquote>";
    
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
