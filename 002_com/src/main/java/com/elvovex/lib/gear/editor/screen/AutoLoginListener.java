/*
 * Adapts an auto-login result to the wrapped Completion. Both done() and fail() end in
 * callback.done(); a failure is only logged as a warning. So whatever waits on the callback always
 * continues. Progress reports are dropped and the scene is only stored.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class AutoLoginListener implements Completion {

	final Completion callback;
	final IntroScene scene;
	
	AutoLoginListener(IntroScene scene, Completion callback) {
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
		Log.warn("Auto-login has failed or was cancelled (we continue nevertheless).", exception);
		this.callback.done();
	}

}
