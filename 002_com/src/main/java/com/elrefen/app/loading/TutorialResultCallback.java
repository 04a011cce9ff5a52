/*
 * Final stage of a tutorial load: wraps the session and a map type made for the game's id in a
 * SessionRequest and builds a RunnerEngine that also gets the tutorial's ware key, then passes it
 * to the listener.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.client.RunnerEngine;
import com.elrefen.app.core.model.GameData;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.config.MapType;
import com.elrefen.app.core.service.setup.SessionRequest;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class TutorialResultCallback implements Callback {
	
	final TutorialSessionCallback callback;
	final GameSession game;

	TutorialResultCallback(TutorialSessionCallback callback, GameSession game) {
		this.callback = callback;
		this.game = game;
	}
	
	@Override
	public void accept(float value) {
		// Covers the second half of progress, 0.5 through 1.0; 0.3 becomes 0.65.
		this.callback.listener.accept(0.5F + value * 0.5F);
	}

	public void onTutorialReady(GameData gameData) {
		try {
			// create engine
			RunnerEngine engine = new RunnerEngine(new SessionRequest(gameData, game, MapType.getInstance().createFor(game.getGame().getId())), callback.loader.wareKey);
			
			// finally done!
			this.callback.listener.accept(engine);
			
		} catch (Exception e) {
			// Construction failures reach the listener wrapped as LocalizedException.
			this.callback.listener.accept(LocalizedException.wrap(e));
		}
	}
	
	@Override
	public void accept(LocalizedException exception) {
		callback.listener.accept(exception);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object result) {
		this.onTutorialReady((GameData)result);
	}
	
}
