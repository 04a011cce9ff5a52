package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Scheduled work that, when run, reports the stored exception to the owning purchase request's
 * responder through onFailure.
 */
class FailureNotifier extends ScheduledWork {

	final PurchaseRequest owner;
	final Exception error;

	FailureNotifier(PurchaseRequest owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		owner.responder.onFailure(error);
	}

}
