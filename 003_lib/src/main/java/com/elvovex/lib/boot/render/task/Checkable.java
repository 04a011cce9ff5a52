package com.elvovex.lib.boot.render.task;

/**
 * Something that can be checked for readiness.
 */
public interface Checkable {

  /**
   * Returns true if the target is ready.
   */
  public boolean isReady();

}
