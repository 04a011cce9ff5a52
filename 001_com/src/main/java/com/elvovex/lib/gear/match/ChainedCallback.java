/*
 * On success, asks the session for a refresh and succeeds the wrapped callback only after that
 * refresh ends, through a step callback; a failure passes straight to the wrapped callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.game.GameManager;

class ChainedCallback extends VoidCallback {

	final GameManager session;

	final VoidCallback callback;

	ChainedCallback(GameManager session, VoidCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		session.requestRefresh(new ChainedStepCallback(this));
	}

	@Override
	public void fail(Exception error) {
		this.callback.fail(error);
	}

}
