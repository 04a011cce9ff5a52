package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignBase;
import com.elvovex.lib.base.ui.design.Theme;

class GameListViewCreator extends GameListViewFactory {

	GameListViewCreator(GameListViewType type) {
		this.type = type;
	}
	
	final GameListViewType type;
	
	public AbstractGameListView createView(Theme base) {
		// The theme argument is ignored, so the panel always uses Themes.DEFAULT.
		return new GameListPanel();
	}

	@Override
	public DesignBase create(Theme base) {
		return createView(base);
	}
}
