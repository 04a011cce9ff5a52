package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

/**
 * Ties every subclass to the shared GameRoomBase factory; getFactory is final so it cannot be
 * overridden.
 */
public abstract class GameRoomBaseProviderBase implements ViewProvider {

	public GameRoomBaseProviderBase() {}
	
	@Override
	public final ViewFactory getFactory() {
		return GameRoomBase.factory;
	}


}
