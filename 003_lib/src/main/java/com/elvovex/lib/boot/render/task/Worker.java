package com.elvovex.lib.boot.render.task;

/**
 * A task that does some work, possibly repeatedly.
 */
public interface Worker {

  /**
   * Invoked to process the task.
   * 
   * @param   elapsed time in milli-seconds after start.
   * @return  the number of milli-seconds this task wants to sleep before being called again. If -1
   *          is returned, the task is not called again (finished). 0 milli-seconds means "I want
   *          to be called on next tick again".
   */
  public long execute(long elapsed);
}
