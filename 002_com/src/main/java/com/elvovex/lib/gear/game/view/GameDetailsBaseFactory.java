/*
 * Factory key for the game-details popup; each newProvider call returns a new provider that builds
 * GameDetailsView instances.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

final class GameDetailsBaseFactory extends ViewFactory {

	public GameDetailsBaseFactory() {}
	
	public GameDetailsProvider provider() {
		return new GameDetailsFactoryProvider(this);
	}

	@Override
	public ViewProvider newProvider() {
		return provider();
	}

}
