/*
 * ViewKey for broadcast views; its factory is a new BroadcastTypeImpl, which builds a
 * BroadcastSender.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Broadcast.
 */
class BroadcastType extends ViewKey {

  public BroadcastTypeBase create() {
    return new BroadcastTypeImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }
  
}
