package com.elvovex.lib.locale.clock;

import com.elvovex.lib.boot.control.BootController;

public final class SystemTimestampGenerator extends AbstractTimestampGenerator {

  // base time and start of the micro clock - used to calculate the time elapsed since start
  private final long baseMillis = BootController.systemInfo.getTime();
  /**
   * Captured once at construction; fill measures elapsed time from this point.
   */
  private final long startMicros = BootController.systemInfo.getTimeMicros();
  
  public SystemTimestampGenerator() {
    // With these defaults the counter effectively never overflows, and micros are not rounded.
    this(Long.MAX_VALUE, 1L);
  }
  
  public SystemTimestampGenerator(long counterLimit, long microsPerTick) {
    super(counterLimit, microsPerTick);
  }
    
  /**
   * Called only from the synchronized next, so this lock is nested inside the generator's own
   * lock.
   */
  @Override
  protected synchronized void fill(Timestamp stamp) {

    long microsDiff =
      (BootController.systemInfo.getTimeMicros() - this.startMicros);
    // A negative difference is clamped to zero, so the base time is the earliest value filled.
    if (microsDiff < 0) {
      // just correct it - this will be misbehaved anyways
      microsDiff = 0;
    }
    
    // assign seconds (milliseconds here, as Suid.getDate reads them)
    stamp.seconds = this.baseMillis + (microsDiff / 1000);
    // assign micros
    stamp.micros = (microsDiff % 1000);
    // assign counter
    stamp.counter = 0L;
  }
  
}
