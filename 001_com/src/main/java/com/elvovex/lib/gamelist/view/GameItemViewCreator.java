/*
 * Factory made by GameItemViewType; each create call builds a new GameItemView bound to the given
 * view cache.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GameItemViewCreator extends GameItemViewFactory {

	GameItemViewCreator(GameItemViewType type) {
		this.type = type;
	}
	
	final GameItemViewType type;
	
	public AbstractGameItemView createItemView(ViewCache base) {
		return new GameItemView(base);
	}

	@Override
	public ViewHandle create(ViewCache base) {
		return createItemView(base);
	}
}
