package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.gui.component.ComponentFactory;
import com.elvovex.lib.core.gui.component.Key;

/**
 * Key whose factory creates GameEntryItem rows.
 */
final class GameEntryFactory extends Key {
	
	public AbstractGameEntryFactory create() {
			return new GameEntryViewFactory(this);
	}
	
	@Override
	public ComponentFactory createFactory() {
		return create();
	}
	
}
