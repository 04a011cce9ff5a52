package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Wraps a Callback and repeats the callbacks call and counting the
 * number of attempts. It only lets the error fail once the given
 * count of retries is used up.
 */
public final class CallbackRepeater implements Callback {

  private Callback callback;
  
  Scheduler scheduler;
  private long count;
  private long remaining;
  private long delay;

  private CallbackRepeater() {
    // use static method repeat(...)
  }
  
  /**
   * count is the number of retries after the first attempt; count=2 allows up to three runs.
   */
  public static void repeat(Scheduler scheduler, Callback callback, long delay, long count) {
    // check count>=0
    if (count < 0) {
      throw new RuntimeException("Count needs to be >= 0 (was " + count + ").");
    }
    
    // create repeater callback
    CallbackRepeater repeater = new CallbackRepeater();
    // The scheduler is kept so RepeatTask can resubmit this same repeater.
    repeater.scheduler = scheduler;
    repeater.callback = callback;
    repeater.count = count; 
    repeater.remaining = count;
    repeater.delay = delay;
    
    // submit for first run!
    scheduler.submit(repeater);
  }

  /**
   * Example: count=4, remaining=2, percent=0.5 gives 0.5*2/4=0.25; with count=0 the division is
   * 0/0.
   */
  @Override
  public void accept(float percent) {
    // [!] give updates only if percent is managed properly
    this.callback.accept(percent * (count-remaining) / count);
  }

  @Override
  public void accept(Object object) {
    // done!
    this.callback.accept(object);
  }

  @Override
  public void accept(LocalizedException exception) {
    // Each failure consumes one retry and schedules a resubmission after delay; the callback only
    // sees the last failure.
    if (remaining > 0) {
      // log not enough yet... so no quit...
      Log.warn("Error while running the callback-repeater.", exception);
      remaining--;
      AppHost.get().schedule(new RepeatTask(this, delay));
    } else {
      // need to quit with a failure...
      this.callback.accept(exception);
    }
  }
  
}
