/*
 * Selection listener shared by a view's viewer panels; it hands the chosen game on through a
 * version check on the round's badge.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.game.GameSession;

class GameSelectHandler implements SelectionListener {

  final GameRoundView owner;
  final Session context;
  final GameSession player;
  
  GameSelectHandler(GameRoundView owner, Session context, GameSession player) {
    this.owner = owner;
    this.context = context;
    this.player = player;
  }
  
  @Override
  public void select(GameInfo selectedGame) {
    // The owner, context and player fields are read later by GameSelectCallback when it opens the
    // dialog.
    VersionGuard.ifCompatible(owner.round.getBadge(), new GameSelectCallback(this, selectedGame));
  }

}
