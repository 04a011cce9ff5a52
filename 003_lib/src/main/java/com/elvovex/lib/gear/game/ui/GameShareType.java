package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Game Share.
 */
class GameShareType extends ViewType {

  /**
   * Each call builds a new factory instance; nothing is cached here.
   */
  public GameShareTypeBase create() {
    return new GameShareTypeImpl(this);
  }

  @Override
  public ViewFactory getFactory() {
    // Delegates to create, so getFactory also hands out a fresh factory per call.
    return create();
  }
  
}
