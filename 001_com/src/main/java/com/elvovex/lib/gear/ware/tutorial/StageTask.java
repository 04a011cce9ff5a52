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

  /**
   * The key this task's hints are looked up by in a stage: its target, unless a subclass keys its
   * hints by a step of the user interface.
   */
  protected Object getKey() {
    return target;
  }
  final Object value;

}
