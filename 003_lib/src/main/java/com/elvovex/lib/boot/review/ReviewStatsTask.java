/*
 * Scheduled work that saves a ReviewStats; its constructor queues one, so the updated execution
 * count gets written.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ReviewStatsTask extends ScheduledWork {

  final ReviewStats stats;
  
  ReviewStatsTask(ReviewStats stats) {          
    this.stats = stats;
  }

  @Override
  public void run() {
    stats.save();
  }

}
