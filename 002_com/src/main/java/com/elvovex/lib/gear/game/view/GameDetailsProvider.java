/*
 * Base for game-details providers; getFactory is final, so every subclass reports the shared
 * GameDetailsBase.factory key.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

public abstract class GameDetailsProvider implements ViewProvider {

	public GameDetailsProvider() {}
	
	@Override
	public final ViewFactory getFactory() {
		return GameDetailsBase.factory;
	}

}
