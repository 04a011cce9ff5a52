/*
 * Adapts a single friend-relation load to the caller's callback. A successful result is cast to
 * FriendEntry and only its status is passed on, a null entry becomes a null status, and failures
 * pass through unchanged.
 */
package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.friends.FriendEntry;

class ResultCallback extends Callback {
  
  final Callback listener;
  final FriendCache cache;
  
  ResultCallback(FriendCache cache, Callback listener) {
    this.cache = cache;
    this.listener = listener;
  }
  
  public void onEntry(FriendEntry entry) {
    listener.succeed((entry != null) ? entry.getStatus() : null);
  }
  
  @Override
  public void fail(Exception exception) {
    listener.fail(exception);
  }

  @Override
  public void succeed(Object result) {
    onEntry((FriendEntry)result);
  }
  
}
