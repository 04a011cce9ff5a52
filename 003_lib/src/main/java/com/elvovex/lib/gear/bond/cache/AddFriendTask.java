/*
 * Callback run once the server confirms a friend pair. On success it drops the first cached entry
 * and the pending request for that user, then passes the caller's listener to addListener, so the
 * listener is notified after a reload merges fresh data. Failures go straight to the listener.
 */
package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.FriendEntry;

class AddFriendTask extends ThreadSafeVoidCallback {

  final UserId friendId;
  final VoidCallback listener;
  final FriendCache cache;
  
  AddFriendTask(FriendCache cache, UserId friendId, VoidCallback listener) {
    this.cache = cache;
    this.friendId = friendId;
    this.listener = listener;
  }
  
  @Override
  public void onSucceed() {
    // remove friend from list
    for (int i = 0; i < cache.entries.size; i++) {
      if (((FriendEntry)cache.entries.get(i)).getUser().equals(friendId)) {
        cache.entries.remove(i);
        break;
      }
    }
    cache.requests.remove(friendId);
    cache.addListener(listener);
  }
  
  @Override
  public void onFail(Exception exception) {
    listener.fail(exception);
  }
  
}
