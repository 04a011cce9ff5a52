/*
 * Abstract base for friend list hosts, exposing a listener setter and a friend setter for concrete
 * lists.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.review.FriendEntry;

public abstract class FriendListBase extends ViewHost {
  
  /**
   * Shared key; FriendListProvider.getKey returns it.
   */
  public static final ViewKey descriptor = new FriendListDescriptor();
  
  protected FriendListBase(ViewCache cache) {
    super(cache);
  }
  
  public abstract void setListener(FriendListListener listener);

  public abstract void setFriends(FriendEntry[] items);

}
