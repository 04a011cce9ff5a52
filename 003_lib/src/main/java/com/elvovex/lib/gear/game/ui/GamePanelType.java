package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * View type for GamePanel; each newFactory call builds a fresh GamePanelFactory.
 */
class GamePanelType extends ViewType {

	public GamePanelFactoryBase createFactory() {
		return new GamePanelFactory(this);
	}
	
	@Override
	public ViewFactory newFactory() {
		return createFactory();
	}

}
