/*
 * Last stage of a server game load: combines the board data, the loaded session and the loader's
 * server target into a SessionRequest, builds a RunnerEngine and hands it to the original
 * listener.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.client.RunnerEngine;
import com.elrefen.app.core.model.GameData;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.core.service.setup.SessionRequest;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class ServerGameSessionCallback implements Callback {
	
	final ServerGameCallback callback;
	final GameSession game;

	ServerGameSessionCallback(ServerGameCallback callback, GameSession game) {
		this.callback = callback;
		this.game = game;
	}
	
	@Override
	public void accept(float value) {
		// Maps to 0.5 through 1.0, after ServerGameCallback's first half; 0.2 becomes 0.6.
		callback.listener.accept(0.5F + value * 0.5F);
	}

	public void onGameReady(GameData gameData) {
		try {
			// create session request
			SessionRequest request = new SessionRequest(gameData, game, callback.loader.target);
			
			// create engine
			RunnerEngine engine = new RunnerEngine(request, null);

			// finally done!
			callback.listener.accept(engine);
			
		} catch (Exception e) {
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
		this.onGameReady((GameData)result);
	}
	
}
