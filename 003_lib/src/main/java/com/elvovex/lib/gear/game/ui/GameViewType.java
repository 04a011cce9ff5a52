/*
 * View key for GameView. Each createFactory call returns a new GameViewFactory bound to this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameViewType extends ViewKey {

	public GameViewFactoryBase create() {
		return new GameViewFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
