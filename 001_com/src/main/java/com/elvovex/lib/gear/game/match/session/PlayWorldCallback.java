package com.elvovex.lib.gear.game.match.session;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.match.WorldListener;

/**
 * Reports the loaded world of a joined play.
 */
class PlayWorldCallback extends ThreadSafeCallback {

	final WorldListener listener;

	PlayWorldCallback(WorldListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSucceed(Object result) {
		listener.onWorldLoaded((GameSessionHandle)result);
	}

	@Override
	public void onFail(Exception e) {
		listener.onFailure(e);
	}

}
