package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

/**
 * Factory whose providers always create a GameRoom.
 */
final class GameRoomBaseFactory extends ViewFactory {

	public GameRoomBaseFactory() {}
	
	public GameRoomBaseProviderBase provider() {
		// Each call returns a new provider.
		return new GameRoomBaseProvider(this);
	}

	@Override
	public ViewProvider newProvider() {
		return provider();
	}

}
