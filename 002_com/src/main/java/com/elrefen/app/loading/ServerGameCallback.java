/*
 * First stage of a server game load: receives the game session loaded from the server target and
 * builds the board for that game's ware, continuing in ServerGameSessionCallback.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.MainScreen;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class ServerGameCallback implements Callback {

	final ServerGameLoader loader;
	/**
	 * Read by ServerGameSessionCallback to report the later half of progress and the result.
	 */
	final Callback listener;

	ServerGameCallback(ServerGameLoader loader, Callback listener) {
		this.loader = loader;
		this.listener = listener;
	}
	
	@Override
	public void accept(float value) {
		// Covers the first half of overall progress; 1.0 here reports 0.5.
		listener.accept(0.0F + value * 0.5F);
	}

	public void onGameLoaded(GameSession game) {
		// now create the match
		BoardFactory.create(new ServerGameSessionCallback(this, game), 
		    ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(game.getGame().getWare()));
	}

	@Override
	public void accept(LocalizedException exception) {
		listener.accept(exception);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object result) {
		this.onGameLoaded((GameSession)result);
	}
	
}
