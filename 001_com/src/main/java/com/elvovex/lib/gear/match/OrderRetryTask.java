/*
 * Scheduled work that repeats a world data save after its delay, using the game, account and end
 * of the loader and the data and reliability flag of the failed send.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class OrderRetryTask extends ScheduledWork {

	final OrderSendCallback parent;
	final VoidCallback callback;

	OrderRetryTask(OrderSendCallback parent, long delay, VoidCallback callback) {
		super(delay);
		this.parent = parent;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The result goes to the given callback, which is the send callback itself, so a further
		// failure counts as another retry.
		parent.owner.getSession().getContext().getWorldService().saveWorldData(this.callback, parent.owner.end, parent.owner.getSession().getProfile().getGame(), parent.owner.getSession().getAccount(), this.parent.data, this.parent.reliable);
	}

}
