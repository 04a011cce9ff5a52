/*
 * Holds a ThreadSafeCallback and an exception that arrived off the render thread;
 * ThreadSafeCallback passes it to invokeLater, and running it calls handleError.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.LocalizedException;

class ErrorCallTask extends ScheduledWork {
  
  final ThreadSafeCallback owner;
  final LocalizedException error;
  
  ErrorCallTask(ThreadSafeCallback owner, LocalizedException error) {
    this.owner = owner;
    this.error = error;
  }
  
  @Override
  public void run() {
    owner.handleError(error);
  }
  
}
