/*
 * User presence states whose labels are translation keys resolved per locale; toString uses the
 * default locale, so the displayed text follows that locale.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Presence of a user.
 */
public enum Presence {

  ONLINE("Online[i18n]: Online"),
  ONLINE_BUSY("Busy[i18n]: Busy"),
  
  ONLINE_AWAY("Away[i18n]: Away"),
  OFFLINE("Offline[i18n]: Offline");

  private final String label;
  private final static Presence[] allValues = values();

  Presence(String label) {
    this.label = label;
  }

  /**
   * Translates the stored key for the given locale.
   */
  public String localize(Locale locale) {
    return Messages.translateIn(locale, label);
  }
  
  @Override
  public String toString() {
    return localize(Locale.getDefault());
  }
  
}
