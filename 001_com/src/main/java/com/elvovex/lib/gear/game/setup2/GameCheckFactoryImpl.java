package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenComponent;
import com.elvovex.lib.base.ui.screen.ScreenContext;

/**
 * Builds the default GameCheckPanel. The owner reference is kept but never read here.
 */
class GameCheckFactoryImpl extends EditorPanelFactoryBase {
	
	final GameCheckProvider owner;
	
	GameCheckFactoryImpl(GameCheckProvider foo) {
		owner = foo;
	}
	
	public AbstractGameCheckPanel createPanel(ScreenContext parent) {
		return new GameCheckPanel(parent);
	}
	
	@Override
	public ScreenComponent create(ScreenContext parent) {
		// Every create call builds a new panel.
		return createPanel(parent);
	}

}
