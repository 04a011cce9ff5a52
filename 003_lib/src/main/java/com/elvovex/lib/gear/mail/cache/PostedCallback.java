package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Reports a posting to a caller that only needs success or failure; the id the server returns is
 * dropped.
 */
class PostedCallback extends Callback {

	final VoidCallback target;

	PostedCallback(VoidCallback target) {
		this.target = target;
	}

	@Override
	public void succeed(Object result) {
		target.succeed();
	}

	@Override
	public void fail(Exception e) {
		target.fail(e);
	}

}
