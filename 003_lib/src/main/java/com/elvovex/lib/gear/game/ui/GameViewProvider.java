/*
 * Factory made by GameViewFactory3. Each call to create builds a new GameJoinView2 on the given
 * cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;

class GameViewProvider extends GameViewFactoryBase2 {

	final GameViewFactory3 factory;

	GameViewProvider(GameViewFactory3 factory) {
		this.factory = factory;
	}

	@Override
	public GameViewBase create(ViewCache cache) {
		return new GameJoinView2(cache);
	}
	
}
