/*
 * Factory behind BroadcastBase.type: create delegates to createBroadcast, which builds a new
 * BroadcastSender bound to the given cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Broadcast.
 */
class BroadcastTypeImpl extends BroadcastTypeBase {

  final BroadcastType type;

  BroadcastTypeImpl(BroadcastType type) {
    this.type = type;
  }

  public BroadcastBase createBroadcast(ViewCache cache) {
    return new BroadcastSender(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createBroadcast(cache);
  }
  
}
