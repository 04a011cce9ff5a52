/*
 * Scheduled work that writes its ReviewStats to storage each time it runs.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ReviewStatsSaver extends ScheduledWork {
	
	final ReviewStats stats;
	
	ReviewStatsSaver(ReviewStats stats) {
		this.stats = stats;
	}

	@Override
	public void run() {
		stats.save();
	}

}
