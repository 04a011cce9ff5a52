package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;

/**
 * Keeps track of the progress of children and removes bootstrap boilerplate code.
 */
public final class ProgressTracker {

  /**
   * At most one overall callback; no reports are sent until it is set.
   */
  private VoidCallback callback = null;
  /**
   * Becomes true once success or failure was fired, so the final report happens only once.
   */
  private boolean finished = false;
  private final Object lock = new Object();
  private final ObjectList errors = new ObjectList(4); // initial length: 4
  private int total = 0;
  private int completed = 0;

  private ProgressTracker() {}

  /**
   * @return a new progress tracker.
   */
  public static ProgressTracker create() {
    return new ProgressTracker();
  }

  /**
   * Every child raises the total before it can complete, so completed cannot overtake total for
   * handed-out children.
   */
  private void addChild() {
    synchronized (lock) {
      total++;
    }
  }

  /**
   * Unweighted child, essentially meaning equal weight (of weight 1).
   * @return callback which you should pass on for the loader to listen to.
   */
  public VoidCallback createChild() {
    return createChildWithCallback(null);
  }

  /**
   * Unweighted child with a call-done callback (which gets called after the tracker already tracked
   * the progress or the error).
   * @param callback the call-done to be notified afterwards
   * @return callback which you should pass on for the loader to listen to.
   */
  public VoidCallback createChildWithCallback(VoidCallback callback) {
    addChild();
    return new TrackingCallback(this, callback);
  }

  /**
   * Sets the callback that is notified about the overall progress, success or errors.
   * @param callback called after the tracker already tracked the progress or error.
   */
  public void setCallback(VoidCallback callback) {
    // Only one callback may be attached; a second call throws.
    synchronized (lock) {
      if (this.callback != null) {
        throw new RuntimeBootException("Coding Error in Loader: calldone is already attached (max. 1).");
      }
      this.callback = callback;
    }

    // check if weve seen done by now
    checkDone();
  }

  /**
   * Each child counts once on success; the tracker cannot tell a duplicate call apart.
   */
  final void onChildDone() {
    synchronized (lock) {
      completed++;
    }

    // check if done
    checkDone();
  }

  void onChildError(Exception e) {
    // add to error list
    synchronized (lock) {
      // A failed child still counts as completed, so completion is reached even with errors.
      completed++;
      errors.add(e);
    }

    // check if done
    checkDone();
  }

  /**
   * The decision is made under the lock, but callbacks run outside it so they may call back into
   * the tracker.
   */
  private void checkDone() {
    Boolean done = null;

    // 1) weve not fired done so far
    synchronized (lock) {
      if (!finished && callback != null) {
        // 2) all children have been done / completed
        if (total == completed) {
          finished = true;
          done = Boolean.TRUE;
        } else {
          done = Boolean.FALSE;
        }
      }
    }

    if (done != null) {
      // get our local callback
      VoidCallback callback;
      synchronized (lock) {
        callback = this.callback;
      }

      // call it directly
      if (callback != null) {
        if (done) {
          // create copy of errors
          ObjectList childErrors = null;
          synchronized (lock) {
            if (errors.size() > 0) {
              // Errors are copied under the lock so the combined failure is built from a stable
              // snapshot.
              childErrors = new ObjectList(errors.size()).addAll(errors);
            }
          }

          if (childErrors != null) {
            callback.fail((Exception) SuppressedExceptions.combineExceptions(childErrors));
          } else {
            callback.succeed();
          }
        } else {
          // Prevents division by zero. Example: 3 of 4 done gives 0.75.
          if (total == 0) {
            callback.update(0.0f);
          } else {
            callback.update(((float) completed) / total);
          }
        }
      }
    }
  }

}
