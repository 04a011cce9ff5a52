/*
 * Profile editor callback that, on a change, refreshes the action's ProfilePanel with the new
 * account and profile while passing back the panel's current details, so those are kept.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.service.profile.ui.ProfileCallback;

class EditProfileCallback implements ProfileCallback {

  final EditProfileAction action;

  EditProfileCallback(EditProfileAction action) {
    this.action = action;
  }

  @Override
  public void onProfileChanged(Account account, AccountProfile profile) {
    // update profile details
    action.profile.update(account, profile, action.profile.getDetails());
  }
  
}
