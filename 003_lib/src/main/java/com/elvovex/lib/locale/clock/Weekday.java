package com.elvovex.lib.locale.clock;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

/**
 * Enum containing the week days.<p>
 */
public enum Weekday {

  // NOTE: Make sure all weekdays start with a unique 3 letter sequence (the short
  // name will take the first three letters).
  
  MON("Monday[i18n]: Monday"),
  TUE("Tuesday[i18n]: Tuesday"),
  WED("Wednesday[i18n]: Wednesday"),
  THU("Thursday[i18n]: Thursday"),
  FRI("Friday[i18n]: Friday"),
  SAT("Saturday[i18n]: Saturday"),
  SUN("Sunday[i18n]: Sunday");
  
  /* The serializer that contains a standard serialization. */
  public final static AbstractSerializer SERIALIZER = new WeekdaySerializer();

  private final String shortName;
  private final String localizedName;

  Weekday(String localizedName) {
    // The short name is the first three letters of the key, so every key must be at least three
    // characters and their prefixes must differ.
    this.shortName = StringUtil2.toUpper(localizedName.substring(0, 3));
    this.localizedName = localizedName;
  }
  
  /**
   * Cached once because values() returns a new array on every call; callers must not modify the
   * shared array.
   */
  private final static Weekday[] VALUES = Weekday.values();  
  
  /** Gets the array of possible values of this enum (saves creating new arrays). */
  public static Weekday[] getValues() {
    return VALUES;
  }
 
  public String getShortName() {
    return shortName;
  }
  
  public String getLabel() {
    return localizedName;
  }
  
  public String localize(Locale locale) {
    return Messages.translateIn(locale, getLabel());
  }
  
  @Override
  public String toString() {
    // Localizes with the default locale, so the text changes with the current locale.
    return this.localize(Locale.getDefault());
  }  
}
