/*
 * Expands a "[i18np]: " message. The text before the first " [p]: " marker is unescaped and
 * translated, each further " [p]: " section becomes a String argument, and MessageFormatter2 fills
 * the placeholders. Other messages come back unchanged.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public final class PluralText {

  public static String format(String message, Locale locale) {
    if (message.startsWith("[i18np]: ")) {
      // extract main message
      int next = StringUtil2.indexOfOrLength(message, " [p]: ");
      String text = message.substring("[i18np]: ".length(), next);
      text = StringUtil2.unescape(text, "[]", "/");
      text = Messages.translateIn(locale, text);
      Object[] arguments;
      if (next < message.length()) {
        List<String> list = new ArrayList<String>(8);
        // Example: "[i18np]: Hi {0} [p]: Ann" gives the text "Hi {0}" and the arguments ["Ann"]. A
        // trailing " [p]: " adds an empty argument.
        while (next < message.length()) {
          int start = next + " [p]: ".length();
          next = StringUtil2.indexOfOrLength(message, " [p]: ", start);     
          String param = message.substring(start, next);
          param = StringUtil2.unescape(param, "[]", "/");
          list.add(param);
        }
        // Because they are Strings, MessageFormatter2 looks each argument up through the current
        // Translations before substituting it.
        arguments = list.toArray(new String[list.size()]);
      } else {
        // no parameters, only message
        arguments = ArrayUtil.EMPTY_STRING_ARRAY;
      }
      return MessageFormatter2.format(locale, text, arguments);
    } else {
      return message;
    }
  }

}
