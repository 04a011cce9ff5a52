package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;

/**
 * Completes a leave request on the main thread.
 */
class DisjoinCallback extends MainThreadVoidCallback {
  
  final DisjoinStep owner;

  DisjoinCallback(DisjoinStep owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void doDone() {
    Log.debug("Successfully dis-joined.");

    ((GameSession2) owner.owner).session.getGame().getView().reset();
    // Logout result is ignored through the empty callback.
    owner.owner.connection.getAccount().getLogin().logout(VoidCallback.EMPTY, true);
  }

  @Override
  public void doError(Exception ex) {
    GameSession2.fail(owner.owner, ex, true);
  }

}
