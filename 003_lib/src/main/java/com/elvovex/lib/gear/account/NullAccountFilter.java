package com.elvovex.lib.gear.account;

/**
 * Resolver that never matches and leaves records and names unchanged.
 */
class NullAccountFilter implements Resolver {
  
  @Override
  public boolean isAllowed(UserId user) {
    return false;
  }
  
  @Override
  public Account resolve(Account record) {
    // do nothing.
    return record;
  }
  
  @Override
  public String resolveName(UserId user, String name) {
    return name;
  }

}
