/*
 * Ends a game whose storage is over. SendFallbackTask submits it; it deletes any game file, moves
 * the director to ENDED and clears the busy flag set in DELAY_SEND.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.FullException;

class DeleteGameTask extends ScheduledWork {

  final SendFallbackTask task;
  
  DeleteGameTask(SendFallbackTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.task.director.gameFile != null) {
      // delete game file
      try {
        task.task.director.gameFile.delete();
      } catch (Exception e) {
        // indicate existing error
        task.task.director.setError(new GameError(FullException.wrap(e, "Error deleting game file."), true));
        Log.debug("Error deleting game file: " + task.task.director.gameFile);
      }
      
      // set to null
      task.task.director.gameFile = null;
    }
    
    task.task.director.setState(GameState.ENDED);
    
    // we are done busy
    synchronized (task.task.director.lock2) {
      task.task.director.busy = false;
    }
  }

}
