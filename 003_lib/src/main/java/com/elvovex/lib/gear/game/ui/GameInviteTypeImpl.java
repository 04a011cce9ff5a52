/*
 * Factory behind GameInviteBase.type: create delegates to createGameInvite, which builds a new
 * GameInviteSender bound to the given cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Game Invite.
 */
class GameInviteTypeImpl extends GameInviteTypeBase {

  final GameInviteType type;

  GameInviteTypeImpl(GameInviteType type) {
    this.type = type;
  }

  public GameInviteBase createGameInvite(ViewCache cache) {
    return new GameInviteSender(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createGameInvite(cache);
  }
  
}
