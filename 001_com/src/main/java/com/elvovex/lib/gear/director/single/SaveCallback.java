package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;

/**
 * Handles the end of a save started from a state other than DELAY_EXEC. The SAVER state is kept
 * visible briefly and the previous state is then restored.
 */
class SaveCallback extends ThreadSafeVoidCallback {

  final GameState state;
  final SinglePlayerDirector director;
  
  SaveCallback(SinglePlayerDirector director, GameState state) {
    this.director = director;
    this.state = state;
  }
  
  @Override
  public void onSucceed() {
    // the old state is set again after a short delay so that the saving state is visible a bit
    director.onEnsureEntry(false);
    BootController.systemInfo.schedule(new SaveDelayTask(this, 700));  // artificial wait time
  }
  
  @Override
  public void onFail(Exception e) {
    // back to old state
    director.setState(state);    
    
    // indicate existing error
    director.setError(new GameError(e, true));
    Log.debug(e, "Error saving world.");
    
    // we are done saving (even if we didn't properly save)
    synchronized (director.lock2) {
      // Cleared on failure too, or every later save and background step would stay blocked.
      director.saving = false;
    }
  }
    
}
