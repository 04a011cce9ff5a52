/*
 * ViewKey for game share views; its factory is a new GameShareTypeImpl, which builds a
 * GameSetupView.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Game Share.
 */
class GameShareType extends ViewKey {

  public GameShareTypeBase create() {
    return new GameShareTypeImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }
  
}
