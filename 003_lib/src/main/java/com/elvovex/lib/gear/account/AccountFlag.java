/*
 * Lists the kinds of report that can be raised against an account, each with a one-character code,
 * a title key and a description text. localize passes the title through Messages for the requested
 * locale. getTitle and getDescription return the stored strings unchanged, and toString localizes
 * for the default locale.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Gets used as report flag for account entries.
 */
public enum AccountFlag {
  
  DUPE('a', "AccountFlagAbuse[i18n]: Abuse", "AccountFlagAbuseETC[i18n]: Cheating, Multi-Account, Scamming."), 
  RUDE('m', "AccountFlagManner[i18n]: Manner", "AccountFlagMannerETC[i18n]: Rude Behavior, Bad Language, Bad Naming etc."), 
  SPAM('s', "AccountFlagSpam[i18n]: Spam", "AccountFlagSpamETC[i18n]: Spamming Wall, Chat, etc."), 
  GANG('t', "AccountFlagTeaming[i18n]: Teaming", "AccountFlagTeamingETC[i18n]: Playing as teams outside a clan.");

  private final char code;
  private final String title;
  private final String description;

  private AccountFlag(char code, String title, String description) {
    this.code = code;
    this.title = title;
    this.description = description;
  }
  
  /**
   * Built once so getValues does not create a fresh array per call. The same array is handed out
   * each time, so callers must not write into it.
   */
  private static final AccountFlag[] cachedValues = values();
  
  public static AccountFlag[] getValues() {
    return AccountFlag.cachedValues;
  }
    
  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
  
  public String localize(Locale locale) {
    return Messages.translateIn(locale, title);
  }

  @Override
  public String toString() {
    return localize(Locale.getDefault());
  }

}
