package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;

/**
 * Completes a leave request on the main thread.
 */
class DisjoinCallback extends ThreadSafeVoidCallback {
  
  final DisjoinStep owner;

  DisjoinCallback(DisjoinStep owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSucceed() {
    Log.debug("Successfully dis-joined.");

    owner.owner.session.getManager().refresh();
    // Re-queries the purchases (with history) so other views pick up the change; the result is
    // ignored through the empty callback.
    owner.owner.connection.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
  }

  @Override
  public void onFail(Exception ex) {
    owner.owner.fail(ex, true);
  }

}
