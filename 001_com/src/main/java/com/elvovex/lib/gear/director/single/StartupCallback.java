package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.log.Log;

/**
 * Handles the start response on the main thread and then moves on to the init phase.
 */
class StartupCallback extends MainThreadVoidCallback {
  
  final GameSession2 owner;

  StartupCallback(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doDone() {
    Log.debug("Successfully started.");

    // successfully started, we init the gear
    owner.pendingStatus = GameState.DELAY_INIT;
    GameSession2.delayInit(owner);
  }

  @Override
  public void doError(Exception ex) {
    // Any startup failure is passed to GameSession2.fail with true as its third argument.
    GameSession2.fail(owner, ex, true);
  }

}
