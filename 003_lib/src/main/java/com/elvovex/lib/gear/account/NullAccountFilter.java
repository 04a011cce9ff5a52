package com.elvovex.lib.gear.account;

/**
 * Lookup that never matches and leaves records and names unchanged.
 */
class NullAccountFilter implements Lookup {
  
  @Override
  public boolean matches(UserId user) {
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
