/*
 * Reports the outcome of an input submission. Success is only logged, while failure sets a
 * non-fatal connecting error on the session and schedules its retry timer.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;

class SubmitCallback extends ThreadSafeVoidCallback {

	final GameSession2 game;
	
	SubmitCallback(final GameSession2 game) {
		this.game = game;
	}

	@Override
	public void onSucceed() {
		Log.debug("Successfully submitted input.");
	}

	@Override
	public void onFail(Exception e) {
		Log.debug(e, "Input submission error. We re-try...");
		game.setError(new GameError(new FullException(e, "connectingETC[i18n]: connecting..."), false));
		// This is the same worker that submitInput schedules when sending throws directly.
		BootController.systemInfo.execute(game.retryTimer);
	}
	
}
