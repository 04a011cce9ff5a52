/*
 * View key whose createFactory returns a new GameViewProvider on each call.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewKey;

class GameViewFactory3 extends ViewKey {

	@Override
	public GameViewFactoryBase2 createFactory() {
		return new GameViewProvider(this);
	}

}
