package com.elvovex.lib.gear.account;

/**
 * Filter and resolver for accounts.
 */
public interface Resolver {

  /**
   * Shared instance used when no other resolver is supplied.
   */
  public static Resolver DEFAULT = new NullAccountFilter();

  /**
   * Returns true if the account is to be included in the results.
   */
  public boolean isAllowed(UserId account);

  /**
   * Returns the replacement account given the input account.
   */
  public Account resolve(Account account);

  /**
   * Returns the name to show for the given reference, starting from the given name.
   */
  public String resolveName(UserId ref, String name);
}
