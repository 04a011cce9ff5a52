/*
 * Ends one invitation step by calling finish on its InviteSendHandler whether the search succeeds
 * or fails, logging the error first on failure.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class InviteSendResultHandler extends ThreadSafeVoidCallback  {

  final InviteSendHandler parent;

  InviteSendResultHandler(InviteSendHandler parent) {
    this.parent = parent;
  }

  @Override
  public void onSucceed() {
    parent.finish();
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error sending invitation.");
    parent.finish();
  }

}
