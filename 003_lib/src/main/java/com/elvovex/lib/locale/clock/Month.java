/*
 * Each month holds two message keys, a full title and an abbreviation. format translates only the
 * title key through Messages for a given locale, and toString does the same for the default
 * locale. fromNumber maps a calendar month number to its constant through an array of all values,
 * built once.
 */
package com.elvovex.lib.locale.clock;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum Month {
  
  // localization
  JAN("MonthJanuary[i18n]: January", "MonthJan[i18n]: Jan."),
  FEB("MonthFebruary[i18n]: February", "MonthFeb[i18n]: Feb."),
  MAR("MonthMarch[i18n]: March", "MonthMar[i18n]: Mar."),
  APR("MonthApril[i18n]: April", "MonthApr[i18n]: Apr."),
  MAY("MonthMay[i18n]: May", "MonthMay[i18n]: May"),
  JUN("MonthJune[i18n]: June", "MonthJun[i18n]: Jun."),
  JUL("MonthJuly[i18n]: July", "MonthJul[i18n]: Jul."),
  AUG("MonthAugust[i18n]: August", "MonthAug[i18n]: Aug."),
  SEP("MonthSeptember[i18n]: September", "MonthSept[i18n]: Sept."),
  OCT("MonthOctober[i18n]: October", "MonthOct[i18n]: Oct."),
  NOV("MonthNovember[i18n]: November", "MonthNov[i18n]: Nov."),
  DEC("MonthDecember[i18n]: December", "MonthDec[i18n]: Dec.");
  
  private final String title;
  private final String abbreviation;

  private Month(String title, String abbreviation) {
    this.title = title;
    this.abbreviation = abbreviation;
  }

  /**
   * values() builds a new array on each call, so this one is built once and shared.
   */
  private static final Month[] all = Month.values();

  public static Month[] all() {
    return all;
  }

  public String getTitle() {
    return title;
  }

  public String getAbbreviation() {
    return abbreviation;
  }
 
  /**
   * One-based: 1 gives JAN, 12 gives DEC; 0 or 13 throws ArrayIndexOutOfBoundsException.
   */
  public static Month fromNumber(int i) {
    return all()[i-1];
  }

  public String format(Locale locale) {
    return Messages.translateIn(locale, getTitle());
  }

  @Override
  public String toString() {
    return format(Locale.getDefault());
  }

}
