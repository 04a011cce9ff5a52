package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Broadcast.
 */
class BroadcastType extends ViewType {

  /**
   * Each call builds a new factory instance.
   */
  public BroadcastTypeBase create() {
    return new BroadcastTypeImpl(this);
  }

  @Override
  public ViewFactory getFactory() {
    // Delegates to create, so a fresh factory per call.
    return create();
  }
  
}
