/*
 * Drains the requests that PageRequest queued on the store (reached through owner.owner.owner) and
 * fetches them in one call. Keys and callbacks are copied and the queue is reset under
 * pendingLock. fetchAll then runs outside the lock. A ResultCollector answers each callback by the
 * index its key had.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class FlushTask extends ScheduledWork {

  final PageRequest owner;
  
  FlushTask(PageRequest owner, long delay) {
    super(delay);
    this.owner = owner;
  }

  @Override
  public void run() {
    // collect all pending picture requests
    KeyList picturesToFetch = new KeyList(32L);
    ObjectList callbacksInOrder = new ObjectList(32);
    synchronized (owner.owner.owner.pendingLock) {
      for (int i = 0; i < owner.owner.owner.pendingItems.size; i++) {
        picturesToFetch.add((Key)owner.owner.owner.pendingItems.get(i));
        callbacksInOrder.add((ByteInputCallback)owner.owner.owner.pendingCallbacks.get(i));
      }
      // schedule another task next time a request comes in...
      owner.owner.owner.pendingActive = false;
      // Resetting the flag and clearing the lists in the same lock hold means a later request
      // enters an empty queue and schedules its own FlushTask.
      owner.owner.owner.pendingItems.clear();
      owner.owner.owner.pendingCallbacks.clear();
    }
    
    // fetch all pictures
    ResultCollector collector = new ResultCollector(this, callbacksInOrder);
    owner.owner.owner.fetchAll(collector, picturesToFetch);
  }

}
