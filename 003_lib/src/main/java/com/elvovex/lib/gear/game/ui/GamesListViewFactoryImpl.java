/*
 * Factory behind GamesListView.factory. create builds a GamesListPanel for the given cache, and
 * the inherited final getKey returns GamesListView.factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GamesListViewFactoryImpl extends GamesListProviderBase {
	
	final GamesListViewFactory descriptor;
	
	GamesListViewFactoryImpl(GamesListViewFactory descriptor) {
		this.descriptor = descriptor;
	}

	public GamesListView createView(ViewCache cache) {
		return new GamesListPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
