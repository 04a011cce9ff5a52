package com.elvovex.lib.i18n;

import com.elvovex.lib.text.AllowedCharFilter;
import com.elvovex.lib.text.Messages;

/**
 * Utilities for dealing with I18N tags.
 */
public final class I18nKeys {
  
  /**
   * Only ASCII letters and digits survive into the generated key part.
   */
  private static final AllowedCharFilter ENCODER = new AllowedCharFilter("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
  
  /**
   * Shortens a i18n key in case it is too long. 
   */
  public static String shorten(String key) {
    return shorten(key, 32);
  }

  /**
   * Shortens a i18n key in case it is too long. 
   */
  public static String shorten(String key, int sizeMax) {
    // validate
    final int ETC_SIZE = "ETC".length();
    // sizeMax must exceed 3, since the last three characters of a shortened key are "ETC".
    if (sizeMax <= ETC_SIZE) throw new IllegalArgumentException("sizeMax needs to be greater than " + ETC_SIZE + ".");
    
    // split in key and 'beautified' identification string, also trim down the ETC at the end
    if (key != null) {
      // already converted?
      if (key.contains("[i18n]: ")) return key;
      
      String strip = ENCODER.removeDisallowed(key);
      if (strip.length() >= 1) {
        // trim down the key if it's too long (consider we add the ETC at the end)
        if (strip.length() > sizeMax) {
          // Keeps the first half and the tail, for a total of exactly sizeMax characters. With
          // sizeMax 32, that is 16 leading characters, 13 trailing characters and "ETC".
          strip = strip.substring(0, sizeMax / 2)
                  + strip.substring(strip.length() - (sizeMax - sizeMax / 2 - ETC_SIZE), strip.length())
                  + "ETC";
        }

        // make the final key
        String compressedKey = new String(strip + "[i18n]: ");
        // The result has the form "<key>[i18n]: <original text>". Translations.lookup splits it at
        // the marker.
        key = compressedKey + key;
      } else {
        // wasn't convertible, don't do!
        key = new String(key);
      }
    }
    return key;
  }

  /**
   * Normalizes the key, prepares for storage.
   */
  public static String normalize(String key) {
    return Messages.getTitle(key);
  }
  
}
