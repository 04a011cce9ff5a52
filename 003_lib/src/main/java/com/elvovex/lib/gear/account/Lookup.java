package com.elvovex.lib.gear.account;

/**
 * Filter and resolver for accounts.
 */
public interface Lookup {

  /**
   * Shared instance used when no other lookup is supplied.
   */
  public static Lookup DEFAULT = new NullAccountFilter();

  /**
   * Returns true if the user is to be included in the results.
   */
  public boolean matches(UserId user);

  /**
   * Returns the replacement account given the input account.
   */
  public Account resolve(Account record);

  /**
   * Returns the name to show for the given user, starting from the given name.
   */
  public String resolveName(UserId user, String name);
}
