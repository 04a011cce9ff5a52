package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;

/**
 * Ends an undo started in DELAY_UNDO by going back to ENTRY and releasing busy.
 */
class UndoDoneCallback extends MainThreadSimpleCallback {

  final SinglePlayerDirector director;
  
  UndoDoneCallback(SinglePlayerDirector director) {
    this.director = director;
  }

  @Override
  public void doDone() {
    // back to entry
    director.setState(GameState.ENTRY);
    
    // we are done busy
    synchronized (director.lock2) {
      director.busy = false;
    }
  }
  
}
