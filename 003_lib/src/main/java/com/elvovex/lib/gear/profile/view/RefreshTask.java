package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Retries loading the profile page after the given delay (ms).
 */
class RefreshTask extends ScheduledWork {

	final LoanInfoLoader owner;

	RefreshTask(LoanInfoLoader owner, long delay) {
		super(delay);
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.reload();
	}

}
