package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.director.LegacyGearApi;

/**
 * Worker added in DELAY_EXEC. It runs the update in the foreground if the ENTRY background task
 * has not claimed it, then polls until updateDone. It finishes with onUpdate and either a save or
 * a reload of the game.
 */
class UpdateTimer implements Worker {

  final SinglePlayerDirector director;
  
  UpdateTimer(SinglePlayerDirector director) {
    this.director = director;
  }
  
  @Override
  public long execute(long currentMillis) {
    // check if we have to run updates
    boolean start = false;
    // Claims the update unless BackgroundUpdateTask already did. In that case, this only polls for
    // its completion.
    synchronized (director.lock2) {
      if (!director.updateStarted) {
        director.updateStarted = true;
        director.updateDone = false;
        start = true;
      }
    }
    if (start) {
      if (BootController.systemInfo.getBuildConfig().isDevel()) {
        Log.debug("Updater AI: Running in FG...");
      }
      director.progressListener.update(0);
      // Blocks this tick until the update returns.
      director.runUpdate(director.progressListener);
      
      // let updater know we are done (and we don't want more updates)
      synchronized (director.lock2) {
        director.updateDone = true;
      }
    }
      
    // see if updates are done
    boolean done = false;
    synchronized (director.lock2) {
      done = director.updateDone;
    }
    if (done) {
      if (BootController.systemInfo.getBuildConfig().isDevel()) {
        Log.debug("Updater: Running in FG...");
      }
      director.onUpdate();
      // Forces 99 and then 100, even if runUpdate reported less.
      director.progressListener.update(1);
      director.progressListener.succeed();
  
      // reset update flags again
      synchronized (director.lock2) {
        // Cleared so the next ENTRY can start a new update.
        director.updateStarted = false;
        director.updateDone = false;
      }
        
      if (director.gameFile != null) {
        // save game position & move on from here
        LegacyGearApi prepared = director.getWorld2();
        synchronized (director.lock2) {
          // Set directly, without checking whether another save is running, and cleared by
          // SaveCallback2.
          director.saving = true;
        }
        
        // start storing in new thread -> invoke background thread
        director.saveWorld(new SaveCallback2(this), prepared, director.gameFile);
        
      } else {
        // continue to play if game exists
        if (!director.startGame(true, new EntryCallback(this))) {
          Log.error("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
        }
      }
      
      // don't run again
      return -1;  
      
    } else {
      // run again 
      return currentMillis + 500;  // semi fast update in order to get progress updates quickly
    }
  }

}
