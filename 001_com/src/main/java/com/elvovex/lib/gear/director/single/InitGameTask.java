/*
 * Scheduled from DELAY_INIT with a 500 ms delay, it runs initialize2 to set up the default game
 * and then enters it through startGame; failures become RuntimeBootException.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class InitGameTask extends ScheduledWork {

  final SinglePlayerDirector director;
  
  InitGameTask(SinglePlayerDirector director, long delay) {
    super(delay);
    this.director = director;
  }

  @Override
  public void run() {
    // setup default environment
    try {
      director.initialize2();      

    } catch (Exception e) {
      throw new RuntimeBootException(e, "Auto-init shouldn't fail.");
    }
    
    // check if we have a game still
    if (!director.startGame(false, new InitDoneCallback(this))) {
      throw new RuntimeBootException("We should always be able to go to ENTRY mode after initialization.");
    }
  }

}
