package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Checks whether a saved game still exists. If so, SendDoneCallback returns to ENTRY; if not,
 * SendFallbackTask decides what happens next.
 */
class SendInputTask extends DelayedAction {

  final SinglePlayerDirector director;
  
  SendInputTask(SinglePlayerDirector director) {
    this.director = director;
  }

  @Override
  public void run() {
    // check if we have a game still
    if (!director.startGame(false, new SendDoneCallback(this))) {
      // no game: continue with delete
      BootSettings.AppContext.invokeLater(new SendFallbackTask(this));
    }
  }

}
