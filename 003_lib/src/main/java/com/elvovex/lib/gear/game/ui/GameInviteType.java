/*
 * ViewKey for game invite views; its factory is a new GameInviteTypeImpl, which builds a
 * GameInviteSender.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Game Invite.
 */
class GameInviteType extends ViewKey {

  public GameInviteTypeBase create() {
    return new GameInviteTypeImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }
  
}
