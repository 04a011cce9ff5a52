/*
 * Lists the kinds of rendering a bitmap font can have, each with a one-letter code, a label and a
 * flag for distance-field fonts. BitmapFont.write stores the code after "genre=", and both parsers
 * map it back with fromCode.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Genre of a bitmap font.  
 */
public enum FontGenre {
  
  SMOOTH('S', "Smooth", false),
  SMOOTH_SDF('D', "Smooth/SDF", true),
  SMOOTH_SDF_DENSE('C', "Smooth/CSDF", true),
  SMOOTH_SDF_MULTI('M', "Smooth/MSDF", true),
  PIXELY('P', "Pixely", false),
  ;

  final private char code;
  final private String label;
  final private boolean distanceField;
  
  private FontGenre(char code, String label, boolean distanceField) {
    this.code = code;
    this.label = label;
    this.distanceField = distanceField;
  }
  
  /**
   * Cached because values() builds a new array on each call; getAll hands out this one shared
   * array, so callers must not change it.
   */
  private final static FontGenre[] VALUES = FontGenre.values();
  public static FontGenre[] getAll() {
    return VALUES;
  }
  
  public char getCode() {
    return code;
  }
  
  public boolean isDistanceField() {
    return distanceField;
  }
  
  /**
   * Linear search by code; for example 'M' gives SMOOTH_SDF_MULTI, and an unknown code returns
   * null.
   */
  public static FontGenre fromCode(char code) {
    for (int i = 0; i < FontGenre.getAll().length; i++) {
      if (code == FontGenre.getAll()[i].getCode()) return FontGenre.getAll()[i];
    }
    // fallback
    return null;
  }
  
  public String localizedLabel(Locale locale) {
    // translate in target locale
    return Messages.translateIn(locale, label);
  }
  
  @Override
  public String toString() {
    // just translate in default locale
    return localizedLabel(Locale.getDefault());
  }
  
}
