/*
 * Concrete provider for the game-details popup; create and newView each build a new
 * GameDetailsView on the given view system, typed as GameDetailsBase or View.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.View;
import com.elvovex.lib.base.ui.present.ViewSystem;

class GameDetailsFactoryProvider extends GameDetailsProvider {

	final GameDetailsBaseFactory factory;
	
	GameDetailsFactoryProvider(GameDetailsBaseFactory factory) {
		this.factory = factory;
	}
	
	public GameDetailsBase create(ViewSystem system) {
		return new GameDetailsView(system);
	}

	@Override
	public View newView(ViewSystem system) {
		return create(system);
	}

}
