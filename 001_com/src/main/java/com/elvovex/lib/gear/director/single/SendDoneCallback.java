/*
 * Handed to startGame by SendInputTask, it runs once StartGameTask has installed the saved game:
 * the director returns to ENTRY and busy from DELAY_SEND clears.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class SendDoneCallback extends ThreadSafeTask {

  final SendInputTask task;
  
  SendDoneCallback(SendInputTask task) {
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
