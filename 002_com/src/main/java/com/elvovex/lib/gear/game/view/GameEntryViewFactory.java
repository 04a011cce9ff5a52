/*
 * Row factory that ignores its owner key and returns a new GameEntryItem for the given view cache
 * on each create call.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewCache;

class GameEntryViewFactory extends AbstractGameEntryFactory {

	final GameEntryFactory owner;
	
	GameEntryViewFactory(GameEntryFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public GameEntryBase create(ViewCache context) {
		return new GameEntryItem(context);
	}

}
