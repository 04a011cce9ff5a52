package com.brineno.app.launch;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.PlayScreen;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Final step of StartGameTask; as a main thread callback, its results and errors come through
 * doResult and doError.
 */
class SessionErrorCallback extends MainThreadCallback {
	
	final StartGameTask owner;
	final Callback callback;
	
	SessionErrorCallback(final StartGameTask owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void onSessionReady(GameScreen game) {
		// A failure while building the play screen reaches the callback, not the thread.
		try {
			// start play screen
			callback.onResult(new PlayScreen(game, null));
		} catch (Exception ex) {
			callback.onError(ex);
		}
	}

	@Override
	public void doError(Exception ex) {
		callback.onError(ex);
	}

	@Override
	public void doResult(Object r) {
		onSessionReady((GameScreen)r);
	}
}
