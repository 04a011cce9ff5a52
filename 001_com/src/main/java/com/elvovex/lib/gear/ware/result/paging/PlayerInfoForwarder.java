/*
 * Passes a player chosen in the view to the screen's current handler, reading it on each call so
 * later setListener calls take effect.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.account.UserId;

class PlayerInfoForwarder implements PlayerInfoListener {

  final AwardsScreen owner;
  
  PlayerInfoForwarder(AwardsScreen owner) {
    super();
    this.owner = owner;
  }
  
  @Override
  public void accept(UserId player) {
    if (owner.listener != null) {
      owner.listener.accept(player);
    }
  }

}
