/*
 * Callback a list panel fires when a friend's invite control is used.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

public interface FriendListListener {
  
  public void onFriendChosen(FriendEntry friend);

}
