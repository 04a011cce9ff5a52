package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

/**
 * Listens to friend selection in the FriendsScreen.
 */
public interface FriendsPanelListener {
  
  /**
   * Receives the friend picked for an invitation.
   */
  public void onFriendPicked(FriendEntry friend);

}
