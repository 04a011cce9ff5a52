/*
 * Button action for friend invites: a press opens the friends screen with a FriendInviteListener,
 * which later reads this action's sender and store service.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.action.FriendsScreen;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class FriendInviteAction extends HandleAdapter {
  
  final StoreService info;
  final FriendInviteSender sender;
  
  FriendInviteAction(FriendInviteSender sender, StoreService info) {
    this.sender = sender;
    this.info = info;
  }
  
  @Override
  public void start() {
    // Let the user pick the friend to invite.
    FriendsScreen.show(new FriendInviteListener(this));
  }
  
}
