/*
 * Completion task for the two list loads started by FriendCache.addListener. It folds the first
 * result into the entries list and the second into the friends and requests maps, and recomputes
 * the expiry passed to the next load. It then clears the pending listener list under the cache
 * lock and notifies each detached listener. Both outcomes record lastRefresh, and the failed flag
 * makes refresh wait longer.
 */
package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.BlockEntry;
import com.elvovex.lib.gear.friends.FriendEntry;
import com.elvovex.lib.gear.friends.FriendStatus;

class MergeTask extends ThreadSafeVoidCallback {
  
  final SettableHolder friends;
  final SettableHolder blocks;
  final FriendCache cache;
  
  MergeTask(FriendCache cache, SettableHolder first, SettableHolder second) {
    this.friends = first;
    this.blocks = second;
    this.cache = cache;
  }
  
  @Override
  public void onSucceed() {
    // merge entries
    for (int i = 0; i < ((KeyedList)friends.value).size(); i++) {
      // Entries are matched by user: a match is replaced in place and only an unmatched user is
      // appended, so a user already cached is not added twice.
      FriendEntry entry = (FriendEntry)((KeyedList)friends.value).get(i);
      UserId friendId = entry.getUser();
      boolean found = false;
      for (int j = 0; j < cache.entries.size; j++) {
        if (friendId.equals(((FriendEntry)cache.entries.get(j)).getUser())) {
          found = true;
          cache.entries.set(j, entry);
          // An ADDED_FRIEND status clears that user from both the friends and requests maps.
          if (entry.getStatus() == FriendStatus.ADDED_FRIEND) {
            cache.friends.remove(entry.getUser());
            cache.requests.remove(entry.getUser());
          }
          break;
        }
      }
      if (!found) cache.entries.add(entry);
    }
    
    // merge requests
    for (int i = 0; i < ((KeyedList)blocks.value).size(); i++) {
      BlockEntry entry = (BlockEntry)((KeyedList)blocks.value).get(i);
      UserId friendId = entry.getUser();
      // Blocked entries are filed under requests and all others under friends.
      if (entry.isBlocked()) {
        cache.requests.put(friendId, entry);
      } else {
        cache.friends.put(friendId, entry);
      }
    }
    
    // adjust expiry time.
    boolean changed = false;

    // entries
    for (int i = 0; i < cache.entries.size; i++) {
      FriendEntry entry = (FriendEntry)cache.entries.get(i);
      // Expiry becomes the latest owner time found across entries, friends and requests, and
      // changed is set only when it advances.
      if ((cache.expiry == null) || cache.expiry.isBefore(entry.getOwner())) {
        cache.expiry = entry.getOwner();
        changed = true;
      }
    }

    // friends
    for (int i = 0; i < cache.friends.size(); i++) {
      BlockEntry entry = (BlockEntry)cache.friends.valueAt(i);
      if ((cache.expiry == null) || cache.expiry.isBefore(entry.getOwner())) {
        cache.expiry = entry.getOwner();
        changed = true;
      }
    }

    // requests
    for (int i = 0; i < cache.requests.size(); i++) {
      BlockEntry entry = (BlockEntry)cache.requests.valueAt(i);
      if ((cache.expiry == null) || cache.expiry.isBefore(entry.getOwner())) {
        cache.expiry = entry.getOwner();
        changed = true;
      }
    }

    // move the latest time back by one minute
    if (changed && (cache.expiry != null)) {
      // Stepping back a minute makes the next load overlap the last one. With a latest time of
      // 1,000,000 ms, expiry becomes 940,000. The next merge of the same data raises it to
      // 1,000,000 and lowers it again, so it stays stable.
      cache.expiry = new CalendarTime(cache.expiry.getTime() - 60 * 1000);
    }
    
    // wrap up and notify our listeners
    ObjectList thelisteners;
    // Listeners are detached under the lock so that refresh and addListener see no pending load.
    // They are called outside the lock, so a listener that calls addListener starts a new load
    // instead of joining this list.
    synchronized (cache.lock) {
      thelisteners = cache.listeners;
      cache.listeners = null;
      cache.lastRefresh = CalendarTime.now();
      cache.failed = false;
    }
    if (thelisteners != null) {
      for (int i = 0; i < thelisteners.size; i++) {
        VoidCallback listener = (VoidCallback)thelisteners.get(i);
        listener.succeed();
      }
    }
  }
  
  @Override
  public void onFail(Exception exception) {
    // notify our listeners of the failure
    ObjectList thelisteners;
    synchronized (cache.lock) {
      thelisteners = cache.listeners;
      cache.listeners = null;
      cache.lastRefresh = CalendarTime.now();
      cache.failed = true;
    }
    if (thelisteners != null) {
      for (int i = 0; i < thelisteners.size; i++) {
        VoidCallback listener = (VoidCallback)thelisteners.get(i);
        listener.fail(exception);
      }
    }
  }
  
}
