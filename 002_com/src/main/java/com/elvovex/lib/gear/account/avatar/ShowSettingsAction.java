/*
 * Button listener that, on release, shows the profile view for the current account's settings
 * using the panel's session.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.account.admin.ProfileViewController;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ShowSettingsAction extends AbstractImageButtonListener {

  final AccountPanel panel;

  ShowSettingsAction(AccountPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onRelease() {
    ProfileViewController.show(panel.getSession(), panel.getSession().getAccounts().getCurrent().getSettings());
  }

}
