package com.elvovex.lib.gear.ware.tutorial;

/**
 * Subscriber for the hints of matching stages.
 */
public abstract class StageTask {

  /**
   * Called with the hint when a matching stage is active.
   */
  protected abstract void onHint(Hint hint);

  /**
   * Called when the matching stage is left or the task is detached.
   */
  protected abstract void onDone();

  /**
   * The target and value decide which stages' hints this task receives; the value is compared with
   * equals.
   */
  protected StageTask(Id target, Object value) {
    this.target = target;
    this.value = value;
  }

  final Id target;
  final Object value;

}
