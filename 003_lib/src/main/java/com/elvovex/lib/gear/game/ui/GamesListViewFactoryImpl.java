package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.kit.gui.view.ViewComponent;
import com.elvovex.lib.kit.gui.view.ViewContext;

/**
 * Provider that creates GamesListPanel as the concrete GamesListView.
 */
class GamesListViewFactoryImpl extends GamesListProviderBase {
	
	final GamesListViewFactory descriptor;
	
	GamesListViewFactoryImpl(GamesListViewFactory descriptor) {
		this.descriptor = descriptor;
	}

	public GamesListView createView(ViewContext cache) {
		return new GamesListPanel(cache);
	}

	@Override
	public ViewComponent newComponent(ViewContext cache) {
		return createView(cache);
	}

}
