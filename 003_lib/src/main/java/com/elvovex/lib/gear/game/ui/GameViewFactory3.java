package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.view.ViewFactorySource;

/**
 * Source that always hands out a GameViewProvider.
 */
class GameViewFactory3 extends ViewFactorySource {

	@Override
	public GameViewFactoryBase2 createProvider() {
		return new GameViewProvider(this);
	}

}
