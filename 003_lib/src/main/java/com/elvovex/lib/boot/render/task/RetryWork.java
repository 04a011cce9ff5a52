package com.elvovex.lib.boot.render.task;

/**
 * Re-executes the repeated task.
 */
class RetryWork extends ScheduledWork {

  final Repeater repeater;

  /**
   * The interval is the wait before the repeater is added back.
   */
  RetryWork(Repeater repeater, long interval) {
    super(interval);
    this.repeater = repeater;
  }

  @Override
  public void run() {
    // re-add to task scope, so the task is executed again
    repeater.scope.add(repeater);
  }

}
