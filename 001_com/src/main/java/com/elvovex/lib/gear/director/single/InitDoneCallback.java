/*
 * Runs after InitGameTask's startGame has installed the saved game: it sets the director to ENTRY,
 * then clears busy so getRevision can claim it again.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class InitDoneCallback extends ThreadSafeTask {

  final InitGameTask task;
  
  InitDoneCallback(InitGameTask task) {
    this.task = task;
  }

  @Override
  public void onComplete() {
    // back to entry
    task.director.setState(GameState.ENTRY);
    
    // we are done busy
    synchronized (task.director.lock2) {
      task.director.busy = false;
    }
  }
  
}
