package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.search.Searcher;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.base.info.time.Location;
import com.elvovex.lib.base.lang.Strings;
import com.elvovex.lib.boot.app.Identicator;
import com.elvovex.lib.boot.core.store.name.Names;

/**
 * Access rule of an account with a host and an access pattern.
 */
public final class AccessRule implements Keyed {

  public static final AbstractCodec SERIALIZER = new AccessRuleSerializer();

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
    rule.startDate = Location.now();
    // The end date starts equal to the start date but is a separate copy.
    rule.endDate = (Location)Location.serializer.copyValue(rule.startDate);
    rule.lastUsed = null;

    return rule;
  }



  // *** IMPLEMENTATION ***



  /**
   * The account using the rule. May be null.
   */
  AccountReference target;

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
  Location startDate;

  /**
   * End date.
   */
  Location endDate;

  /**
   * When was last being used.
   */
  Location lastUsed;

  public AccessRule(AccountReference account) {
    this.target = account;
  }

  /**
   * The account using the rule.
   */
  public AccountReference getTarget() {
    return target;
  }

  public void setTarget(AccountReference reference) {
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
    if (Searcher.binarySearch(Identicator.knownAddresses, target) < 0) {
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
      return Strings.count((CharSequence)value, '*') <= 1;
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

  public void setEndDate(Location endDate) {
    this.endDate = endDate;
  }

  /**
   * When was last being used (can be null).
   */
  public Location getLastUsed() {
    return lastUsed;
  }

  public void setLastUsed(Location location) {
    this.lastUsed = location;
  }

  @Override
  public Key getKey() {
    // The key is the target reference and may be null.
    return getTarget();
  }
}
