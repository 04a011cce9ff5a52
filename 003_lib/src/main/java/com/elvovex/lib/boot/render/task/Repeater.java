package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

/**
 * Repeater callback that wraps an existing callback and re-adds itself to the scope
 * on failure, until the number of retries is used up.
 *
 * If the scope is cancelled, the wrapped callback is not called anymore.
 */
public final class Repeater extends Callback {

  private final Callback callback;
  
  final TaskScope scope;
  /**
   * Retries allowed in total; with the Long.MAX_VALUE default retries never run out.
   */
  private long total;
  private long remaining;
  private long interval;
  
  /**
   * Creates a new callback repeater.
   * 
   * @param scope   cancellation scope. If the scope was cancelled already, the
   *      callbacks with be simply ignored.
   * @param callback  call-back function executed.
   */
  private Repeater(TaskScope scope, Callback callback) {
    this.scope = scope;
    this.callback = callback;
  }
  
  /**
   * A repeat-callback that is retried Long.MAX_VALUE times.
   * 
   * @param scope          the scope of your task.
   * @param callback        the callback that is called. 
   * @param interval        time to wait before a retry in milli-seconds.
   */
  public static void repeat(TaskScope scope, Callback callback, long interval) {
    repeat(scope, callback, interval, Long.MAX_VALUE);
  }

  /**
   * A repeat-callback that is retried by the specified count.
   * 
   * @param scope          the scope of your task.
   * @param callback        the callback that is called. 
   * @param interval        time to wait before a retry in milli-seconds.
   * @param count           the number of additional repeats. The activity will hence be run at least once. 
   */
  public static void repeat(TaskScope scope, Callback callback, long interval, long count) {
    // Zero is allowed and means a single attempt with no retry.
    if (count < 0) {
      throw new RuntimeBootException("Count needs to be >= 0 (was " + count + ").");
    }
    Repeater repeater = new Repeater(scope, callback);
    repeater.total = count;
    repeater.remaining = count;
    repeater.interval = interval;
    
    scope.add(repeater);
  }

  @Override
  public void update(float progress) {
    if (!scope.isCancelled()) {
      // report back progress, if the scope is not cancelled
      callback.update((total - remaining + progress) / ((float) total + 1));
    }
  }

  @Override
  public void succeed(Object cookie) {
    if (!scope.isCancelled()) {
      callback.succeed(cookie);
    }
  }

  @Override
  public void fail(Exception e) {
    // ok, so we need re-try
    if (remaining > 0) {
      Log.debug(e, "Error while running the callback-repeater (still re-trying {0)x times).", remaining);
      remaining--;
      if (!scope.isCancelled()) {
        // Retry waits the given interval before the repeater is added back to the scope.
        BootController.systemInfo.schedule(new RetryWork(this, interval));
      }
    } else if (!scope.isCancelled()) {
      callback.fail(e);
    }
  }

}
