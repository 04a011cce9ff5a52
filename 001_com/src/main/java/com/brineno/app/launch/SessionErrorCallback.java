/*
 * Final stage of starting an online game. It receives the opened game screen, wraps it in a play
 * screen with no sequence type, and passes that screen or any failure to the outer callback. It
 * overrides onSucceed and onFail of ThreadSafeCallback rather than succeed and fail.
 */
package com.brineno.app.launch;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.PlayScreen;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class SessionErrorCallback extends ThreadSafeCallback {
	
	final StartGameTask owner;
	final Callback callback;
	
	SessionErrorCallback(final StartGameTask owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void onSessionReady(GameScreen game) {
		try {
			// start play screen
			callback.succeed(new PlayScreen(game, null));
		} catch (Exception ex) {
			callback.fail(ex);
		}
	}

	@Override
	public void onFail(Exception ex) {
		callback.fail(ex);
	}

	@Override
	public void onSucceed(Object r) {
		onSessionReady((GameScreen)r);
	}
}
