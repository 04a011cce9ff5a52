/*
 * Runs the update pass off the render loop, submitted once per ENTRY cycle. It calls runUpdate
 * with the shared progress listener, then sets updateDone under lock2, which UpdateTimer polls.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

class BackgroundUpdateTask extends ScheduledWork {

  final SinglePlayerDirector director;
  
  BackgroundUpdateTask(SinglePlayerDirector director) {
    this.director = director;
  }
  
  @Override
  public void run() {
    if (BootController.systemInfo.getBuildConfig().isDevel()) {
      Log.debug("Updater AI: Running in BG...");
    }
    // Through ProgressListener this sets director.progress to 0, since it stores progress times
    // 99, rounded.
    director.progressListener.update(0);
    
    director.runUpdate(director.progressListener);
    
    // let updater know we are done (and we don't want more updates)
    synchronized (director.lock2) {
      director.updateDone = true;
    }
  }

}
