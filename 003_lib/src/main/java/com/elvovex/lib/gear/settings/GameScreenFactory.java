package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds GameScreenCreator instances tied to this type.
 */
class GameScreenFactory extends ViewType {
	
	public AbstractGameScreenCreator createCreator() {
		return new GameScreenCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCreator();
	}
}
