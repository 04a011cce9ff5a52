package com.elvovex.lib.boot.schedule;

/**
 * Resubmits the repeater once its delay has elapsed.
 */
class RepeatTask extends DelayedTask {
  
  final CallbackRepeater repeater;
  
  RepeatTask(CallbackRepeater repeater, long delay) {
    super(delay);
    this.repeater = repeater;
  }
  
  @Override
  public void execute() {
    repeater.scheduler.submit(repeater);
  }
  
}
