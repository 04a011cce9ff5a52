package com.brineno.app.mapdownload;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.ResumeGameTask;
import com.elvovex.lib.base.ui.Notifier;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Runs on the main thread after the game screen opens and starts it in a GameHost.
 */
class GameOpenCallback extends MainThreadCallback {

	final PlayJoinListener listener;
	
	GameOpenCallback(PlayJoinListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Closes progress first, then acquires the realm before the host is dispatched.
	 */
	public void onOpened(GameScreen gameScreen) {
		listener.callback.progress.close();
		
		// acquire the realm
		listener.callback.creator.realm.acquire();
		// Only dispatch errors are caught here; an exception from acquire propagates.
		try {
			// start game host with the resume game task
			listener.callback.creator.stateLink.dispatch(new GameHost(new ResumeGameTask(gameScreen, null)));
		} catch (Exception exception) {
			Notifier.showError(exception);
		}
	}
	
	@Override
	public void doError(Exception exception) {
		listener.callback.progress.close();
		Notifier.showError(exception);
	}

	/**
	 * The result has to be a GameScreen, or the cast fails.
	 */
	@Override
	public void doResult(Object result) {
		onOpened((GameScreen)result);
	}
	
}
