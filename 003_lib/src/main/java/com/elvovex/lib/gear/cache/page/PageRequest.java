/*
 * Queues a request for one key's bytes on the shared store instead of fetching at once, so
 * requests that arrive close together are batched. The first request after a flush sets
 * pendingActive and schedules a FlushTask with delay 500. Later requests only enqueue.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.AbstractByteInput;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class PageRequest extends AbstractByteInput {

  final PageSupplier owner;
  final Key key;
  
  PageRequest(PageSupplier owner, Key key) {
    this.owner = owner;
    this.key = key;
  }
  
  @Override
  public void consume(ByteInputCallback callback) {
    boolean schedule = false;
    synchronized (owner.owner.pendingLock) {
      // also schedule new flush task?
      if (!owner.owner.pendingActive) {
        schedule = true;
        owner.owner.pendingActive = true;
      }
      // queue up the request...
      owner.owner.pendingItems.add(key);
      owner.owner.pendingCallbacks.add(callback);
    }
    // initialize the scheduled task
    if (schedule) {
      // The task is scheduled after the lock is released. The key is already queued, so the flush
      // will include it.
      ScheduledWork task = new FlushTask(this, 500L);
      BootController.systemInfo.schedule(task);
    }
  }

}
