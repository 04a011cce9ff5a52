package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type for GameScreen2; each call builds a new provider.
 */
class GameScreen2Type extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new GameScreen2Provider();
	}

}
