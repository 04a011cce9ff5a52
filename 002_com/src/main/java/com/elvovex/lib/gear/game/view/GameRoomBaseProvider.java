package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.View;
import com.elvovex.lib.base.ui.present.ViewSystem;

/**
 * Provider that builds a fresh GameRoom for each view request.
 */
class GameRoomBaseProvider extends GameRoomBaseProviderBase {
	
	final GameRoomBaseFactory factory;
	
	GameRoomBaseProvider(GameRoomBaseFactory factory) {
		this.factory = factory;
	}
	
	public GameRoomBase create(ViewSystem system) {
		// Every request yields a new instance bound to the given system.
		return new GameRoom(system);
	}

	@Override
	public View newView(ViewSystem system) {
		return create(system);
	}
	
}
