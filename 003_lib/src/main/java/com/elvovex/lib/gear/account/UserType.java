/*
 * Lists two user kinds, PEER and UNIT, and two group kinds, CLAN and CREW, as isUser and isGroup
 * split them. Each carries a code character and a translatable description, and its ordinal
 * becomes the category stored in a UserId.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum UserType {

  PEER('U', "UserTypeUser[i18n]: User"), 

  UNIT('B', "UserTypeBots[i18n]: Bots"), 

  CLAN('C', "UserTypeClan[i18n]: Clan"), 

  CREW('T', "UserTypeCrew[i18n]: Crew");

  public static final AbstractSerializer serializer = new UserTypeSerializer();
  
  private final char code;
  private final String description;
  
  UserType(char code, String description) {
    this.code = code;
    this.description = description;
  }

  private static final UserType[] types = values();  
  
  public static UserType[] getValues() {
    return types;
  }

  /**
   * For example, CLAN has ordinal 2 and gives Octet.of(2); UserId.getType maps that value back
   * through getValues, so the constants must keep their order.
   */
  public Octet getCategory() {
    return Octet.of(ordinal());
  }

  public boolean isUser() {
    return this == PEER || this == UNIT;
  }
  
  public boolean isGroup() {
    return this == CLAN || this == CREW;
  }
  
  public String describe(Locale locale) {
    return Messages.translateIn(locale, description);
  }

  @Override 
  public String toString() {
    return describe(Locale.getDefault());
  }
  
}
