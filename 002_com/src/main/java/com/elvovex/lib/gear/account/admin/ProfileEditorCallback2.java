package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

/**
 * Relays editor updates to the controller's current listener, read at call time.
 */
class ProfileEditorCallback2 implements ProfileUpdateListener {

  final ProfileEditorController2 controller;

  ProfileEditorCallback2(ProfileEditorController2 controller) {
    this.controller = controller;
  }
  
  @Override
  public void onProfileUpdated(Account profileAccount, AccountProfile profileInfo) {
    // The listener is optional; without this check an unset listener would throw.
    if (controller.listener != null) {
      controller.listener.onProfileChanged(profileAccount, profileInfo);
    }
  }

}
