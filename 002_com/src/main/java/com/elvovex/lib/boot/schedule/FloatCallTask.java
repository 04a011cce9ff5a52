/*
 * Queued through invokeLater by ThreadSafeCallback when a progress value arrives off the render
 * thread; running it calls handleFloat with it.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class FloatCallTask extends ScheduledWork {
  
  final ThreadSafeCallback owner;
  final float value;
  
  FloatCallTask(ThreadSafeCallback owner, float value) {
    this.owner = owner;
    this.value = value;
  }
  
  @Override
  public void run() {
    owner.handleFloat(value);
  }
  
}
