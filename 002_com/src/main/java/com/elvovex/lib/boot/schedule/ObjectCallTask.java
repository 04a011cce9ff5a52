/*
 * Queued through invokeLater by ThreadSafeCallback when a result arrives off the render thread;
 * running it calls handleObject with that result.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ObjectCallTask extends ScheduledWork {
  
  final ThreadSafeCallback owner;
  final Object value;
  
  ObjectCallTask(ThreadSafeCallback owner, Object value) {
    this.owner = owner;
    this.value = value;
  }
  
  @Override
  public void run() {
    owner.handleObject(value);
  }
  
}
