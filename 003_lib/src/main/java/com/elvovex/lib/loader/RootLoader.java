package com.elvovex.lib.loader;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.SuppressedExceptions;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;

/**
 * The root loader to be instantiated for loading.
 * <p>
 * Loader is a basic loader to load data along with a progress tracker.
 */
public final class RootLoader extends Loader {
  
  /**
   * The call-done that is attached upon calling the loader.
   */
  VoidCallback callback = null;
  /**
   * Guards the callback field, which may be set from one thread while onChanged reads it from
   * another.
   */
  private final Object lock2 = new Object();
  
  /**
   * Set once the overall done was reported; keeps succeed or fail from firing more than once.
   */
  private boolean done = false;
  private final Object doneLock = new Object();
  
  private RootLoader(boolean lowMemory) {
    // A root loader has no parent and starts with exactly one request.
    super(null, lowMemory, 1);
  }
  
  /**
   * @return establish a new loader with low memory.
   */
  public static RootLoader create() {
    return create(true);
  }

  /**
   * Establish a new loader.
   *
   * @param lowMemory the low memory flag passed on to the loader.
   */
  public static RootLoader create(boolean lowMemory) {
    return new RootLoader(lowMemory);
  }
  
  /**
   * Only one callback may be attached; a second call throws. The immediate update(0) and onChanged
   * let a loader that already finished report at once.
   */
  public void attachDoneCallback(VoidCallback callback) {
    synchronized (lock2) {
      if (this.callback != null) {
        throw new RuntimeBootException("Coding Error in Loader: calldone is already attached (max. 1).");
      }
      this.callback = callback;
    }
    
    // trigger callback (to get the hook)
    callback.update(0.0f);
    onChanged();
  }

  @Override
  protected void onChanged() {
    // use a copy of the listener (not so important)
    VoidCallback callback = null;
    synchronized (this.lock2) {
      callback = this.callback;
    }

    // only send updates if a callback is assigned (only one, so this actually only needs to check the done/cancel)
    if (callback != null) {
      // check if done
      int completed = getCompletedCount();
      int requested = getRequestedCount();
      // Success or failure is reported only when every requested item completed and isDone agrees.
      if (requested == completed) {
        // condition met: if done, then last object was set
        if (isDone()) {
          // make sure we report done only once
          boolean notDone;
          // Reading and setting the flag in one synchronized block ensures only the first caller
          // to see completion reports it.
          synchronized (doneLock) {
            notDone = !done;
            this.done = true;
          }

          // call done listener only once all expected could be loaded
          if (notDone) {
            int failed = getFailedCount();
            if (failed == 0) {
              // hasErrors may run chained work; when it asks for the event thread and we are
              // elsewhere, completion is posted via runOnUiThread.
              if (hasErrors() && !BootController.systemInfo.isUiThread()) {
                // notify GUI thread about content update
                BootController.systemInfo.runOnUiThread(new CompleteTask(this, callback));
              } else {
                // notify overall about progress
                callback.update(1.0f);
                callback.succeed();
              }
            }
            // failure: either some or all requests failed
            else {
              // Sized to the failed count; dispatch fills it and decides whether the report must
              // run on the event thread.
              ObjectList failures = new ObjectList(failed);

              // check if we need to display on event thread
              if (dispatch(failures) && !BootController.systemInfo.isUiThread()) {
                // notify GUI thread about content update
                BootController.systemInfo.runOnUiThread(new FailTask(this, callback, failures));
              } else {
                // report the combined failure
                callback.fail((Exception) SuppressedExceptions.combineExceptions(failures));
              }
            }
          }
        }
      } else if (requested > 0) {
        // calculate overall process
        float progress = getProgress() / requested;

        // record internally as nested loader
        setProgress(progress);

        // notify overall about progress
        callback.update(progress);
      }
    }
  }

  /**
   * Stays true once set, so nested loaders see the root as finished after the single report.
   */
  @Override
  protected boolean isFinished() {
    // should only trigger once the first time the loading is done
    synchronized (doneLock) {
      return done;
    }
  }
  
}
