/*
 * Opens the profile editor on release for the current account and profile; the callback is given
 * this action so it can reach the ProfilePanel field and refresh it after a change.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.account.admin.ProfileEditorController2;
import com.elvovex.lib.gear.service.profile.ui.ProfilePanel;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class EditProfileAction extends AbstractImageButtonListener {

  final ProfilePanel profile;
  final AccountPanel panel;

  EditProfileAction(AccountPanel panel, ProfilePanel profile) {
    this.panel = panel;
    this.profile = profile;
  }
  
  @Override
  public void onRelease() {
    ProfileEditorController2.edit(new EditProfileCallback(this), panel.getSession(), panel.getSession().getAccounts().getCurrent().getAccount(), panel.getSession().getAccounts().getCurrent().getProfile());
  }

}
