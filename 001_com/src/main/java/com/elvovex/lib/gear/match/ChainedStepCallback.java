/*
 * Second step of the chain: once the session refresh ends, passes its success or failure on to the
 * callback held by the parent chained callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.VoidCallback;

class ChainedStepCallback extends VoidCallback {

	final ChainedCallback parent;

	ChainedStepCallback(ChainedCallback parent) {
		this.parent = parent;
	}

	@Override
	public void succeed() {
		this.parent.callback.succeed();
	}

	@Override
	public void fail(Exception error) {
		this.parent.callback.fail(error);
	}

}
