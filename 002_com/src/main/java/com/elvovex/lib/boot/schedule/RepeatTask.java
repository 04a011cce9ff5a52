/*
 * Scheduled by CallbackRepeater after a failed attempt, with the repeater's delay; running it
 * submits the repeater to its scheduler for another attempt.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class RepeatTask extends ScheduledWork {
  
  final CallbackRepeater repeater;
  
  RepeatTask(CallbackRepeater repeater, long delay) {
    super(delay);
    this.repeater = repeater;
  }
  
  @Override
  public void run() {
    repeater.scheduler.submit(repeater);
  }
  
}
