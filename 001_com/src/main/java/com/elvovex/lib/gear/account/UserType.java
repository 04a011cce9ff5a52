/*
 * Lists four account kinds, each with a one-character code and a localizable label, and sorts them
 * into players and groups. Ordinal position matters, because toUserLevel and UserTypeSerializer
 * both encode a type by it.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.ByteValue;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.lang.Localizer;

/**
 * A user's account type.
 */
public enum UserType {

  PEER('U', "UserTypeUser[i18n]: User"),

  UNIT('B', "UserTypeBots[i18n]: Bots"),

  CLAN('C', "UserTypeClan[i18n]: Clan"),

  CREW('T', "UserTypeCrew[i18n]: Crew");



  public static final AbstractCodec SERIALIZER = new UserTypeSerializer();

  private final char code;
  private final String label;

  UserType(char code, String label) {
    this.code = code;
    this.label = label;
  }



  // cache our values (avoid "new array" always when use values())

  private static final UserType[] VALUES = values();

  /**
   * Returns the shared cached array rather than a copy, so a caller that writes into it changes
   * what every later caller sees.
   */
  public static UserType[] getAll() {
    return VALUES;
  }



  // *** IMPLEMENTATION ***



  public ByteValue toUserLevel() {
    return ByteValue.of(this.ordinal());
  }

  public boolean isPlayer() {
    return this == PEER || this == UNIT;
  }

  public boolean isGroup() {
    return this == CLAN || this == CREW;
  }

  public String getLabel(Locale locale) {
    return Localizer.localize(locale, label);
  }

  @Override
  public String toString() {
    // The text follows the current default locale, so it is not a stable identifier.
    return getLabel(Locale.getDefault());
  }

}
