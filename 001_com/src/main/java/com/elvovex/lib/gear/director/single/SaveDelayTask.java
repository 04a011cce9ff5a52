/*
 * Scheduled by SaveCallback 700 ms after a successful save, it restores the state held before
 * SAVER, then clears saving so new work can start.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class SaveDelayTask extends ScheduledWork {

  final SaveCallback callback;
  
  SaveDelayTask(SaveCallback callback, long millis) {
    super(millis);
    this.callback = callback;
  }
  
  @Override
  public void run() {
    // get back into old state
    callback.director.setState(callback.state);    
    
    // we are done saving
    synchronized (callback.director.lock2) {
      callback.director.saving = false;
    }
  }

}
