/*
 * Thread-safe void callback for a start request. On success it logs, sets the session's pending
 * status to DELAY_INIT and then calls refreshState, so the refresh sees that status. On failure it
 * hands the exception to the session's fail method.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;

class StartupCallback extends ThreadSafeVoidCallback {
  
  final GameSession2 owner;

  StartupCallback(GameSession2 owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSucceed() {
    Log.debug("Successfully started.");

    // successfully started, we init the gear
    owner.pendingStatus = GameState.DELAY_INIT;
    owner.refreshState();
  }

  @Override
  public void onFail(Exception ex) {
    owner.fail(ex, true);
  }

}
