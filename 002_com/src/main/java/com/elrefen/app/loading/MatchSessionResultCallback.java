/*
 * Final stage of a random match load: once the board data is ready, it wraps the session and a map
 * type made for the game's id in a SessionRequest, builds a RunnerEngine and passes it to the
 * original listener.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.client.RunnerEngine;
import com.elrefen.app.core.model.GameData;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.config.MapType;
import com.elrefen.app.core.service.setup.SessionRequest;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class MatchSessionResultCallback implements Callback {

	final MatchSessionCallback callback;
	final GameSession game;

	MatchSessionResultCallback(MatchSessionCallback callback, GameSession game) {
		this.callback = callback;
		this.game = game;
	}
	
	@Override
	public void accept(float value) {
		// Maps this stage to 0.55 through 1.0, following MatchSessionCallback's range; 0.5 becomes
		// 0.775.
		callback.listener.accept(0.55F + value * 0.45F);
	}

	public void onSessionReady(GameData gameData) {
		try {
			// create engine
			RunnerEngine engine = new RunnerEngine(new SessionRequest(gameData, game, MapType.getInstance().createFor(game.getGame().getId())), null);

			// finally done!
			callback.listener.accept(engine);
			
		} catch (Exception e) {
			// Any exception from building the engine reaches the listener wrapped as a
			// LocalizedException.
			callback.listener.accept(LocalizedException.wrap(e));
		}
	}
	
	@Override
	public void accept(LocalizedException exception) {
		callback.listener.accept(exception);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object result) {
		this.onSessionReady((GameData)result);
	}
	
}
