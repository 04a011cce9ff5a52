/*
 * Base for game-room view factories; getKey is final, so each subclass returns
 * GameRoomBase.factory.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class GameRoomBaseProviderBase implements ViewFactory {

	public GameRoomBaseProviderBase() {}
	
	@Override
	public final ViewKey getKey() {
		return GameRoomBase.factory;
	}


}
