/*
 * Opens the profile window for the given player, using the session returned by
 * GameClient.getGame().
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class DefaultKickAction implements PlayerAction {

  @Override
  public void onAction(UserId player) {
    ProfileWindow.show(GameClient.getGame(), player);
  }
}
