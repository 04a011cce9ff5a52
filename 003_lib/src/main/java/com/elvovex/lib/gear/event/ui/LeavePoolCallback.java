/*
 * Receives the outcome of the status request made when the user leaves. A null pair or any failure
 * counts as having left; only the first such result sets leaving and tells the matchmaker the
 * search was cancelled.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/* package */ class LeavePoolCallback extends ThreadSafeCallback {

  private final LeavePoolListener listener;

  /* package */ LeavePoolCallback(LeavePoolListener listener) {
    this.listener = listener;
  }

  public void onPoolLeft(Pair y) {
    // A non-null pair leaves the page open, and a repeated null result does nothing once leaving
    // is set.
    if ((y == null) && !listener.page.leaving) {
      // we really leave now... thus, we need to close this page
      listener.page.leaving = true;
      listener.page.matchmaker.onCancelled();
    }
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error ending auto-join pool.");
    // A failure is treated like a null result, so the page still closes.
    onPoolLeft(null);
  }

  @Override
  public void onSucceed(Object result) {
    onPoolLeft((Pair)result);
  }
}
