package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.kit.gui.view.ViewType;

/**
 * View type whose providers build GamesListPanel instances.
 */
class GamesListViewFactory extends ViewType {

	public GamesListProviderBase createProvider() {
		return new GamesListViewFactoryImpl(this);
	}

	@Override
	public ViewProvider newProvider() {
		return createProvider();
	}
	
}
