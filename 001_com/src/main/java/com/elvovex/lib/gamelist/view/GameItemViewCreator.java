package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignBase;
import com.elvovex.lib.base.ui.design.Theme;

/**
 * Always produces a GameItemView with the given theme.
 */
class GameItemViewCreator extends GameItemViewFactory {

	GameItemViewCreator(GameItemViewType type) {
		this.type = type;
	}
	
	final GameItemViewType type;
	
	public AbstractGameItemView createItemView(Theme base) {
		return new GameItemView(base);
	}

	@Override
	public DesignBase create(Theme base) {
		return createItemView(base);
	}
}
