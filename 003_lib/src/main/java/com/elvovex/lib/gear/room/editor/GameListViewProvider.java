/*
 * Creates the concrete game list view. Each create call returns a new RoomDetailPanel on the given
 * view cache, returned as a ViewHandle for the generic factory.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameListViewProvider extends GameListViewProviderBase {

	final GameListViewFactory factory;
	
	GameListViewProvider(GameListViewFactory factory) {
		this.factory = factory;
	}
	
	public GameListViewBase createView(ViewCache cache) {
		return new RoomDetailPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
