package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Builds GameEditorPanel instances for GameEditorView.FACTORY.
 */
class GameEditorViewFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GameEditorView.FACTORY;
	}

	public GameEditorView createEditor(ViewCache cache) {
		return new GameEditorPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createEditor(cache);
	}

}
