/*
 * Concrete factory for the game-room popup; createView and create each build a new GameRoom on the
 * given view cache, typed as GameRoomBase or ViewHandle.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GameRoomBaseProvider extends GameRoomBaseProviderBase {
	
	final GameRoomBaseFactory factory;
	
	GameRoomBaseProvider(GameRoomBaseFactory factory) {
		this.factory = factory;
	}
	
	public GameRoomBase createView(ViewCache system) {
		return new GameRoom(system);
	}

	@Override
	public ViewHandle create(ViewCache system) {
		return createView(system);
	}
	
}
