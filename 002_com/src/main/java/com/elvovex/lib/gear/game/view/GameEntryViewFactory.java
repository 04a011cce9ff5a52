package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.gui.component.Context;

/**
 * Creates a new GameEntryItem for every context.
 */
class GameEntryViewFactory extends AbstractGameEntryFactory {

	final GameEntryFactory owner;
	
	GameEntryViewFactory(GameEntryFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public GameEntryBase create(Context context) {
		return new GameEntryItem(context);
	}

}
