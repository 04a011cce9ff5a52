package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Checks whether a saved game still exists. If so, SendDoneCallback returns to ENTRY; if not,
 * SendFallbackTask decides what happens next.
 */
class SendInputTask extends ScheduledWork {

  final SinglePlayerDirector director;
  
  SendInputTask(SinglePlayerDirector director) {
    this.director = director;
  }

  @Override
  public void run() {
    // check if we have a game still
    if (!director.startGame(false, new SendDoneCallback(this))) {
      // no game: continue with delete
      BootController.systemInfo.schedule(new SendFallbackTask(this));
    }
  }

}
