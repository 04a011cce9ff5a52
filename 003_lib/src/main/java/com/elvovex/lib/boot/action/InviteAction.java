/*
 * Handle action for one row's Invite control; starting it reports that row's friend to the panel's
 * current list listener.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.boot.review.FriendEntry;

class InviteAction extends HandleAdapter {
  
  final FriendEntry friend;
  final FriendListPanel panel;
  
  InviteAction(FriendListPanel panel, FriendEntry friend) {
    this.panel = panel;
    this.friend = friend;
  }

  @Override
  public void start() {
    panel.listener.onFriendChosen(friend);
  }
  
}
