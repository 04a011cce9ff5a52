package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GameListViewCreator extends GameListViewFactory {

	GameListViewCreator(GameListViewType type) {
		this.type = type;
	}
	
	final GameListViewType type;
	
	public AbstractGameListView createView(ViewCache base) {
		// The theme argument is ignored, so the panel always uses Environment.DEFAULT.
		return new GameListPanel();
	}

	@Override
	public ViewHandle create(ViewCache base) {
		return createView(base);
	}
}
