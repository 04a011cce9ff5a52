package com.elvovex.lib.boot.render.task;

/**
 * Work that is executed. The run method is the only one you need to implement.
 */
public interface Work {

  /**
   * Performs the work.
   */
  public void run();
}
