package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArraySearch;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.core.store.name.Names;

/**
 * Access rule of an account with a host and an access pattern.
 */
public final class AccessRule implements Keyed {

  public static final AbstractSerializer SERIALIZER = new AccessRuleSerializer();

  /**
   * Creates a new access rule.
   */
  public static AccessRule create() {
    // set defaults
    AccessRule rule = new AccessRule(null);

    // disabled initially
    rule.enabled = false;

    // empty host and access pattern
    rule.host = null;
    // A null host and a null pattern both pass their validity checks.
    rule.pattern = null;
    rule.comment = null;

    // make a new start date
    rule.startDate = CalendarTime.currentTime();
    // The end date starts equal to the start date but is a separate copy.
    rule.endDate = (CalendarTime)CalendarTime.serializer.copy(rule.startDate);
    rule.lastUsed = null;

    return rule;
  }



  // *** IMPLEMENTATION ***



  /**
   * The account using the rule. May be null.
   */
  AccountOwner target;

  /**
   * Tells whether the rule is enabled.
   */
  boolean enabled;

  /**
   * Access host.
   */
  String host;

  /**
   * Access pattern.
   */
  String pattern;

  /**
   * A comment to identify the rule.
   */
  String comment;

  /**
   * Start date.
   */
  CalendarTime startDate;

  /**
   * End date.
   */
  CalendarTime endDate;

  /**
   * When was last being used.
   */
  CalendarTime lastUsed;

  public AccessRule(AccountOwner account) {
    this.target = account;
  }

  /**
   * The account using the rule.
   */
  public AccountOwner getTarget() {
    return target;
  }

  public void setTarget(AccountOwner reference) {
    this.target = reference;
  }

  /**
   * Tells whether the rule is enabled.
   */
  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enable) {
    this.enabled = enable;
  }

  public static boolean isValidHost(String value) {
    if (value == null)
      return true;

    // a wildcard is allowed at the start or at the end, but not at both
    String EAST = "*:";
    String WEST = ":*";
    // Only the first occurrence of each marker is found. For example, "*:abc:*" contains both
    // markers and is rejected.
    int east = value.indexOf(EAST);
    int west = value.indexOf(WEST);
    if (east >= 0 && west >= 0)
      // not acceptable
      return false;

    // strip the wildcard part
    String target = value;
    if (east >= 0) {
      // The 2 skips the two-character marker "*:", so "*:abcdef" becomes "abcdef".
      target = target.substring(east + 2);
    } else if (west >= 0) {
      target = target.substring(0, west);
    }

    // known values are invalid, others need at least 16 characters
    if (ArraySearch.indexOf(Identicator.knownIdentities, target) < 0) {
      return target.length() >= 16;
    }

    // invalid
    return false;
  }

  /**
   * Access host. Can be null.
   */
  public String getHost() {
    return host;
  }

  public void setHost(String value) {
    this.host = value;
  }

  public static boolean isValidPattern(String value) {
    if (value == null)
      return true;

    if (Names.isValid(value)) {
      // only one asterisk allowed
      return StringUtil2.countChar((CharSequence)value, '*') <= 1;
    } else {
      return false;
    }
  }

  /**
   * The access pattern. Can be null.
   */
  public String getPattern() {
    return pattern;
  }

  public void setPattern(String value) {
    this.pattern = value;
  }

  /**
   * The comment. Can be null.
   */
  public String getComment() {
    return comment;
  }

  public void setComment(String value) {
    this.comment = value;
  }

  public void setEndDate(CalendarTime endDate) {
    this.endDate = endDate;
  }

  /**
   * When was last being used (can be null).
   */
  public CalendarTime getLastUsed() {
    return lastUsed;
  }

  public void setLastUsed(CalendarTime location) {
    this.lastUsed = location;
  }

  @Override
  public Key getKey() {
    // The key is the target reference and may be null.
    return getTarget();
  }
}
