package com.elvovex.lib.boot.render.task;

/**
 * No-Op task.
 */
class NoOpTask extends Task {

  /**
   * Does nothing, so Task.EMPTY can be completed any number of times.
   */
  @Override
  public void complete() {
    // NO-OP
  }

}
