/*
 * Handles the translator link: choosing a non-null account opens its profile window in the game
 * client, and null selections are ignored.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.gear.profile.view.UserLinkHandler;
import com.elvovex.lib.gear.app.GameClient;

class UserSelectListener implements UserLinkHandler {
  final TranslationPanel panel;

  UserSelectListener(TranslationPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onTeamChanged(Account selectedUser) {
    if (selectedUser != null) {
      ProfileWindow.show(GameClient.getGame(), selectedUser.getUser());
    }
  }
}
