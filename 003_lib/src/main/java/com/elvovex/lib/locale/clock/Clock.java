package com.elvovex.lib.locale.clock;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

public abstract class Clock {
  
  /**
   * Starts on the system time; setOffset swaps in an OffsetClock, and there is no way back to the
   * system clock.
   */
  private static Clock instance = new SystemClock();
  // time limit of 5 years (of 366 days each)
  private static final long TIME_LIMIT = 5 * 366 * 24 * 60 * 60 * 1000L;

  /**
   * The package-private constructor restricts the clock to 'this' package.
   */
  Clock() {
    // nothing to do
  }

  /**
   * Sets the clock offset.
   * @param offset the time offset in milliseconds
   */
  public static void setOffset(long offset) {
    // convert to local time
    long localOffset = offset - BootController.systemInfo.getTimeMicros() / 1000;
    // The limit check uses this difference to system time, while the stored offset is relative to
    // local time.
    long diff = offset - BootController.systemInfo.getTime();

    // check if too much off
    if (MathUtil.abs(diff) >= TIME_LIMIT) {
      // 5 years are not normal - complain sufficiently!
      Log.warn("Time offset is greater than 5 years (" + diff + "ms). Will not adjust local time to prevent overflows.");        
    }
    else {
      synchronized (Clock.class) {
        // now() then returns the given offset time, advancing with local time.
        instance = new OffsetClock(localOffset);
      }
    }
  }
  
  /**
   * Returns the current time in milliseconds.
   */
  public static long now() {
    // Locking on the same monitor as setOffset means a read never sees a half-published instance.
    synchronized (Clock.class) {
      return instance.currentMillis();
    }
  }

  /**
   * This method should be implemented to return the current time in milliseconds.
   * @return the current time in milliseconds.
   */
  protected abstract long currentMillis();

}
