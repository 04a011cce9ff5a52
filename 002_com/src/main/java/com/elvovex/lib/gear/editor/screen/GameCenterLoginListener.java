/*
 * Adapts a platform login result to the wrapped Completion. A failed or cancelled login is logged
 * and then reported as done, so the caller proceeds without a login. Progress is ignored and the
 * scene is only stored.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class GameCenterLoginListener implements Completion {
	
	final Completion callback;
	final IntroScene scene;
	
	GameCenterLoginListener(IntroScene scene, Completion callback) {
		this.scene = scene;
		this.callback = callback;
	}
	
	@Override
	public void progress(float progress) {
	}
	
	@Override
	public void done() {
		this.callback.done();
	}

	@Override
	public void fail(LocalizedException exception) {
		Log.warn("Game Center login has failed or was cancelled (we continue nevertheless to allow offline-play).", exception);
		this.callback.done();
	}

}
