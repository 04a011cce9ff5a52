/*
 * Opens a profile window, in the current game session, for the user of the account passed to
 * onTeamChanged.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.UserLinkHandler;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class ProfileOpenListener implements UserLinkHandler {
  
  final DefaultInvitationContent owner;
  
  ProfileOpenListener(DefaultInvitationContent owner) {
    this.owner = owner;
  }
  
  @Override
  public void onTeamChanged(Account user) {
    ProfileWindow.show(GameClient.getGame(), user.getUser());
  }

}
