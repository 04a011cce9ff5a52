/*
 * Receives the board built for a match load and continues with loadMatch when the loader holds a
 * match handle, or with loadSource otherwise.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.model.GameData;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class MatchLoadCallback implements Callback {
	final MatchLoader loader;
	final Callback listener;
	
	MatchLoadCallback(MatchLoader loader, Callback listener) {
		this.loader = loader;
		this.listener = listener;
	}

	/**
	 * Maps this stage into the upper half of overall progress: 0 becomes 0.5, 0.4 becomes 0.7, 1
	 * becomes 1.0.
	 */
	@Override
	public void accept(float progress) {
		// this is halfway there
		listener.accept(0.5F + progress * 0.5F);
	}

	public void onMatchLoaded(GameData gameData) {
		// load match ... we might only have a match source here
		if (loader.match != null) {
			loader.loadMatch(listener, gameData, loader.match);
		} else {
			loader.loadSource(listener, gameData, loader.matchSource);
		}
	}
	
	@Override
	public void accept(LocalizedException exception) {
		listener.accept(exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object value) {
		this.onMatchLoaded((GameData)value);
	}
}
