/*
 * Ranks an account as unverified, verified or verified-trusted. Each tier carries a one-character
 * symbol, which its serializer writes, and a description string that is turned into display text
 * for a given locale.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum AccountTier {

  UNVERIFIED('-', "AccountTierUnverified[i18n]: unverified"), 

  VERIFIED('+', "AccountTierVerified[i18n]: verified"), 
  
  VERIFIED_TRUSTED('T', "AccountTierVerifiedPLUS[i18n]: verified+");

  public static final AbstractSerializer serializer = new AccountTierSerializer();
  
  /**
   * Package-visible so that AccountTierSerializer can write it directly.
   */
  final char symbol;
  private final String description;

  AccountTier(char symbol, String description) {
    this.symbol = symbol;
    this.description = description;
  }

  private static final AccountTier[] tiers = values();  
  
  public static AccountTier[] getTiers() {
    return tiers;
  }

  public char getSymbol() {
    return symbol;
  }

  public boolean isVerified() {
    return this != UNVERIFIED;
  }

  /**
   * Scans the tiers in declaration order: 'T' gives VERIFIED_TRUSTED, and a character that no tier
   * uses gives null.
   */
  public static AccountTier fromCode(char code) {
    for (int i=0; i<getTiers().length; i++) {
      if (getTiers()[i].getSymbol() == code) {
        return getTiers()[i];
      }
    }
    return null;
  }

  public String describe(Locale locale) {
    return Messages.translateIn(locale, description);
  }

  @Override public String toString() {
    return describe(Locale.getDefault());
  }

}
