/*
 * Passed to performUndo from DELAY_UNDO; when the undo completes it returns the director to ENTRY
 * and clears the busy flag claimed there.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class UndoDoneCallback extends ThreadSafeTask {

  final SinglePlayerDirector director;
  
  UndoDoneCallback(SinglePlayerDirector director) {
    this.director = director;
  }

  @Override
  public void onComplete() {
    // back to entry
    director.setState(GameState.ENTRY);
    
    // we are done busy
    synchronized (director.lock2) {
      director.busy = false;
    }
  }
  
}
