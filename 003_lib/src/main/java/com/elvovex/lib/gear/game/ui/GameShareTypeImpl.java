/*
 * Factory behind GameShareBase.type: every create call builds a new GameSetupView for the given
 * cache, with null as its second argument.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Game Share.
 */
class GameShareTypeImpl extends GameShareTypeBase {

  final GameShareType factory;

  GameShareTypeImpl(GameShareType factory) {
    this.factory = factory;
  }

  public GameShareBase createGameShare(ViewCache cache) {
    return new GameSetupView(cache, null);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createGameShare(cache);
  }
  
}
