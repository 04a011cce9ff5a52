/*
 * Scheduled work whose run merges the collected exceptions into one via
 * SuppressedExceptions.combineExceptions and passes it, cast to Exception, to the callback's fail,
 * with no progress update first.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;

class FailTask extends ScheduledWork {

  final VoidCallback callback;
  final ObjectList error;
  final RootLoader loader;

  FailTask(RootLoader loader, VoidCallback callback, ObjectList error) {
    this.loader = loader;
    this.callback = callback;
    this.error = error;
  }
  
  @Override
  public void run() {
    callback.fail((Exception) SuppressedExceptions.combineExceptions(error));
  }
  
}
