package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The default game screen is GameScreenPanel.
 */
class GameScreen2Provider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return GameScreen2.factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new GameScreenPanel(cache);
	}

}
