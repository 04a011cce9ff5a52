package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.Task;

/**
 * Scheduled work that completes a task once its delay has passed (TimelineUtils.runLater).
 */
class DelayedTask extends ScheduledWork {

	final Task task;

	DelayedTask(Task task, long delay) {
		super(delay);
		this.task = task;
	}

	@Override
	public void run() {
		task.complete();
	}

}
