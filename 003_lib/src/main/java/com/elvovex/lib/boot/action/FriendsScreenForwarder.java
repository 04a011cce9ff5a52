/*
 * Visitor the screen registers on its action; it passes each picked friend to the screen's
 * listener and skips the call when none is set.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

class FriendsScreenForwarder implements ActionVisitor {

  final FriendsScreen screen;
  
  FriendsScreenForwarder(FriendsScreen screen) {          
    this.screen = screen;
  }
  
  @Override
  public void visit(FriendEntry friend) {
    if (screen.listener != null) screen.listener.onFriendPicked(friend);
  }

}
