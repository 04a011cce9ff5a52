package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.log.Log;

class SubmitCallback extends MainThreadVoidCallback {

	final GameSession2 game;
	
	SubmitCallback(final GameSession2 game) {
		this.game = game;
	}

	@Override
	public void doDone() {
		Log.debug("Successfully submitted input.");
	}

	@Override
	public void doError(Exception e) {
		Log.debug("Input submission error. We re-try...", e);
		// A connecting error is shown but kept non-fatal, since the retry task tries again.
		game.setError(new GameError(new CheckedException(e, "connectingETC[i18n]: connecting..."), false));
		// Retries use the session's 10 second delayed task.
		BootSettings.AppContext.execute(game.retryTimer);
	}
	
}
