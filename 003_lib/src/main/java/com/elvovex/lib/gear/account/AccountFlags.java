package com.elvovex.lib.gear.account;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents the flags of a account. The flags are basic indicators for the state of the account.
 */
public final class AccountFlags {

  public final static AbstractSerializer serializer = new AccountFlagsSerializer(); 
  
  /**
   * Shared instance; since addFlag mutates, adding flags to it changes it for every user.
   */
  public final static AccountFlags none = empty();

  
  /**
   * One bit per AccountFlag ordinal, so at most 8 flags fit in the byte.
   */
  byte bits;
  CalendarTime data;
  
  public AccountFlags(byte bits, CalendarTime data) {
    this.bits = bits;
    this.data = data;
  }
  
  public static AccountFlags empty() {
    return of();
  }
  
  public static AccountFlags of(AccountFlag... flags) {
    AccountFlags result = new AccountFlags((byte)0, null);
    for (int i = 0; i < flags.length; i++) {
      result.addFlag(flags[i]);
    }
    return result;
  }
  
  public boolean hasBasicFlags() {
    // Mask 7 covers ordinals 0..2 (DUPE, RUDE, SPAM); GANG is not basic.
    return (bits & 7) != 0;
  }
  
  public static boolean isBasicFlag(AccountFlag flag) {
    // Example: SPAM has ordinal 2, 1 << 2 = 4, 4 & 7 = 4, so it is basic; GANG gives 8 & 7 = 0.
    return ((1 << flag.ordinal()) & 7) != 0;
  }
  
  public boolean hasFlag(AccountFlag flag) {
    return (bits & (1 << flag.ordinal())) != 0;
  }

  /**
   * Adds the flag to this set of flags. This will also auto-refresh the time-stamp, i.e
   * the first time a flag is added, the clock start, not necessarily earlier like when the flag
   * was lost and there were no flags.
   */
  public void addFlag(AccountFlag flag) {
    // Timestamp resets only when going from no flags to some; adding to an existing set keeps the
    // old time.
    if (bits == 0) {
      // this counts as flag update!
      data = CalendarTime.create();
    }
    bits = (byte)(bits | (1 << flag.ordinal()));
  }
  
  public String describe(Locale locale) {
    return describe(locale, false);
  }
  
  public String describe(Locale locale, boolean basicOnly) {
    String result = null;
    for (int i = 0; i < AccountFlag.getValues().length; i++) {
      AccountFlag flag = AccountFlag.getValues()[i];
      if (hasFlag(flag) && (!basicOnly || isBasicFlag(flag))) {
        result = (result == null ? "" : result + ", ") + flag.localize(locale);
      }
    }
    // "-" stands for no matching flag, never an empty string.
    return result != null ? result : "-";
  }

  @Override
  public int hashCode() {
    // Only bits count for equality and hashing; the timestamp is ignored.
    return bits;
  }

  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    } else if (object instanceof AccountFlags) {
      AccountFlags other = (AccountFlags)object;
      return bits == other.bits;
    } else {
      return false;
    }
  }
  
  public String toLocalizedString(Locale locale) {
    return describe(locale);
  }
    
  @Override
  public String toString() {
    return toLocalizedString(Locale.getDefault());
  }
  
}
