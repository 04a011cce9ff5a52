package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text2.TextFormat;

/**
 * Formattable provides formatted text.
 */
public interface Formattable extends RefCounted {

  /**
   * Formats the content.
   */
  String format(TextFormat format, Locale locale);

}
