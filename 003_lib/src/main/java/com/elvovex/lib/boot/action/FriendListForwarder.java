/*
 * Relays a friend chosen in the list panel to the selection listener held by the owning
 * FriendListView, if one is set.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

class FriendListForwarder implements FriendListListener {

  final FriendListView view;
  
  FriendListForwarder(FriendListView view) {          
    this.view = view;
  }
  
  @Override
  public void onFriendChosen(FriendEntry friend) {
    if (view.listener != null) view.listener.onFriendSelected(friend);
  }

}
