/*
 * Factory behind GameViewType. Each create call builds a new GameInfoView for the given
 * environment, and that is the view GamePopup resolves.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameViewFactory extends GameViewFactoryBase {

	final GameViewType type;
	
	GameViewFactory(GameViewType type) {
		this.type = type;
	}

	public GameView createView(ViewCache environment) {
		return new GameInfoView(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createView(environment);
	}
	
}
