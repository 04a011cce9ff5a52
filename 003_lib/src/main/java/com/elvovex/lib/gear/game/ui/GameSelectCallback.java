/*
 * Task run after the version check passes: it opens the bundle action dialog for the round's pack
 * and address in the player's match room.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class GameSelectCallback implements CompatibleTask {

  final GameSelectHandler parent;
  final GameInfo game;
  
  GameSelectCallback(GameSelectHandler parent, GameInfo game) {
    this.parent = parent;
    this.game = game;
  }
  
  @Override
  public void run() {
    // SelectConfirmAction keeps this callback, so on accept it can reach both the chosen game and
    // the owning view.
    BundleActionDialog.show(new SelectConfirmAction(this), parent.context, parent.owner.round.getBadge().getPack(), parent.owner.round.getBadge().getAddress(), parent.owner.round, parent.player.getMatchInfo().getRoom());
  }
  
}
