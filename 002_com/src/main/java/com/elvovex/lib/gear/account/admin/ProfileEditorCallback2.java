/*
 * Passes the editor's update on to the controller's ProfileChangeListener. The listener is read at
 * call time, so one set after construction is still used; with none set, the update is dropped.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.profile.view.ProfileSaveCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

class ProfileEditorCallback2 implements ProfileSaveCallback {

  final ProfileEditorController2 controller;

  ProfileEditorCallback2(ProfileEditorController2 controller) {
    this.controller = controller;
  }
  
  @Override
  public void onProfileUpdated(Account profileAccount, Link profileInfo) {
    if (controller.listener != null) {
      controller.listener.onProfileChanged(profileAccount, profileInfo);
    }
  }

}
