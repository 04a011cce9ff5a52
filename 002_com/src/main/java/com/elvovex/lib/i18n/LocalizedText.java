package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.StringUtils;

/**
 * This offers a translation selection that is primarily based on locale context fall back, not on the message id.
 */
public class LocalizedText {

  private String text;
  private IndexedMap variants;

  public LocalizedText(String text) {
    this.text = text;
    this.variants = new IndexedMap(4);
  }

  /**
   * Parses a multi-locale translation string to extract the text content of the given locale context.
   * If no specific locale context was found, the default (no-locale) text will be extracted.
   */
  public static String extract(String message, LocaleContext locale) {
    String variant;

    // find the real message by stripping off the translation info
    if (message.startsWith("[i18nx]: ")) {
      if (locale == null) {
        // return default
        int start = "[i18nx]: ".length();
        variant = message.substring(start, StringUtils.indexOfOrLength(message, " [", start));
        variant = StringUtils.unescape(variant, "[]", "/");

      } else {
        // A variant matches only on the exact code. There is no language fallback here.
        String code = locale.getCode();
        String prefix = " [" + code + "]: ";

        int indexOf = message.indexOf(prefix);
        if (indexOf >= 0) {
          // extract locale text
          int start = indexOf + prefix.length();
          variant = message.substring(start, StringUtils.indexOfOrLength(message, " [", start));
          variant = StringUtils.unescape(variant, "[]", "/");

        } else {
          // return default
          int start = "[i18nx]: ".length();
          variant = message.substring(start, StringUtils.indexOfOrLength(message, " [", start));
          variant = StringUtils.unescape(variant, "[]", "/");
        }
      }

    } else {
      variant = message;
    }

    return variant;
  }


  public String encode() {
    // With no variants, the plain text is returned without a tag.
    if (variants.size() == 0) {
      return text;
    } else {
      StringBuilder b = new StringBuilder();

      // default text
      b.append("[i18nx]: ");
      // "[" and "]" are escaped with "/" so that text containing " [" does not split a segment
      // when extracted.
      b.append(StringUtils.escape(text, "[]", "/"));

      // append all the variants
      for (int i = 0; i < variants.size(); i++) {
        LocaleContext locale = (LocaleContext) variants.keyAt(i);
        b.append(" [").append(locale.getCode()).append("]: ");
        b.append(StringUtils.escape((String) variants.get(locale), "[]", "/"));
      }

      return b.toString();
    }
  }


  /* Supporting methods. */

  @Override
  public String toString() {
    return encode();
  }

}
