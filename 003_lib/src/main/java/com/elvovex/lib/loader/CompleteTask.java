/*
 * Scheduled work whose run reports full progress (1.0) and then success to the callback it was
 * built with.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class CompleteTask extends ScheduledWork {

  final VoidCallback callback;
  final RootLoader loader;

  CompleteTask(RootLoader loader, VoidCallback callback) {
    this.loader = loader;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    callback.update(1.0f);
    callback.succeed();
  }
  
}
