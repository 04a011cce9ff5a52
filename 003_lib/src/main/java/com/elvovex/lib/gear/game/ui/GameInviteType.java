package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Game Invite.
 */
class GameInviteType extends ViewType {

  /**
   * Each call builds a new factory instance.
   */
  public GameInviteTypeBase create() {
    return new GameInviteTypeImpl(this);
  }

  @Override
  public ViewFactory getFactory() {
    // Delegates to create, so a fresh factory is returned per call.
    return create();
  }
  
}
