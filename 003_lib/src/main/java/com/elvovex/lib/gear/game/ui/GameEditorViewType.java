package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type whose factories build GameEditorPanel instances.
 */
class GameEditorViewType extends ViewKey {

	public GameEditorViewFactory createProvider() {
		return new GameEditorViewFactory();
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
