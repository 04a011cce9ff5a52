/*
 * Listener for the game load started from the round's name button. A selection relabels that
 * button with the profile's display name for the player's account; a deselection reports leaving
 * the round and requeries purchases.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.identity.Profile;

class NameCallback implements GameSelectionListener {

  final NameInputHandler parent;
  
  NameCallback(NameInputHandler parent) {
    this.parent = parent;
  }
  
  @Override
  public void onSelect(Profile profile) {
    parent.label.setText((CharSequence) Messages.translate(profile.getDisplayName(parent.player.getAccount())));
  }
  
  @Override
  public void onDeselect(Profile newProfile) {
    parent.owner.listener.onLeave(parent.owner.round);
   
    // refresh
    parent.context.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
  }

}
