/*
 * Reacts when a player link in the enrollment table reports a team change by opening the profile
 * window for that account's user via GameClient.getGame().
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.gear.profile.view.UserLinkHandler;
import com.elvovex.lib.gear.app.GameClient;

class PlayerSelectListener
  implements UserLinkHandler
{

  
  final PlayerTableCallback table;
  
  
  PlayerSelectListener(PlayerTableCallback callback)
  {
    this.table = callback;
  }
  
  
  @Override
  public void onTeamChanged(final Account team)
  {
    // show profile
    ProfileWindow.show(GameClient.getGame(), team.getUser());
  }

  
}
