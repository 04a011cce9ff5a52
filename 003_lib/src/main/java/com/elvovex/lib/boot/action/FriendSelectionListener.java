package com.elvovex.lib.boot.action;

import com.elvovex.lib.boot.review.FriendEntry;

/**
 * Called when a friend is picked from the list.
 */
public interface FriendSelectionListener {
  
  /**
   * Receives the friend whose invite was pressed.
   */
  public void onFriendSelected(FriendEntry friend);

}
