package com.elvovex.lib.text;

import com.elvovex.lib.boot.core.net.UrlCoder;
import com.elvovex.lib.boot.log.Log;

/**
 * Encodes and decodes text urls ("text://...").
 */
public final class TextUrl {

  public static boolean isText(String url) {
    if (url != null && url.startsWith("text://")) {
      return true;
    } else {
      return false;
    }
  }

  public static String encode(String text) {
    return "text://" + UrlCoder.encode(text);
  }

  public static String decode(String textUrl) {
    try {
      return UrlCoder.decode(textUrl.substring("text://".length()));
    } catch (Exception e) {
      Log.warn("Error parsing text \"" + textUrl + "\".", e);
      // On any failure, including a null or too-short argument, the warning is logged and the
      // argument is returned unchanged.
      return textUrl;
    }
  }

}
