/*
 * View key for the game-room popup; createFactory returns a new GameRoomBaseProvider that builds
 * GameRoom views.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class GameRoomBaseFactory extends ViewKey {

	public GameRoomBaseFactory() {}
	
	public GameRoomBaseProviderBase provider() {
		return new GameRoomBaseProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return provider();
	}

}
