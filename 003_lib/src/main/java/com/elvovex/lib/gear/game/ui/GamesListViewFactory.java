/*
 * View key for GamesListView; createFactory returns a GamesListViewFactoryImpl bound back to this
 * key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GamesListViewFactory extends ViewKey {

	public GamesListProviderBase createProvider() {
		return new GamesListViewFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
