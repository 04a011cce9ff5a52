/*
 * Gets the account and its profile link when a profile editor reports an update.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

public interface ProfileChangeListener {

  void onProfileChanged(Account account, Link profile);
  
}
