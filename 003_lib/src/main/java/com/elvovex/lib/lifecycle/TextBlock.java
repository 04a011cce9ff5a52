package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text2.TextFormat;

/**
 * Represents a block of "rendered" text, which can use markup inside.
 */
public abstract class TextBlock implements RefCounted {
  /**
   * Raw text as passed to setSource; null when no text was ever set or it was cleared.
   */
  private String source;
  /**
   * Output of StringUtil.format on the translated source; elements is filled during that call.
   */
  private CharSequence rendered;
  /**
   * Package-private so TextBlockCallback can append spans while rendering; null whenever source is
   * null.
   */
  ObjectList elements;
  
  protected TextBlock() {
  }
  
  public final String getSource() {
    return source;
  }
  
  public final CharSequence getRendered() {
    return rendered;
  }

  /**
   * Returns the text at given position, if present. Otherwise, this method
   * returns null.
   */
  public String getTextAt(int index) {
    for (int i=0; i<elements.size; i++) {
      TextSpan span = (TextSpan) elements.get(i);
      if (index >= span.getPosition() && index < span.getPosition() + span.getLength()) {
        return span.getId();
      }
    }
    return null;
  }
  
  /**
   * Returns the text span at given index.
   */
  public TextSpan getSpan(int index) {
    return (TextSpan) elements.get(index);
  }
  
  /**
   * Returns the number of text span within the text.
   */
  public int getSpanCount() {
    return elements.size;
  }
  
  /**
   * Clears or creates the span list before rendering, because the callback appends to it and old
   * spans would otherwise remain.
   */
  public final void setSource(String text) {
    this.source = text;
    if (text != null) {
      if (elements == null) {
        this.elements = new ObjectList(8);
      } else {
        elements.clear();
      }
      // Translation happens here in the default language; format() translates again for the
      // requested locale.
      this.rendered = StringUtil.format(Messages.translate(text), new TextBlockCallback(this));
    } else {
      this.rendered = null;
      this.elements = null;
    }
  }
  
  /**
   * Formats the content in default locale.
   */
  public final String format(TextFormat format) {
    return format(format, Locale.getDefault());
  }
 
  /**
   * Formats the content in given locale.
   */
  public String format(TextFormat format, Locale locale) {
    switch (format) {
    
    case BB_CODE:
      return StringUtil.markupToBBCode(Messages.translateIn(locale, getSource()));

    case TEXT:
      return StringUtil.markupToPlainText(Messages.translateIn(locale, getSource()));

    case TEXT_UPPER:
      return StringUtil.markupToPlainTextUnderlineAsUpperCase(Messages.translateIn(locale, getSource()));

    case HTML:
    case HTML_BASIC:
      return StringUtil.markupToHtml(Messages.translateIn(locale, getSource()));

    // Reached only for formats not listed above; subclasses call this first, so an unknown format
    // fails here.
    default:
      throw new RuntimeBootException("Formatting not implemented: " + format);

    }
  }
  
  /**
   * Formats the content in default locale.
   */
  public final String toString() {
    return format(TextFormat.TEXT);
  }

}
