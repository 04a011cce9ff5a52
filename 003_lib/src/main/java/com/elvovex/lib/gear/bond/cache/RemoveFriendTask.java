/*
 * Callback for a block or un-block request. On success it removes the user's first cached entry
 * only when the flag is false, which updateFriend passes for an un-block. It then registers the
 * caller's listener through addListener so it is notified after the reload merge. Failures go to
 * the listener at once.
 */
package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.FriendEntry;

class RemoveFriendTask extends ThreadSafeVoidCallback {

  final boolean remove;
  final UserId friendId;
  final VoidCallback listener;
  final FriendCache cache;

  RemoveFriendTask(FriendCache cache, boolean remove, UserId friendId, VoidCallback listener) {
    this.cache = cache;
    this.remove = remove;
    this.friendId = friendId;
    this.listener = listener;
  }

  @Override
  public void onSucceed() {
    if (!remove) {
      // remove friend from list
      for (int i = 0; i < cache.entries.size; i++) {
        if (((FriendEntry)cache.entries.get(i)).getUser().equals(friendId)) {
          cache.entries.remove(i);
          break;
        }
      }
    }
    cache.addListener(listener);
  }

  @Override
  public void onFail(Exception exception) {
    listener.fail(exception);
  }

}
