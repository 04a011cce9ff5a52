/*
 * Runs when SendInputTask finds no saved game. If storage is over, DeleteGameTask ends the game
 * and releases busy later; otherwise the director enters DELAY_EXEC, whose handler starts
 * UpdateTimer once busy clears.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class SendFallbackTask extends ScheduledWork {

  final SendInputTask task;
  
  SendFallbackTask(SendInputTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.director.getStorage().isOver()) {
      BootController.systemInfo.submit(new DeleteGameTask(this)); 
      
    } else {
      // NOTE: we don't treat this as an error
      task.director.setState(GameState.DELAY_EXEC);

      // we are done busy
      synchronized (task.director.lock2) {
        task.director.busy = false;
      }
    }
  }

}
