/*
 * Wraps an optional child callback for a ProgressTracker: success and failure are counted by the
 * tracker first, then forwarded to the child only if one was given, so a null child is allowed.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.VoidCallback;

class TrackingCallback extends VoidCallback {

  final VoidCallback callback;
  final ProgressTracker tracker;

  TrackingCallback(ProgressTracker tracker, VoidCallback callback) {
    this.tracker = tracker;
    this.callback = callback;
  }

  @Override
  public void succeed() {
    // first: dispatch
    tracker.onChildDone();

    // next: call child callback
    if (callback != null) {
      callback.succeed();
    }
  }

  @Override
  public void fail(Exception e) {
    // first: dispatch
    tracker.onChildError(e);

    // next: call child callback
    if (callback != null) {
      callback.fail(e);
    }
  }

}
