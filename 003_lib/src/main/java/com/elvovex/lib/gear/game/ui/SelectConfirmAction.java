/*
 * Bundle dialog action that, on accept, tells the room listener to enter the view's round with the
 * game chosen in the viewer panel.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class SelectConfirmAction extends NoOpBundleAction {

  final GameSelectCallback parent;
  
  SelectConfirmAction(GameSelectCallback parent) {
    this.parent = parent;
  }
  
  @Override
  public void onAccept() {
    parent.parent.owner.listener.onEnterWith(parent.parent.owner.round, parent.game);
  }
  
}
