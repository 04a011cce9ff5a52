/*
 * ViewKey whose factory is a new TournamentHolderProvider built with this key and returned typed
 * as RoomViewProvider.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Class with sub-type factory (and sub-types).
 */
class ContentType extends ViewKey {

  public RoomViewProvider create() {
    return new TournamentHolderProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }
  
}
