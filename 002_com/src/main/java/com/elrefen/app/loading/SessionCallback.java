/*
 * Ends the match load: receives the loaded session cache, builds a RunnerEngine from it and passes
 * the engine, or a wrapped error, to the listener. Progress values are dropped, so the listener
 * hears no progress from this stage.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.client.RunnerEngine;
import com.elrefen.app.core.service.setup.SessionCache;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;

class SessionCallback extends ThreadSafeCallback {

	final MatchLoader loader;
	final Callback listener;

	SessionCallback(MatchLoader loader, Callback listener) {
		this.loader = loader;
		this.listener = listener;
	}
	
	@Override
	public void handleFloat(float value) {
		// not used
	}

	public void onCacheLoaded(SessionCache cache) {
		try {
			// create engine
			RunnerEngine engine = new RunnerEngine(cache, null);
			
			// finally done!
			listener.accept(engine);
			
		} catch (Exception e) {
			// Exceptions from the engine constructor reach the listener as LocalizedException.
			listener.accept(LocalizedException.wrap(e));
		}
	}
	
	@Override
	public void handleError(LocalizedException exception) {
		listener.accept(exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleObject(Object object) {
		this.onCacheLoaded((SessionCache)object);
	}
	
}
