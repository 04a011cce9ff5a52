package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * The state of the account.
 */
public enum AccountMode {
  
  // IMPORTANT NOTE: The ordering and values of these enum values is used in serialization methods.
  // You can change with care!
  DELETED('x', "AccountModeDeleted[i18n]: deleted"),
  /**
   * Must stay directly after DELETED: isInactive() treats ordinals up to this one as inactive.
   */
  INVALID('-', "AccountModeDisabled[i18n]: disabled"),
  MINIMAL('b', "AccountModeBanned[i18n]: banned"),
  LIMITED('s', "AccountModeSilenced[i18n]: silenced"),

  ENABLED('+', "AccountModeEnabled[i18n]: enabled"),
  ENABLED_ROOT('R', "AccountModeRoot[i18n]: root");

  public final static AbstractSerializer serializer = new AccountModeSerializer();

  
  final char code;
  private final String title;

  private AccountMode(char code, String title) {
    this.code = code;
    this.title = title;
  }
  
  /**
   * Cached copy of values(); serialization indexes it by ordinal, so callers must not modify it.
   */
  private static final AccountMode[] cachedValues = values();
  
  public static AccountMode[] getValues() {
    return AccountMode.cachedValues;
  }
    
  public char getCode() {
    return code;
  }
  
  public boolean isInactive() {
    // True for DELETED and INVALID only.
    return ordinal() <= INVALID.ordinal();
  }
  
  public boolean isEnabled() {
    return this == AccountMode.ENABLED || this == AccountMode.ENABLED_ROOT;
  }
  
  public boolean isRestricted() {
    // True for DELETED, INVALID and MINIMAL (banned); LIMITED is not counted as restricted.
    return ordinal() <= MINIMAL.ordinal();
  }
  
  /**
   * Both 's' and '~' map to LIMITED; unknown codes fall back to INVALID.
   */
  public static AccountMode fromCode(char code) {
    switch (code) {
    case '-': return INVALID;
    case '+': return ENABLED;
    case 'R': return ENABLED_ROOT;
    case 's': return LIMITED;        
    case '~': return LIMITED;
    case 'x': return DELETED;
    case 'b': return MINIMAL;
    default: return INVALID;
    }
  }
  
  public String localize(Locale locale) {
    return Messages.translateIn(locale, title);
  }

  @Override
  public String toString() {
    return localize(Locale.getDefault());
  }
  
}
