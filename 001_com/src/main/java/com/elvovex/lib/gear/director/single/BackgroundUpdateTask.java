package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.log.Log;

/**
 * Runs the update off the main loop, started from the ENTRY case. UpdateTimer later sees
 * updateDone and finishes.
 */
class BackgroundUpdateTask extends DelayedAction {

  final SinglePlayerDirector director;
  
  BackgroundUpdateTask(SinglePlayerDirector director) {
    this.director = director;
  }
  
  @Override
  public void run() {
    if (BootSettings.AppContext.isDebug()) {
      Log.debug("Updater AI: Running in BG...");
    }
    director.progressListener.onProgress(0);
    
    director.runUpdate(director.progressListener);
    
    // let updater know we are done (and we don't want more updates)
    synchronized (director.lock2) {
      // Without this flag, UpdateTimer would keep polling every 500 ms.
      director.updateDone = true;
    }
  }

}
