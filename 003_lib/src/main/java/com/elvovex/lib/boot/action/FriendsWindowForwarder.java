/*
 * Passes a friend selected in the window's list view on to the visitor the window received through
 * accept.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

class FriendsWindowForwarder implements FriendSelectionListener {

  final FriendsWindow window;
  
  FriendsWindowForwarder(FriendsWindow window) {          
    this.window = window;
  }
  
  @Override
  public void onFriendSelected(FriendEntry friend) {
    window.listener.visit(friend);
  }

}
