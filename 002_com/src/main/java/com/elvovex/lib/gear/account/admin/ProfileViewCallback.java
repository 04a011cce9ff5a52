/*
 * Forwards settings-editor change notices to the controller's holder. The holder is read at call
 * time, and the notice is skipped while it is null.
 */
package com.elvovex.lib.gear.account.admin;

class ProfileViewCallback implements SettingsEditorListener {

  final ProfileViewController controller;

  ProfileViewCallback(ProfileViewController controller) {
    this.controller = controller;
  }

  @Override
  public void onSettingsEditorChanged() {
    if (controller.holder != null) {
      controller.holder.onProfileViewChanged();
    }
  }

}
