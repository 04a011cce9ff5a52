/*
 * Gets the account and profile after a profile editor saves them.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

public interface ProfileUpdateListener {

  void onProfileUpdated(Account account, AccountProfile profile);
  
}
