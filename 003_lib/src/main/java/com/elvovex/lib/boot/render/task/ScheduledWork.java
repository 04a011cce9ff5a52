package com.elvovex.lib.boot.render.task;

/**
 * A simple scheduler: runs the work once the delay has passed.
 */
public abstract class ScheduledWork implements Work, Worker {

  /**
   * Delay in milliseconds.
   */
  private final long delay;
  
  /**
   * Constructs a new scheduler task.
   */
  protected ScheduledWork() {
    this(0);
  }
  
  protected ScheduledWork(long delay) {
    this.delay = delay;
  }
  
  /**
   * Executes the scheduled task.
   * 
   * @param elapsed   time passed.
   */
  @Override
  public final long execute(long elapsed) {
    // Elapsed is measured from the start, so with a delay of 300 a call at 120 returns 300 and the
    // pool waits until 300 in total.
    if (delay > elapsed) {
      // to early, we sleep more
      return delay;
    } else {
      // schedule okay, so run
      run();
      // Runs exactly once; -1 removes it from the pool.
      return -1;
    }
  }
  
  /**
   * Invoked in the target's thread.
   */
  @Override
  public abstract void run();

}
