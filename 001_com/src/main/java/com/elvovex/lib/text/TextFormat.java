package com.elvovex.lib.text;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.text.Localizer;

public enum TextFormat {

  /** Plain text. */
  TEXT("Text", "text"),

  /** Plain text in upper case. */
  TEXT_UPPER("TextUpper", "text /w UPPER (iOS)"),

  /** BB code (like Bulletin Board Code). */
  BB_CODE("ModSurvey", "text /w BB-Code (Steam)"),

  /** HTML including lists. */
  HTML("HTML", "text /w HTML incl. Lists (itch.io)"),

  /** HTML without lists. */
  HTML_NO_LIST("HTMLNoList", "text /w HTML (Google Play)");


  // quick access values array
  private final static TextFormat[] VALUES = values();

  /**
   * Localization key passed to Localizer, not the enum constant name.
   */
  private final String name;
  /**
   * Free text kept with each format; nothing shown reads it.
   */
  private final String description;

  TextFormat(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public String localize(Locale locale) {
    return Localizer.localize(locale, name);
  }

  @Override
  public String toString() {
    // Shows the localized name, so the result depends on the default locale.
    return localize(Locale.getDefault());
  }

}
