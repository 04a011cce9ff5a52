/*
 * View key for game rows: each createFactory call builds a fresh GameEntryViewFactory, and that
 * factory creates GameEntryItem instances.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose factory creates GameEntryItem rows.
 */
final class GameEntryFactory extends ViewKey {
	
	public AbstractGameEntryFactory create() {
			return new GameEntryViewFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
