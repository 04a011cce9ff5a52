/*
 * Wraps a world data save so failures are retried with a delay before the delegate is told;
 * success goes straight to the delegate.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;

class OrderSendCallback extends VoidCallback {

	final WorldLoader owner;
	final VoidCallback delegate;
	final Object lock;
	final int[] retryCount;
	final Object data;
	final boolean reliable;

	OrderSendCallback(WorldLoader owner, VoidCallback delegate, Object lock, int[] retryCount, Object data, boolean reliable) {
		this.owner = owner;
		this.delegate = delegate;
		this.lock = lock;
		this.retryCount = retryCount;
		this.data = data;
		this.reliable = reliable;
	}

	@Override
	public void succeed() {
		this.delegate.succeed();
	}

	@Override
	public void fail(Exception error) {
		// The counter is a shared one-element array raised under lock. Retries 1 and 2 wait 1000
		// ms, retry 3 waits 8500 ms, and the fourth failure goes to the delegate.
		int retries = 0;
		synchronized (this.lock) {
			this.retryCount[0]++;
			retries = this.retryCount[0];
		}
		if (retries <= 3) {
			Log.info(error, "Error sending orders (we re-try).");
			BootController.systemInfo.schedule(new OrderRetryTask(this, (retries <= 2 ? 0 : 7500) + 1000l, this));
		} else {
			this.delegate.fail(error);
		}
	}

}
